package app.ui.widgets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.ralbelor.alias.ui.game.RetroFragment

suspend fun RetroFragment.RetroViewCreatedCoroutine() {
    // Unconfined runs retroViewUpdate on the caller's thread until its first suspension.
    withContext(Dispatchers.Unconfined) {
        retroViewUpdate()
    }
}
