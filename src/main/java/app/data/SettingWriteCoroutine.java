/*
 * A coroutine body that writes three Settings fields into mutable preferences under the
 * repository's score, duration and away-points keys. create and invoke each build a fresh instance
 * holding the same settings and bind it to the given preferences. invoke then runs the body at
 * once. The body has no suspension points, so one invokeSuspend call finishes the whole write.
 */
package app.data;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import game.Settings;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "ru.ralbelor.alias.data.repositories.PreferenceRepository$writeSetting$2", f = "PreferenceRepository.kt", l = {}, m = "invokeSuspend")
public final class SettingWriteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the MutablePreferences receiver bound by create or invoke. invokeSuspend casts it
    // back.
    public Object preferences;
    public final Settings settings;

    public SettingWriteCoroutine(Settings settings, Continuation<? super SettingWriteCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.settings = settings;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> continuation) {
        SettingWriteCoroutine settingWriteCoroutine = new SettingWriteCoroutine(this.settings, (Continuation) continuation);
        settingWriteCoroutine.preferences = receiver;
        return (Continuation<Unit>) (Continuation) settingWriteCoroutine;
    }

    @Override
    public Object invoke(Object receiver, Object continuation) {
        MutablePreferences preferences = (MutablePreferences) receiver;
        Continuation typedContinuation = (Continuation) continuation;
        SettingWriteCoroutine settingWriteCoroutine = new SettingWriteCoroutine(this.settings, typedContinuation);
        settingWriteCoroutine.preferences = preferences;
        Unit unit = Unit.INSTANCE;
        // The write runs synchronously here. Unit is returned directly instead of anything the
        // coroutine machinery might report.
        settingWriteCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the resumed result carries a failure, it is rethrown before any preference is
        // touched.
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.preferences;

        Preferences.Key scoreKey = PreferenceRepository.SCORE_KEY;
        int scoreToWin = this.settings.scoreToWin;
        // The score and duration are stored as a boxed Integer and a boxed Long respectively.
        preferences.set(scoreKey, new Integer(scoreToWin));

        Preferences.Key durationKey = PreferenceRepository.DURATION_KEY;
        long roundDuration = this.settings.roundDuration;
        preferences.set(durationKey, new Long(roundDuration));

        preferences.set(PreferenceRepository.AWAY_POINTS_KEY, this.settings.awayPoints);

        return Unit.INSTANCE;
    }
}
