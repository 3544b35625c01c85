/*
 * Turns the preferences DataStore into a Flow of Settings, filling in a default for each key that
 * has no stored value. SettingsFlow wraps the DataStore's data flow, and on each collect it hands
 * every emitted Preferences snapshot to SettingsFlowCollector, which builds a Settings value and
 * passes it downstream.
 */
package app.data

import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import game.Settings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferenceRepository(
    val dataStore: DataStore<Preferences>,
    @JvmField val preferences: SharedPreferences) {

    /**
     * Settings flow that depends on the value of the settings datastore
     */
    val settings: Flow<Settings> = SettingsFlow(dataStore.data)

    /**
     * Each collect call starts a new collection of the underlying DataStore flow, so every
     * collector gets its own stream of snapshots.
     */
    private class SettingsFlow(private val flow: Flow<Preferences>) : Flow<Settings> {
        override suspend fun collect(collector: FlowCollector<Settings>) {
            flow.collect(SettingsFlowCollector(collector))
        }

        private class SettingsFlowCollector(private val collector: FlowCollector<Settings>) :
            FlowCollector<Preferences> {
            /**
             * A snapshot with none of the keys set becomes Settings(25, 30000L, false).
             */
            override suspend fun emit(value: Preferences) {
                collector.emit(
                    Settings(
                        value[SCORE_KEY] ?: DEFAULT_SCORE,
                        value[DURATION_KEY] ?: DEFAULT_TIME,
                        value[AWAY_POINTS_KEY] ?: DEFAULT_SIDE
                    )
                )
            }
        }
    }

    /**
     * The key name strings identify stored values, so renaming one makes reads fall back to the
     * default.
     */
    private companion object {
        @JvmField
        val SCORE_KEY = intPreferencesKey("score")
        @JvmField
        val DURATION_KEY = longPreferencesKey("duration")
        @JvmField
        val AWAY_POINTS_KEY = booleanPreferencesKey("awayPoints")


        const val DEFAULT_SCORE = 25
        const val DEFAULT_TIME = 30000L
        const val DEFAULT_SIDE = false
    }
}
