package widgets;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import extensions.AppExtensions;

import kotlin.jvm.internal.Intrinsics;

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
        final GamePreparationFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        switch (this.mode) {
            case 1: {
                NavHostFragment.findNavController(this$0).navigate(R.id.gameRoundFragment, null, NavAnimations.slideFromRight);
                break;
            }
            case 2: {
                // reset() keeps the teams and the chosen packs, sets every score to 0 and clears
                // the winner, so the turn screen opens again on the first team.
                AppExtensions.getContainer(this$0.requireActivity()).getGame().reset();
                NavHostFragment.findNavController(this$0).navigate(R.id.gamePreparationFragment, null, NavAnimations.slideFromRight);
                break;
            }
            default: {
                this$0.exitToSettings();
                break;
            }
        }
    }

    public GamePreparationClickListener(final GamePreparationFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
