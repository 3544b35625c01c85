/*
 * Handles the settings screen's clicks from one listener type: it navigates to the team chooser or
 * the rules screen, or it starts an outside activity for the store page, sharing or support mail.
 * The kind value is fixed at construction, and every branch works through the stored fragment.
 */
package app.rules;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import ru.ralbelor.alias.R;
import ru.ralbelor.alias.ui.settings.SettingsFragment;
import ru.ralbelor.alias.utils.NavAnimations;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind picks the action: 0 team chooser, 1 rules, 2 store page, 3 share sheet with the app link,
 * and any other value a support email draft.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind == 0) {
            SettingsFragment settingsFragment = this.fragment;
            Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
            // Team chooser slides in from the top here and rules from the bottom, the reverse of
            // the rules screen's own transitions.
            NavHostFragment.findNavController(settingsFragment).navigate(R.id.teamChooserFragment, null, NavAnimations.slideFromTop);
        } else if (kind == 1) {
            SettingsFragment settingsFragment = this.fragment;
            Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
            NavHostFragment.findNavController(settingsFragment).navigate(R.id.rulesFragment, null, NavAnimations.slideFromBottom);
        } else if (kind == 2) {
            Fragment settingsFragment = this.fragment;
            Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
            // The store scheme URI is tried first; it needs a store app to handle it.
            Uri storeUri = Uri.parse("market://details?id=com.example.alias");
            // Without an app for the store URI, the same page opens on the store's web site.
            try {
                settingsFragment.startActivity(new Intent(Intent.ACTION_VIEW, storeUri));
            } catch (ActivityNotFoundException e) {
                settingsFragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.alias")));
            }
        } else if (kind == 3) {
            Fragment settingsFragment = this.fragment;
            Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
            // Builds a plain-text send intent that carries the store link, and wraps it in a
            // chooser so the system shows an app picker titled "Send via" each time.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.alias");
            intent.setType("text/plain");
            // setFlags replaces any flags already on the intent with just the read-URI grant.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            settingsFragment.startActivity(Intent.createChooser(intent, "Send via"));
        } else {
            SettingsFragment settingsFragment = this.fragment;
            Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
            // Builds a mail draft through a mailto URI, with the subject taken from a string
            // resource so it follows the app's locale.
            Uri mailUri = Uri.parse("mailto:support@alias.example");
            Intent mailIntent = new Intent(Intent.ACTION_VIEW, mailUri);
            mailIntent.putExtra(Intent.EXTRA_SUBJECT, settingsFragment.getString(R.string.problem_in_alias));
            try {
                settingsFragment.startActivity(mailIntent);
            } catch (ActivityNotFoundException e) {
                // No mail app on the device: there is nothing to open the draft in.
            }
        }
    }
}
