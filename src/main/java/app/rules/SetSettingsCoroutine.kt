package app.rules

import androidx.datastore.preferences.core.edit
import app.data.SettingWriteCoroutine
import game.Settings

suspend fun SettingsViewModel.SetSettingsCoroutine(settings: Settings) {
    // DataStore applies everything written inside this edit block as one atomic update.
    preferenceRepository.dataStore.edit { settingsPreferences ->
        app.data.SettingWriteCoroutine(
            settingsPreferences,
        )
    }
}
