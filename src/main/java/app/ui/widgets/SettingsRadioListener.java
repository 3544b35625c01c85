/*
 * Reacts to radio-group changes on two settings screens, with mode picking both the screen and the
 * setting. Modes 0 and 1 cast the target to GameSettingsFragment and replace its settings with a
 * copy that changes the round duration or the winning score. Any other mode casts the target to
 * SettingsFragment, stores the chosen language in shared preferences, clears the game's sections
 * and shuffled words, and recreates the activity.
 */
package app.ui.widgets;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.RadioGroup;

import extensions.AppExtensions;

import app.data.ItemRotator;
import app.data.PreferenceRepository;
import app.rules.RulesViewModel;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.app.ActivityCompat;

import game.Settings;

import java.util.Objects;

import ru.ralbelor.alias.R;
import ru.ralbelor.alias.ui.game.GameSettingsFragment;
import ru.ralbelor.alias.ui.settings.SettingsFragment;

public final class SettingsRadioListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Set by the constructors: 0 or 1 with a GameSettingsFragment, 2 with a SettingsFragment. Any
     * value other than 0 or 1 reaches the branch that casts target to SettingsFragment.
     */
    public final int mode;
    /**
     * Held as Object because it is one of two fragment types, and each branch casts it to the type
     * its mode expects.
     */
    public final Object target;

    @Override
    public final void onCheckedChanged(final RadioGroup g, final int id) {
        switch (this.mode) {
            case 0: {
                final GameSettingsFragment gameSettings = (GameSettingsFragment)this.target;
                Intrinsics.checkNotNullParameter(gameSettings, "this$0");
                final Settings settings = gameSettings.settings;
                long seconds = 0L;
                // The stored value is 1000 times the number in the button id, so duration60 gives
                // 60000, and an id not listed leaves 0.
                switch (id) {
                    case R.id.duration30: {
                        seconds = 30000L;
                        break;
                    }
                    case R.id.duration60: {
                        seconds = 60000L;
                        break;
                    }
                    case R.id.duration90: {
                        seconds = 90000L;
                        break;
                    }
                }
                // In the copy mask, bits 0 and 2 (value 5) keep the first and third fields
                // from settings. Only the second argument, the duration, is taken.
                gameSettings.settings = Settings.copy(settings, 0, seconds, false, 5);
                break;
            }
            case 1: {
                final GameSettingsFragment gameSettings = (GameSettingsFragment)this.target;
                Intrinsics.checkNotNullParameter(gameSettings, "this$0");
                final Settings settings = gameSettings.settings;
                int score = 0;
                // An id not listed here leaves score at 0.
                switch (id) {
                    case R.id.score25: {
                        score = 25;
                        break;
                    }
                    case R.id.score50: {
                        score = 50;
                        break;
                    }
                    case R.id.score75: {
                        score = 75;
                        break;
                    }
                    case R.id.score100: {
                        score = 100;
                        break;
                    }
                }
                // Mask 6 sets bits 1 and 2 (2 + 4), so the second and third fields are kept and
                // only the first argument, the score, is taken. The 0L is not used.
                gameSettings.settings = Settings.copy(settings, score, 0L, false, 6);
                break;
            }
            default: {
                final SettingsFragment settingsFragment = (SettingsFragment)this.target;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                String language;
                // Only the en and ru ids are accepted, and any other checked id throws, so a new
                // language button needs its own branch here.
                if (id != R.id.en) {
                    if (id != R.id.ru) {
                        throw new IllegalStateException("unknown id");
                    }
                    language = "ru";
                } else {
                    language = "en";
                }
                final RulesViewModel viewModel = (RulesViewModel)settingsFragment.viewModelDelegate.getValue();
                Objects.requireNonNull(viewModel);
                final PreferenceRepository preferences = viewModel.preferenceRepository;
                Objects.requireNonNull(preferences);
                final SharedPreferences.Editor editor = preferences.preferences.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                editor.putString("language", language);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the new value can be read before the activity is recreated.
                editor.apply();
                final ItemRotator rotator = AppExtensions.getContainer(settingsFragment.requireContext()).getGame();
                // Clearing the sections and shuffled words drops game data held in memory from
                // before the language change.
                rotator.sections.clear();
                rotator.shuffledWords.clear();
                final Activity activity = settingsFragment.requireActivity();
                // From API 28 the activity is always recreated directly. Below that,
                // ActivityCompat tries its own restart first, and recreate() runs only if it fails.
                ActivityCompat.recreate(activity);
                break;
            }
        }
    }

    public SettingsRadioListener(final GameSettingsFragment fragment, final int mode) {
        this.mode = mode;
        this.target = fragment;
    }

    public SettingsRadioListener(final SettingsFragment fragment) {
        this.mode = 2;
        this.target = fragment;
    }
}
