/*
 * Rebuilds the settings held by the game settings fragment each time the away points switch flips.
 * The old Settings is copied, taking only the away points flag from the switch.
 */
package widgets;

import android.widget.CompoundButton;

import game.Settings;

import ru.ralbelor.alias.ui.game.GameSettingsFragment;

/**
 * The away points switch of the game settings: a skipped word costs a point while it is on.
 */
public final class FragmentCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final GameSettingsFragment fragment;

    @Override
    public final void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
        // Mask 3 keeps the score and the duration, so only awayPoints is replaced.
        this.fragment.settings = Settings.copy(this.fragment.settings, 0, 0L, isChecked, 3);
    }

    /**
     * Holds the fragment, so the switch reads and replaces that fragment's current settings on
     * every change.
     */
    public FragmentCheckedListener(final GameSettingsFragment fragment) {
        this.fragment = fragment;
    }
}
