/*
 * Navigates away from the game settings screen when one of its buttons is clicked. The mode given
 * at construction picks the destination and the direction of the slide.
 */
package widgets;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import ru.ralbelor.alias.R;
import ru.ralbelor.alias.ui.game.GameSettingsFragment;
import ru.ralbelor.alias.utils.NavAnimations;

/**
 * Buttons of the game settings: mode 0 goes back to the word packs, any other mode on to the turn
 * screen. Leaving pauses the fragment, which saves the settings and hands them to the game.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final GameSettingsFragment fragment;
    public final int mode;

    @Override
    public final void onClick(final View view) {
        // Only 0 counts as back; 1 and every other value, including negatives, take the forward
        // branch.
        if (this.mode == 0) {
            NavHostFragment.findNavController(this.fragment).navigate(R.id.wordPackChooserFragment, null, NavAnimations.slideFromLeft);
        } else {
            // The destination is reached through the fragment's NavController, so the fragment
            // must sit in a navigation host when the click arrives.
            NavHostFragment.findNavController(this.fragment).navigate(R.id.gamePreparationFragment, null, NavAnimations.slideFromRight);
        }
    }

    public FragmentClickListener(final GameSettingsFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
