/*
 * Drives the round review screen of a running game under Robolectric. startGame builds
 * MainActivity, takes the game object from the app container and seeds its teams and settings;
 * open then navigates and drains the main looper. The first two tests click through the review
 * into the turn screen. The rest fetch the RetroFragment itself, refill its adapter's word list
 * and call setTeamScore directly, so score changes, turn passing and the winner check can be
 * chained round after round without navigating. All tests share the three Team fields, which serve
 * as the keys of game.scores and the entries of game.items.
 */
package ru.ralbelor.alias.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.data.ItemRotator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import extensions.AppExtensions;
import game.Settings;
import game.Team;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.ralbelor.alias.R;
import ru.ralbelor.alias.ui.MainActivity;

/**
 * The review after a round and the turn screen it opens, then the scoring rules the review applies
 * (TeamScoreUpdateCoroutine through RetroFragment.setTeamScore).
 */
@RunWith(RobolectricTestRunner.class)
public class RetroFragmentTest {
    /**
     * Wolves and bears are default teams and foxes is not; the last argument is the team id, a
     * different one for each.
     */
    private final Team wolves = new Team("Wolves", "", "", "", true, 1);
    private final Team bears = new Team("Bears", "", "", "", true, 2);
    private final Team foxes = new Team("Foxes", "", "", "", false, 3);
    private MainActivity activity;
    private ItemRotator game;

    /** Starts the app with the teams handed to the game, as the team screen leaves it. */
    private void startGame(boolean awayPoints, Team... teams) {
        // setup() takes the activity through create, start and resume, so the nav host and its
        // start screen exist before the game is touched.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        game = AppExtensions.getContainer(activity).getGame();
        game.setItems(Arrays.asList(teams));
        // The first Settings argument acts as the target score, which the winner tests reach with
        // 25; the third decides whether skipped words cost a point.
        game.settings = new Settings(25, 60000L, awayPoints);
    }

    private void open(int destination) {
        activity.getNavController().navigate(destination);
        // Navigation commits fragments through the main looper, so the looper is drained before
        // any view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks and runs the main looper until the navigation it starts has ended (5 s at most). */
    private void clickAndWaitFor(int id, int destination) {
        activity.findViewById(id).performClick();
        // The deadline is wall-clock time, not looper time, so a navigation that never happens
        // fails the test instead of looping forever.
        long end = System.currentTimeMillis() + 5000;
        do {
            if (System.currentTimeMillis() > end) {
                fail("destination not reached");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        } while (activity.getNavController().getCurrentDestination().getId() != destination);
        // Drains what is left, so the new screen's views are bound before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reviewListsTheRoundsWordsAndACorrectedSwitchChangesTheScore() {
        startGame(true, wolves, bears);
        game.roundWords.put("cat", true);
        game.roundWords.put("dog", false);
        game.roundWords.put("sun", true);
        open(R.id.retroFragment);

        RecyclerView words = activity.findViewById(R.id.words);
        assertEquals(3, words.getChildCount());
        // The rows keep the order the words were put in, so row 1 is dog.
        SwitchMaterial dog = (SwitchMaterial) words.getChildAt(1);
        assertEquals("cat", ((SwitchMaterial) words.getChildAt(0)).getText().toString());
        assertEquals("dog", dog.getText().toString());
        assertFalse(dog.isChecked());
        assertTrue(((SwitchMaterial) words.getChildAt(2)).isChecked());
        // The team did guess "dog": with away points the round gives 3 instead of 1.
        dog.performClick();
        // The next button applies the score and moves on; the turn passes from wolves to bears,
        // whose name the turn screen shows in quotes.
        clickAndWaitFor(R.id.next, R.id.gamePreparationFragment);

        assertEquals(3, (int) game.scores.get(wolves));
        assertTrue(game.roundWords.isEmpty());
        assertEquals("\"Bears\"", text(R.id.nextTeam));
    }

    @Test
    public void turnScreenShowsTheWinnerAndRepeatStartsOverWithTheSameTeams() {
        startGame(false, wolves, bears);
        // Wolves already stand at the target, and index 1 makes this the bears' turn, the last of
        // the pass, so this round ends the pass with wolves alone on top.
        game.scores.put(wolves, 25);
        game.index = 1;
        game.roundWords.put("dog", true);
        open(R.id.retroFragment);
        clickAndWaitFor(R.id.next, R.id.gamePreparationFragment);

        assertEquals(activity.getString(R.string.winning_team), text(R.id.title));
        assertEquals("\"Wolves\"", text(R.id.nextTeam));
        assertEquals(activity.getString(R.string.repeat), text(R.id.next));
        RecyclerView teams = activity.findViewById(R.id.teamList);
        assertEquals(2, teams.getChildCount());
        // The rows list the teams in game order: wolves with 25, and bears with 0 plus the one
        // guessed word.
        assertEquals("25", ((TextView) teams.getChildAt(0).findViewById(R.id.score)).getText().toString());
        assertEquals("1", ((TextView) teams.getChildAt(1).findViewById(R.id.score)).getText().toString());

        // The button now reads repeat; pressing it stays on the same screen but resets the game:
        // no winner, both teams back in play and both scores at zero.
        clickAndWaitFor(R.id.next, R.id.gamePreparationFragment);
        assertEquals(activity.getString(R.string.game_next_turn), text(R.id.title));
        assertEquals("\"Wolves\"", text(R.id.nextTeam));
        assertNull(game.winner);
        assertEquals(Arrays.asList(wolves, bears), game.items);
        assertEquals(0, (int) game.scores.get(wolves));
        assertEquals(0, (int) game.scores.get(bears));
    }

    // The scoring rules, applied to the review's words as the next button does.

    private RetroFragment review;

    /**
     * The review is the nav host's primary navigation fragment once open has drained the looper.
     */
    private void openReview(boolean awayPoints, Team... teams) {
        startGame(awayPoints, teams);
        open(R.id.retroFragment);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        review = (RetroFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Scores a round of the current team with the given numbers of guessed and skipped words. */
    private void round(int guessed, int skipped) {
        // The adapter's list is refilled in place, so setTeamScore reads exactly these words, with
        // the first guessed entries marked true; for round(3, 2), word0 to word2 are guessed and
        // word3 and word4 are skipped.
        List<Pair<String, Boolean>> words = review.getAdapter().words;
        words.clear();
        for (int i = 0; i < guessed + skipped; i++) {
            words.add(new Pair<>("word" + i, i < guessed));
        }
        // Called directly instead of through the next button, so nothing navigates and the same
        // review can score the next team's round.
        review.setTeamScore();
    }

    @Test
    public void guessedWordsAddAPointAndSkippedOnesTakeOneOnlyWithAwayPoints() {
        openReview(false, wolves, bears);
        // Without away points, 0 + 3 = 3; the two skipped words cost nothing.
        round(3, 2);
        assertEquals(3, (int) game.scores.get(wolves));

        game.settings = new Settings(25, 60000L, true);
        game.scores.put(bears, 5);
        // With away points, 5 + 1 - 3 = 3.
        round(1, 3);
        assertEquals(3, (int) game.scores.get(bears));
    }

    @Test
    public void aTeamsScoreNeverDropsBelowZero() {
        openReview(true, wolves, bears);
        game.scores.put(wolves, 2);
        // 2 + 1 - 5 would be -2, and the score is held at 0.
        round(1, 5);
        assertEquals(0, (int) game.scores.get(wolves));
    }

    @Test
    public void theTurnPassesToTheNextTeamAndWrapsAfterTheLast() {
        openReview(false, wolves, bears, foxes);
        round(1, 0);
        assertEquals(bears, game.getCurrentItem());
        round(1, 0);
        assertEquals(foxes, game.getCurrentItem());
        round(1, 0);
        // After foxes, the last of three teams, the turn wraps to wolves, and nobody is dropped
        // because no team reached 25.
        assertEquals(wolves, game.getCurrentItem());
        assertEquals(Arrays.asList(wolves, bears, foxes), game.items);
        assertNull(game.winner);
    }

    @Test
    public void aTeamReachingTheTargetWinsOnceEveryTeamHasPlayed() {
        openReview(false, wolves, bears);
        game.scores.put(wolves, 24);
        round(1, 0);
        // The pass is not over: the bears still play their turn.
        assertNull(game.winner);
        assertEquals(bears, game.getCurrentItem());
        // Bears end the pass with 2, and only wolves reached 25, so wolves win and become the only
        // team left in items.
        round(2, 0);
        assertEquals(wolves, game.winner);
        assertEquals(Arrays.asList(wolves), game.items);
    }

    @Test
    public void teamsTiedAtTheTopKeepPlayingOneTurnEachUntilOneLeads() {
        openReview(false, wolves, bears, foxes);
        game.scores.put(wolves, 25);
        game.scores.put(bears, 24);
        // Wolves stay at 25, bears reach 25 and foxes reach 5, so the pass ends with wolves and
        // bears tied at the top.
        round(0, 0);
        round(1, 0);
        round(5, 0);
        assertNull(game.winner);
        // Only the tied leaders stay in play, foxes drop out, and the turn goes back to the first
        // of the leaders.
        assertEquals(Arrays.asList(wolves, bears), game.items);
        assertEquals(wolves, game.getCurrentItem());
        round(1, 0);
        assertEquals(bears, game.getCurrentItem());
        // After one more turn each, wolves have 26 against the bears' 25, so wolves win.
        round(0, 0);
        assertEquals(wolves, game.winner);
    }
}
