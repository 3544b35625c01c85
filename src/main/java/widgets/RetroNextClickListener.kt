/*
 * Handles the review screen's next button by launching a coroutine in the fragment's lifecycle
 * scope. The coroutine calls the team score update and, once that returns, navigates to the turn
 * screen.
 */
package widgets

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.widgets.SetTeamScoreCoroutine
import kotlinx.coroutines.launch
import ru.ralbelor.alias.R
import ru.ralbelor.alias.ui.game.RetroFragment
import ru.ralbelor.alias.utils.NavAnimations

/**
 * The review's next button: adds the round's points to the team (SetTeamScoreCoroutine), then
 * opens the turn screen for the next team or the winner.
 */
class RetroNextClickListener(private val fragment: RetroFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // The coroutine ends with the fragment's lifecycle, so if the fragment is destroyed before
        // the score call returns, the navigation never runs.
        fragment.lifecycleScope.launch {
            fragment.SetTeamScoreCoroutine()
            fragment.findNavController().navigate(
                R.id.gamePreparationFragment,
                null,
                NavAnimations.slideFromRight
            )
        }
    }
}
