/*
 * Saves settings in one DataStore edit: SettingWriteCoroutine(settings, null) is cast to a suspend
 * function and run on the mutable preferences.
 */
package app.rules

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.data.SettingWriteCoroutine
import game.Settings

suspend fun RulesViewModel.SetSettingsCoroutine(settings: Settings) {
    preferenceRepository.dataStore.edit { settingsPreferences ->
        (SettingWriteCoroutine(settings, null) as suspend (MutablePreferences) -> Unit)(
            settingsPreferences,
        )
    }
}
