@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s0

import androidx.datastore.core.DataStore as i_2
import androidx.datastore.preferences.core.MutablePreferences as a_2
import androidx.datastore.preferences.core.Preferences as d_2

class b_2(
    private val a: i_2<d_2>
) : i_2<d_2> {

    override val data: kotlinx.coroutines.flow.Flow<d_2> get() {
        return a.data
    }

    // Freezes the preferences returned by the transform so they can no longer be mutated.
    override suspend fun updateData(transform: suspend (d_2) -> d_2): d_2 {
        return a.updateData { prefs ->
            val updated = transform(prefs)
            (updated as a_2).freeze()
            updated
        }
    }
}
