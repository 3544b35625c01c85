package s0

import androidx.datastore.preferences.core.MutablePreferences as a_2
import androidx.datastore.preferences.core.Preferences as d_2

// Applies the transform to a mutable copy of the given preferences and returns that copy.
class e_2(
    private val k: suspend (a_2) -> Unit
) : suspend (d_2) -> d_2 {

    override suspend fun invoke(prefs: d_2): d_2 {
        // Copying the map leaves the incoming prefs unchanged while k edits the copy.
        val mutable = prefs.toMutablePreferences()
        k(mutable)
        return mutable
    }
}
