package app.rules;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.reflect.KProperty;

import ru.ralbelor.alias.R;
import ru.ralbelor.alias.ui.settings.SettingsFragment;
import ru.ralbelor.alias.utils.NavAnimations;

import kotlin.jvm.internal.Intrinsics;

/**
 * $id picks the action: 0 team chooser, 1 rules, 2 store page, 3 share sheet with the app link,
 * and any other value a support email draft.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int $id;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment fragment2, int id) {
        this.$id = id;
        this.fragment = fragment2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.$id;
        if (i == 0) {
            SettingsFragment settingsFragment = this.fragment;
            KProperty<Object>[] kPropertyArr = SettingsFragment.$$delegatedProperties;
            Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
            // Slides from the top here, the opposite direction to the rules screen's navigation to
            // the same target.
            NavHostFragment.findNavController(settingsFragment).navigate(R.id.teamChooserFragment, null, NavAnimations.slideFromTop);
        } else if (i == 1) {
            SettingsFragment settingsFragment2 = this.fragment;
            KProperty<Object>[] kPropertyArr2 = SettingsFragment.$$delegatedProperties;
            Intrinsics.checkNotNullParameter(settingsFragment2, "this$0");
            NavHostFragment.findNavController(settingsFragment2).navigate(R.id.rulesFragment, null, NavAnimations.slideFromBottom);
        } else if (i == 2) {
            Fragment fragment2 = this.fragment;
            KProperty<Object>[] kPropertyArr3 = SettingsFragment.$$delegatedProperties;
            Intrinsics.checkNotNullParameter(fragment2, "this$0");
            Uri parse = Uri.parse("market://details?id=com.example.alias");
            // Without an app for the store URI, the same page opens on the store's web site.
            try {
                fragment2.startActivity(new Intent("android.intent.action.VIEW", parse));
            } catch (ActivityNotFoundException e) {
                fragment2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.alias")));
            }
        } else if (i == 3) {
            Fragment fragment3 = this.fragment;
            KProperty<Object>[] kPropertyArr4 = SettingsFragment.$$delegatedProperties;
            Intrinsics.checkNotNullParameter(fragment3, "this$0");
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=com.example.alias");
            intent.setType("text/plain");
            intent.setFlags(1);
            // Wrapped in a chooser so the user picks the target app each time. The chooser title
            // is fixed English text, not a string resource.
            fragment3.startActivity(Intent.createChooser(intent, "Send via"));
        } else {
            SettingsFragment settingsFragment3 = this.fragment;
            KProperty<Object>[] kPropertyArr5 = SettingsFragment.$$delegatedProperties;
            Intrinsics.checkNotNullParameter(settingsFragment3, "this$0");
            Uri parse2 = Uri.parse("mailto:support@alias.example");
            Intent intent2 = new Intent("android.intent.action.VIEW", parse2);
            intent2.putExtra("android.intent.extra.SUBJECT", settingsFragment3.getString(R.string.problem_in_alias));
            try {
                settingsFragment3.startActivity(intent2);
            } catch (ActivityNotFoundException e) {
                // No mail app on the device: there is nothing to open the draft in.
            }
        }
    }
}
