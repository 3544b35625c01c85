/*
 * Suspends 50 ms, then animates the middle card using its text and counter views.
 */
package app.ui.widgets

import kotlinx.coroutines.delay
import ru.ralbelor.alias.ui.game.GameRoundFragment

suspend fun GameRoundFragment.NextWordCoroutine() {
    delay(50)
    with(binding) {
        val word = middleCardText
        val wordCount = middleCardCounter
        animateCard(word, wordCount)
    }
}
