/*
 * Handles a click on a pause-screen button for the PauseFragment it holds, choosing the action by
 * mode. Mode 0 navigates to the game round screen. Any other mode resets the game held in the
 * activity's container and navigates to the team chooser with a slide-from-left animation.
 */
package app.ui.widgets;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import extensions.AppExtensions;

import kotlin.jvm.internal.Intrinsics;

import ru.ralbelor.alias.R;
import ru.ralbelor.alias.ui.game.PauseFragment;
import ru.ralbelor.alias.utils.NavAnimations;

public final class PauseButtonListener implements View.OnClickListener {
    public final PauseFragment fragment;
    public final int mode;

    @Override
    public final void onClick(final View view) {
        // Only 0 is matched, so 1, -1 or any other value takes the reset branch.
        switch (this.mode) {
            case 0: {
                final PauseFragment pauseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(pauseFragment, "this$0");
                NavHostFragment.findNavController(pauseFragment).navigate(R.id.gameRoundFragment, null, null);
                break;
            }
            default: {
                final PauseFragment pauseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(pauseFragment, "this$0");
                // The reset runs before navigating, so the team chooser opens on a cleared game.
                AppExtensions.getContainer(pauseFragment.requireActivity()).getGame().reset();
                NavHostFragment.findNavController(pauseFragment).navigate(R.id.teamChooserFragment, null, NavAnimations.slideFromLeft);
                break;
            }
        }
    }

    public PauseButtonListener(final PauseFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
