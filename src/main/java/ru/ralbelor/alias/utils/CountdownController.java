/*
 * Holds countdown state: the full duration, the remaining milliseconds, a fixed 10 ms tick
 * interval, the tick and finish callbacks and the current CountDownTimer, which TickCountdownTimer
 * updates as it runs.
 */
package ru.ralbelor.alias.utils;

import android.os.CountDownTimer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CountdownController {
    /**
     * Set to 1 at construction, on reset and when the timer finishes.
     */
    public int state;
    public long remainingMillis;
    public CountDownTimer timer;
    public final Function1<Long, Unit> onTick;
    public final long tickIntervalMillis;
    public final Function0<Unit> onFinish;
    public final long durationMillis;

    public CountdownController(long durationMillis, Function1<? super Long, Unit> onTick, Function0<Unit> onFinish) {
        this.durationMillis = durationMillis;
        this.onTick = (Function1<Long, Unit>) onTick;
        this.onFinish = onFinish;
        this.tickIntervalMillis = 10L;
        this.remainingMillis = durationMillis;
        this.state = 1;
    }

    /**
     * Cancels any running timer and drops it, and restores the full duration, so a later countdown
     * starts from the beginning.
     */
    public final void reset() {
        this.state = 1;
        this.remainingMillis = durationMillis;
        CountDownTimer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }

        this.timer = null;
    }
}
