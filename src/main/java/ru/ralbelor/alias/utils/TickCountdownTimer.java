/*
 * CountDownTimer that reports to a CountdownController: each tick stores the remaining time and
 * calls its tick callback, and finishing sets its state to 1 and calls its finish callback.
 */
package ru.ralbelor.alias.utils;

import android.os.CountDownTimer;

public final class TickCountdownTimer extends CountDownTimer {
    public final CountdownController owner;

    public TickCountdownTimer(CountdownController owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        this.owner.state = 1;
        this.owner.onFinish.invoke();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.owner.remainingMillis = millisUntilFinished;
        this.owner.onTick.invoke(millisUntilFinished);
    }
}
