/*
 * Handles clicks on the rules screen by navigating from its fragment to another destination, using
 * the shared slide animations.
 */
package app.rules;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import ru.ralbelor.alias.R;
import ru.ralbelor.alias.ui.settings.RulesFragment;
import ru.ralbelor.alias.utils.NavAnimations;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind picks the target: 0 opens the team chooser sliding in from the bottom, and any other value
 * opens settings sliding in from the top.
 */
public final class RulesClickListener implements View.OnClickListener {
    public final int kind;
    public final RulesFragment fragment;

    public RulesClickListener(RulesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Looks up the NavController that hosts the fragment at click time and navigates with no
     * arguments. The fragment is null-checked before the lookup, so a null fragment fails before
     * any navigation starts.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind == 0) {
            RulesFragment rulesFragment = this.fragment;
            Intrinsics.checkNotNullParameter(rulesFragment, "this$0");
            NavHostFragment.findNavController(rulesFragment).navigate(R.id.teamChooserFragment, null, NavAnimations.slideFromBottom);
        } else {
            RulesFragment rulesFragment = this.fragment;
            Intrinsics.checkNotNullParameter(rulesFragment, "this$0");
            NavHostFragment.findNavController(rulesFragment).navigate(R.id.settingsFragment, null, NavAnimations.slideFromTop);
        }
    }
}
