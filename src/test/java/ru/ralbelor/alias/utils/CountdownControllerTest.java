/*
 * Runs CountdownController on the main looper's fake clock, which idleFor advances so that ticks
 * and the finish run inside the test. start wires a tick callback that records the stored
 * remainingMillis minus the value passed in, and a finish callback that counts its calls. It then
 * sets state 3 and a started TickCountdownTimer by writing the fields directly. One test checks
 * the ticks and the finish, and the other checks reset.
 */
package ru.ralbelor.alias.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The countdown rules the round rests on: ticks store the time left, finish and reset restore state 1. */
@RunWith(RobolectricTestRunner.class)
public class CountdownControllerTest {
    private final List<Long> seen = new ArrayList<>();
    private int finished;
    private CountdownController controller;

    private void start(long duration) {
        controller = new CountdownController(duration, ms -> {
            // the listener sees the time already stored
            seen.add(controller.remainingMillis - ms);
            return Unit.INSTANCE;
        }, () -> {
            finished++;
            return Unit.INSTANCE;
        });
        // Built from the controller's own remainingMillis and tickIntervalMillis.
        controller.timer = new TickCountdownTimer(controller, controller.remainingMillis, controller.tickIntervalMillis);
        controller.state = 3;
        controller.timer.start();
    }

    @Test
    public void ticksStoreTheTimeLeftAndFinishEndsInStateOne() {
        start(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // 1000 less the 400 ms idled gives 600, and up to 20 ms below that is accepted.
        assertTrue(controller.remainingMillis > 580 && controller.remainingMillis <= 600);
        assertTrue(seen.size() > 30);
        for (long difference : seen) {
            assertEquals(0L, difference);
        }
        assertEquals(3, controller.state);
        // This makes 1100 ms in all, which passes the 1000 ms duration, so finish runs once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(1, finished);
        assertEquals(1, controller.state);
    }

    @Test
    public void resetStopsTheTimerAndRestoresTheFullTime() {
        start(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        controller.reset();
        assertEquals(1, controller.state);
        assertEquals(1000, controller.remainingMillis);
        assertNull(controller.timer);
        int ticks = seen.size();
        // Two seconds outlasts the 700 ms that were left, so a live timer would tick or finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ticks, seen.size());
        assertEquals(0, finished);
        // a reset without a timer only restores the fields
        controller.remainingMillis = 5;
        controller.reset();
        assertEquals(1000, controller.remainingMillis);
    }
}
