/*
 * Wraps another Preferences DataStore: data passes straight through, and every update freezes the
 * transform's result before the delegate keeps it. The file-level suppression lets this code call
 * freeze, which the library does not expose publicly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

class PreferenceDataStore(
    private val delegate: DataStore<Preferences>
) : DataStore<Preferences> {

    override val data: Flow<Preferences> get() {
        return delegate.data
    }

    // Freezes the preferences returned by the transform so they can no longer be mutated.
    override suspend fun updateData(transform: suspend (Preferences) -> Preferences): Preferences {
        return delegate.updateData { prefs ->
            val updated = transform(prefs)
            (updated as MutablePreferences).freeze()
            updated
        }
    }
}
