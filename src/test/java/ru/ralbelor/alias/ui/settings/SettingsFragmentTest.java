/*
 * Tests the settings screen under Robolectric. openSettings navigates there and confirms arrival,
 * and clickForIntent clicks a button and returns the next activity start the application recorded,
 * or null when there was none. The first test checks the navigation buttons and the store, share
 * and mail intents. The second lets only a browser resolve intents, so the store falls back to its
 * web page and mail starts nothing without crashing. The third switches the language and checks
 * both the recreated screen and the saved preference.
 */
package ru.ralbelor.alias.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ru.ralbelor.alias.R;
import ru.ralbelor.alias.ui.MainActivity;

/**
 * The settings screen: each button navigates or starts the right intent, and the language choice
 * recreates the app in that language.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private MainActivity activity;

    private int destination() {
        // One second of looper time lets navigation and recreation finish before the destination
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity.getNavController().getCurrentDestination().getId();
    }

    private void openSettings() {
        activity.getNavController().navigate(R.id.settingsFragment);
        assertEquals(R.id.settingsFragment, destination());
    }

    private Intent clickForIntent(int id) {
        activity.findViewById(id).performClick();
        // Each read takes one recorded start off the queue, so successive clicks see their own
        // intents, and null means nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void buttonsNavigateOrStartTheirIntents() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        openSettings();
        activity.findViewById(R.id.teams).performClick();
        assertEquals(R.id.teamChooserFragment, destination());
        openSettings();
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Back from the settings also lands on the teams screen.
        assertEquals(R.id.teamChooserFragment, destination());
        openSettings();
        activity.findViewById(R.id.rules).performClick();
        assertEquals(R.id.rulesFragment, destination());
        openSettings();

        // Rate opens the app's store page through ACTION_VIEW with a market scheme.
        Intent store = clickForIntent(R.id.rate);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.alias", store.getDataString());

        // Share wraps an ACTION_SEND that carries the store page link inside a chooser.
        Intent chooser = clickForIntent(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.alias", share.getStringExtra(Intent.EXTRA_TEXT));

        // Support starts a mailto intent with a fixed subject.
        Intent mail = clickForIntent(R.id.support);
        assertEquals("mailto:support@alias.example", mail.getDataString());
        assertEquals("Problem in Alias", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void withoutAStoreOrMailAppTheStorePageOpensOnTheWebAndNothingCrashes() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        openSettings();
        // The device has a browser only: an intent no app handles throws, as on a device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The web store page is the only intent registered as resolvable, handled by a browser
        // activity.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.alias"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);

        // The market intent does not resolve, so the rate button starts the web page instead.
        assertEquals(web.getDataString(), clickForIntent(R.id.rate).getDataString());
        // The mail intent does not resolve, so nothing is started and the screen stays on the
        // settings.
        assertNull(clickForIntent(R.id.support));
        assertEquals(R.id.settingsFragment, destination());
    }

    @Test
    public void choosingALanguageRecreatesTheAppInIt() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        openSettings();
        // Choosing Russian recreates the activity; the controller hands back the new instance, so
        // the field is read from it again.
        activity.findViewById(R.id.ru).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity = controller.get();
        assertEquals(R.id.settingsFragment, destination());
        // The language string resource follows the active locale, so this confirms that the
        // resources changed and not just a preference.
        assertEquals("ru", activity.getString(R.string.language));
        assertEquals("Команды", ((TextView) activity.findViewById(R.id.teams)).getText().toString());
        assertEquals("ru", RuntimeEnvironment.getApplication()
                .getSharedPreferences("settings", Context.MODE_PRIVATE).getString("language", null));

        // Switching back to English reverses both the labels and the saved preference.
        activity.findViewById(R.id.en).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity = controller.get();
        assertEquals(R.id.settingsFragment, destination());
        assertEquals("Teams", ((TextView) activity.findViewById(R.id.teams)).getText().toString());
        assertEquals("en", RuntimeEnvironment.getApplication()
                .getSharedPreferences("settings", Context.MODE_PRIVATE).getString("language", null));
    }
}
