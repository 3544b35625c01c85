package ru.ralbelor.alias.utils;

import android.os.CountDownTimer;

import common.Unit;

import function.NullaryFunction;
import function.UnaryFunction;

/**
 * Countdown state shared with its timer; remainingMillis starts at the full duration and ticks are
 * requested every 10 ms.
 */
public final class CountdownController {
    public int state;
    public long remainingMillis;
    public CountDownTimer timer;
    public final UnaryFunction<Long, Unit> onTick;
    public final long tickIntervalMillis;
    public final NullaryFunction<Unit> onFinish;
    public final long durationMillis;

    public CountdownController(long durationMillis, UnaryFunction<? super Long, Unit> onTick, NullaryFunction<Unit> onFinish) {
        this.durationMillis = durationMillis;
        this.onTick = (UnaryFunction<Long, Unit>) onTick;
        this.onFinish = onFinish;
        this.tickIntervalMillis = 10L;
        this.remainingMillis = durationMillis;
        this.state = 1;
    }

    /**
     * Returns to the initial state and cancels any running timer; with no timer only the fields
     * are reset.
     */
    public final void reset() {
        this.state = 1;
        this.remainingMillis = durationMillis;
        CountDownTimer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }

        // Dropping the cancelled timer leaves timer null, the same as after construction.
        this.timer = null;
    }
}
