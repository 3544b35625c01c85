/*
 * Suspending extension that runs RetroFragment.setTeamScore inside withContext and returns to the
 * caller only once that call finishes.
 */
package app.ui.widgets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.ralbelor.alias.ui.game.RetroFragment

suspend fun RetroFragment.SetTeamScoreCoroutine() {
    // Unconfined runs setTeamScore on the caller's thread until its first suspension.
    withContext(Dispatchers.Unconfined) {
        setTeamScore()
    }
}
