/*
 * Turns an editing lambda that changes keys in place into the Preferences-to-Preferences function
 * that DataStore.updateData takes.
 */
package datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

// Applies the transform to a mutable copy of the given preferences and returns that copy.
class EditTransform(
    private val transform: suspend (MutablePreferences) -> Unit
) : suspend (Preferences) -> Preferences {

    override suspend fun invoke(prefs: Preferences): Preferences {
        // Copying the map leaves the incoming prefs unchanged while transform edits the copy.
        val mutable = prefs.toMutablePreferences()
        // transform may suspend; the copy is returned only after it finishes.
        transform(mutable)
        return mutable
    }
}
