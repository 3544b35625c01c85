/*
 * Opens the game settings screen through MainActivity's navigation and waits for the stored
 * defaults. It then changes the duration, the score and the away points, taps next, and checks the
 * game's Settings and remaining time. Finally it waits for the DataStore file, builds a new
 * activity and checks that the same choices are selected again.
 */
package ru.ralbelor.alias.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CompoundButton;

import app.data.ItemRotator;
import extensions.AppExtensions;
import game.Settings;
import game.Team;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ru.ralbelor.alias.R;
import ru.ralbelor.alias.ui.MainActivity;

/**
 * The game settings screen as a user sees it: the choices are stored in the "settings" DataStore,
 * shown again after a restart and handed to the game on "next".
 */
@RunWith(RobolectricTestRunner.class)
public class GameSettingsFragmentTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * Navigates straight to the settings screen and runs queued main-thread work so its views
     * exist. Stored values may arrive later, which is why the test then polls with waitFor.
     */
    private MainActivity openSettings() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        activity.getNavController().navigate(R.id.gameSettingsFragment);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private boolean checked(int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    /** Runs the main looper until the condition holds; DataStore reads and writes on its own thread. */
    private void waitFor(BooleanSupplier condition) {
        // Gives 5 s of wall time, stepping the looper 10 ms at a time between checks.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not reached");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    @Test
    public void chosenSettingsAreStoredShownAgainAndReachTheGame() {
        openSettings();
        ItemRotator game = AppExtensions.getContainer(activity).getGame();
        // The game is given two teams before next is tapped, as the team screen would leave it.
        game.setItems(Arrays.asList(new Team("Wolves", "", "", "", true, 1), new Team("Bears", "", "", "", true, 2)));
        // The stored defaults arrive first: 30 s, 25 points, no away points.
        waitFor(() -> checked(R.id.duration30) && checked(R.id.score25) && !checked(R.id.points));

        activity.findViewById(R.id.duration90).performClick();
        activity.findViewById(R.id.score75).performClick();
        activity.findViewById(R.id.points).performClick();
        // Leaving through next pauses the settings fragment; idling the looper lets the navigation
        // and the hand-over to the game finish.
        activity.findViewById(R.id.next).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.gamePreparationFragment, activity.getNavController().getCurrentDestination().getId());
        // Settings(score, duration in ms, awayPoints): 75 points, 90 s as 90000 ms, and away
        // points on.
        assertEquals(new Settings(75, 90000L, true), game.settings);
        // remainingTime is set to the full duration, so the first round starts with 90 s.
        assertEquals(90000L, game.remainingTime);

        // The values are written to the DataStore file, and a new activity reads them back onto
        // the screen.
        waitFor(() -> new File(activity.getFilesDir(), "datastore/settings.preferences_pb").exists());
        // The old activity is destroyed first, so the choices shown next cannot come from its
        // views.
        controller.pause().stop().destroy();
        openSettings();
        waitFor(() -> checked(R.id.duration90) && checked(R.id.score75) && checked(R.id.points));
        // The old defaults must now be unchecked, so each group shows a single choice.
        assertTrue(!checked(R.id.duration30) && !checked(R.id.score25));
    }
}
