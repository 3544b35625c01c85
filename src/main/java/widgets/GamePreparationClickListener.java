/*
 * Handles clicks on the turn screen according to the mode fixed at construction. It can navigate
 * on to the round, reset the game and reopen the turn screen, or hand over to the fragment's
 * exitToSettings. Only modes 1 and 2 have branches of their own.
 */
package widgets;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import extensions.AppExtensions;

import ru.ralbelor.alias.R;
import ru.ralbelor.alias.ui.game.GamePreparationFragment;
import ru.ralbelor.alias.utils.NavAnimations;

/**
 * Buttons of the turn screen. Mode 1 starts the round and mode 2 ("repeat" after a win) starts a
 * new game with the same teams; modes 0 and 3 (back, before and after a win) leave for the game
 * settings.
 */
public final class GamePreparationClickListener implements View.OnClickListener {
    public final GamePreparationFragment fragment;
    public final int mode;

    @Override
    public final void onClick(final View view) {
        // Any value other than 1 and 2 reaches default, so 0, 3 and unknown values all leave for
        // the settings.
        switch (this.mode) {
            case 1: {
                NavHostFragment.findNavController(this.fragment).navigate(R.id.gameRoundFragment, null, NavAnimations.slideFromRight);
                break;
            }
            case 2: {
                // reset() keeps the teams and the chosen packs, sets every score to 0 and clears
                // the winner, so the turn screen opens again on the first team.
                AppExtensions.getContainer(this.fragment.requireActivity()).getGame().reset();
                // The reset runs before the navigation, so the turn screen that opens reads the
                // cleared scores and winner.
                NavHostFragment.findNavController(this.fragment).navigate(R.id.gamePreparationFragment, null, NavAnimations.slideFromRight);
                break;
            }
            default: {
                this.fragment.exitToSettings();
                break;
            }
        }
    }

    public GamePreparationClickListener(final GamePreparationFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
