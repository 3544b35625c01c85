package app.rules;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.reflect.KProperty;

import ru.ralbelor.alias.R;
import ru.ralbelor.alias.ui.settings.RulesFragment;
import ru.ralbelor.alias.utils.NavAnimations;

import kotlin.jvm.internal.Intrinsics;

/**
 * $id picks the target: 0 opens the team chooser sliding in from the bottom, and any other value
 * opens settings sliding in from the top.
 */
public final class RulesClickListener implements View.OnClickListener {
    public final int $id;
    public final RulesFragment fragment;

    public RulesClickListener(RulesFragment rulesFragment, int i) {
        this.$id = i;
        this.fragment = rulesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.$id;
        if (i == 0) {
            RulesFragment rulesFragment = this.fragment;
            KProperty<Object>[] kPropertyArr = RulesFragment.$$delegatedProperties;
            Intrinsics.checkNotNullParameter(rulesFragment, "this$0");
            NavHostFragment.findNavController(rulesFragment).navigate(R.id.teamChooserFragment, null, NavAnimations.slideFromBottom);
        } else {
            RulesFragment rulesFragment2 = this.fragment;
            KProperty<Object>[] kPropertyArr2 = RulesFragment.$$delegatedProperties;
            Intrinsics.checkNotNullParameter(rulesFragment2, "this$0");
            NavHostFragment.findNavController(rulesFragment2).navigate(R.id.settingsFragment, null, NavAnimations.slideFromTop);
        }
    }
}
