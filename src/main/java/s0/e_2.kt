package s0

// Applies the transform to a mutable copy of the given preferences and returns that copy.
class e_2(
    private val k: suspend (a_2) -> Unit
) : suspend (d_2) -> d_2 {

    override suspend fun invoke(prefs: d_2): d_2 {
        // Copying the map leaves the incoming prefs unchanged while k edits the copy.
        val mutable = a_2(prefs.a().toMutableMap(), false)
        k(mutable)
        return mutable
    }
}
