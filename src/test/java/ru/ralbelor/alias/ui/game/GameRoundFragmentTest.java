/*
 * Drives the round screen in a Robolectric MainActivity with a prepared game of two teams, one
 * six-word pack and the given settings. The tests check the cards, the score, the timer bar and
 * its colour, the move from a finished round into the review, and pause, resume, back and exit.
 * Every test calls startRound first. waitFor draws frames so MotionLayout keeps advancing, and
 * answer taps a button then waits out the card motion. The shown texts are compared directly with
 * the game's shuffledWords, roundWords, scores and remainingTime.
 */
package ru.ralbelor.alias.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.data.ItemRotator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;
import extensions.AppExtensions;
import game.Settings;
import game.Team;
import game.WordPack;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ru.ralbelor.alias.R;
import ru.ralbelor.alias.ui.MainActivity;

/**
 * The round and the pause screens, played as a user does: the game is set up as the team and pack
 * screens leave it, and the round is opened through the app's navigation. MotionLayout only moves
 * on while it draws, so the helpers draw the window between looper steps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameRoundFragmentTest {
    private MainActivity activity;
    private ItemRotator game;
    private Team wolves;

    /**
     * Sets up the game as the team, pack and settings screens would, then navigates to the round.
     * It waits until the second shuffled word is on the middle card, which shows both cards have
     * been filled.
     */
    private void startRound(long duration, boolean awayPoints, int teamScore) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        game = AppExtensions.getContainer(activity).getGame();
        // The scores map is keyed by this very Wolves object, so later lookups must use the same
        // field.
        wolves = new Team("Wolves", "", "", "", true, 1);
        game.setItems(Arrays.asList(wolves, new Team("Bears", "", "", "", true, 2)));
        // Only Wolves gets a starting score; Bears are not given one.
        game.scores.put(wolves, teamScore);
        List<String> words = Arrays.asList("cat", "dog", "sun", "tree", "lake", "moon");
        game.setSections(Collections.singletonList(new WordPack("Test", 0, words, 0, "", "", null, true, false, false, false, false)));
        // Settings(25, duration, awayPoints) sets 25 points to win, which the round shows as /25.
        game.settings = new Settings(25, duration, awayPoints);
        // remainingTime is set to the full duration by hand, as the settings screen's next button
        // does when the round is reached normally.
        game.remainingTime = duration;
        activity.getNavController().navigate(R.id.gameRoundFragment);
        waitFor(() -> word(1).equals(text(R.id.middleCardText)));
    }

    private String word(int index) {
        // Cards follow shuffledWords order, so index 0 is the first top card and index 1 the first
        // middle card.
        return game.shuffledWords.get(index);
    }

    private String text(int id) {
        TextView view = activity.findViewById(id);
        // A missing view reads as an empty string, so conditions can be polled while one screen is
        // replacing another.
        return view == null ? "" : view.getText().toString();
    }

    private int destination() {
        return activity.getNavController().getCurrentDestination().getId();
    }

    private void click(int id) {
        // performClick calls the listener on the spot; anything it posts runs only when the looper
        // is stepped.
        activity.findViewById(id).performClick();
    }

    /** Draws the window and runs the main looper until the condition holds (20 s of real time at most). */
    private void waitFor(BooleanSupplier condition) {
        // The failure message shows both cards, so a stuck animation can be told apart from a
        // wrong word.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not reached: top card " + text(R.id.topCardText) + ", middle card " + text(R.id.middleCardText));
            }
            drawFrame();
        }
    }

    private void drawFrame() {
        View root = activity.getWindow().getDecorView();
        // A window that has not been laid out has width 0, and a bitmap of size 0 cannot be
        // created, so drawing waits until then.
        if (root.getWidth() > 0) {
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        // Each frame advances the looper by 16 ms, about one frame at 60 Hz.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** The top card lies still in the scene's start state. */
    private boolean atRest() {
        MotionLayout motionLayout = activity.findViewById(R.id.motionLayout);
        // Progress must be exactly 0 as well as the state being start, so a card still moving back
        // to its place does not count as at rest.
        return motionLayout.getCurrentState() == R.id.start && motionLayout.getProgress() == 0F;
    }

    /**
     * Answers the top card once it is at rest, waits until the next word has moved up, the middle card is refilled and
     * the card is back at rest, then draws on for more than a transition's time: one tap must count once.
     */
    private void answer(int button, int nextIndex) {
        waitFor(this::atRest);
        click(button);
        // moved holds when the next word is on top and the following one is on the middle card;
        // for example, nextIndex 1 means word 1 on top and word 2 below.
        BooleanSupplier moved = () -> word(nextIndex).equals(text(R.id.topCardText)) && word(nextIndex + 1).equals(text(R.id.middleCardText));
        waitFor(() -> moved.getAsBoolean() && atRest());
        // Draws at least 10 frames and for at least 600 ms of real time. If one tap were counted
        // twice, the cards would move on again and moved would turn false.
        long end = System.currentTimeMillis() + 600;
        for (int frame = 0; frame < 10 || System.currentTimeMillis() < end; frame++) {
            drawFrame();
        }
        assertTrue("top card " + text(R.id.topCardText) + ", middle card " + text(R.id.middleCardText), moved.getAsBoolean() && atRest());
    }

    @Test
    public void roundShowsTheFirstTwoWordsScoreAndTime() {
        // A 60 s round with no away points and Wolves starting at 3, which the score shows before
        // any answer.
        startRound(60000, false, 3);
        assertEquals(word(0), text(R.id.topCardText));
        // The counters are 1-based: word 0 shows 1 and word 1 shows 2.
        assertEquals("1", text(R.id.topCardCounter));
        assertEquals(word(1), text(R.id.middleCardText));
        assertEquals("2", text(R.id.middleCardCounter));
        assertEquals("3", text(R.id.score));
        assertEquals("/25", text(R.id.scoreToWin));
    }

    @Test
    public void correctAddsAPointAndMovesTheNextWordUp() {
        // A ten-minute round keeps the clock from ending the round while the card animation is
        // being waited on.
        startRound(600000, false, 0);
        answer(R.id.correct, 1);
        assertEquals("1", text(R.id.score));
        // Both counters move up by one after a single answer.
        assertEquals("2", text(R.id.topCardCounter));
        assertEquals("3", text(R.id.middleCardCounter));
        // roundWords maps each answered word to its result, true for correct.
        assertEquals(Boolean.TRUE, game.roundWords.get(word(0)));
    }

    @Test
    public void wrongWithAwayPointsTakesOneOffButNotBelowZero() {
        // Starts at 1 with away points on. The first wrong answer takes it to 0; the second would
        // reach -1 but stays at 0.
        startRound(600000, true, 1);
        answer(R.id.wrong, 1);
        assertEquals("0", text(R.id.score));
        answer(R.id.wrong, 2);
        assertEquals("0", text(R.id.score));
        // Both words are stored as wrong even though the second one took nothing off.
        assertEquals(Boolean.FALSE, game.roundWords.get(word(0)));
        assertEquals(Boolean.FALSE, game.roundWords.get(word(1)));
    }

    @Test
    public void theBarAndTheSecondsFollowTheClock() {
        startRound(30000, false, 0);
        LinearProgressIndicator timer = activity.findViewById(R.id.timer);
        // The first entry of the indicator colours is read at full time.
        int early = timer.getIndicatorColor()[0];
        // Ten seconds of looper time from a 30 s round leave just under 20000 ms, as the bar's
        // progress counts milliseconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        int left = timer.getProgress();
        assertTrue("progress " + left, left > 19000 && left <= 20000);
        // The seconds counter is the progress divided by 1000 and truncated, so 19984 shows 19.
        assertEquals(String.valueOf(left / 1000), text(R.id.timerCounter));
        int midway = timer.getIndicatorColor()[0];
        // 25 s have now passed in all, leaving 5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        int late = timer.getIndicatorColor()[0];
        // the bar turns from green to red as the time runs out
        int green = activity.getColor(R.color.green);
        int red = activity.getColor(R.color.red);
        // Each channel of the starting colour may differ from green by at most 2.
        assertTrue(Math.abs(Color.red(early) - Color.red(green)) <= 2 && Math.abs(Color.green(early) - Color.green(green)) <= 2);
        // The red channel rises at each reading but never passes that of the red colour.
        assertTrue(Color.red(midway) > Color.red(early) && Color.red(late) > Color.red(midway) && Color.red(late) <= Color.red(red));
        assertTrue(Color.green(midway) < Color.green(early) && Color.green(late) < Color.green(midway));
    }

    @Test
    public void whenTheClockRunsOutTheLastWordIsAnsweredThenTheReviewOpens() {
        startRound(60000, false, 0);
        // One wrong answer comes first, so the review holds one false and one true word.
        answer(R.id.wrong, 1);
        // After the full 60 s the round stays open with the last-word text, waiting for the
        // current top card to be answered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(activity.getString(R.string.last_word), text(R.id.timerCounter));
        assertEquals(R.id.gameRoundFragment, destination());
        // Answering the last word ends the round and opens the review.
        click(R.id.correct);
        waitFor(() -> destination() == R.id.retroFragment && activity.findViewById(R.id.words) != null);
        assertEquals(2, game.roundWords.size());
        assertEquals(Boolean.FALSE, game.roundWords.get(word(0)));
        assertEquals(Boolean.TRUE, game.roundWords.get(word(1)));
        RecyclerView words = activity.findViewById(R.id.words);
        // Rows are laid out on later frames, so the test waits for both switches.
        waitFor(() -> words.getChildCount() == 2);
        // Each row is a switch whose checked state is that word's result, in answer order.
        SwitchMaterial first = (SwitchMaterial) words.getChildAt(0);
        SwitchMaterial second = (SwitchMaterial) words.getChildAt(1);
        assertEquals(word(0), first.getText().toString());
        assertFalse(first.isChecked());
        assertEquals(word(1), second.getText().toString());
        assertTrue(second.isChecked());
        // the next round starts with the full time again
        assertEquals(60000, game.remainingTime);
    }

    @Test
    public void pauseAndBackKeepTheTimeLeftAndResumeGoesOnFromIt() {
        startRound(60000, false, 0);
        // 10 s into a 60 s round, about 50 s remain when pause is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        click(R.id.pause);
        waitFor(() -> destination() == R.id.pauseFragment && activity.findViewById(R.id.resume) != null);
        long left = game.remainingTime;
        assertTrue("left " + left, left > 49000 && left <= 50000);
        // The 20 s spent on the pause screen must not count, so the resumed bar starts from left
        // and not from about 30 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        click(R.id.resume);
        waitFor(() -> destination() == R.id.gameRoundFragment && word(1).equals(text(R.id.middleCardText)));
        assertEquals(word(0), text(R.id.topCardText));
        LinearProgressIndicator timer = activity.findViewById(R.id.timer);
        int resumed = timer.getProgress();
        // The bar may sit up to a second below left, allowing for time run on the way back to the
        // round.
        assertTrue("resumed at " + resumed, resumed <= left && resumed > left - 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five seconds later the bar must be 5000 lower, within 20 ms.
        assertTrue("progress " + timer.getProgress(), Math.abs(resumed - 5000 - timer.getProgress()) <= 20);
        // Back during the round acts as pause: it opens the pause screen and stores the time left
        // in remainingTime.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> destination() == R.id.pauseFragment && activity.findViewById(R.id.resume) != null);
        assertTrue("left " + game.remainingTime, Math.abs(resumed - 5000 - game.remainingTime) <= 20);
        // The pause screen has no back handling of its own: back returns to the round, with no
        // back handling left behind by a round that is no longer on screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Back from the pause screen reopens the round with the same two words on the cards.
        waitFor(() -> destination() == R.id.gameRoundFragment && word(1).equals(text(R.id.middleCardText)));
    }

    @Test
    public void exitResetsTheGameAndShowsTheTeams() {
        startRound(60000, false, 4);
        // Wolves start at 4 and gain a point, so the later 0 shows that exit cleared a score that
        // was not zero.
        answer(R.id.correct, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        click(R.id.pause);
        waitFor(() -> destination() == R.id.pauseFragment && activity.findViewById(R.id.resume) != null);
        click(R.id.exit);
        // Exit leaves the round entirely for the teams screen.
        waitFor(() -> destination() == R.id.teamChooserFragment);
        assertTrue(game.roundWords.isEmpty());
        assertEquals(0, game.wordIndex);
        // The score is reset to 0 and not removed, so the map still holds an entry for the same
        // Wolves object.
        assertEquals(Integer.valueOf(0), game.scores.get(wolves));
        assertEquals(60000, game.remainingTime);
    }
}
