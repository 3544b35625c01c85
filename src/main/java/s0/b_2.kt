package s0

import p0.i_2

class b_2(
    private val a: i_2<d_2>
) : i_2<d_2> {

    override fun b(): k7.b_2<d_2> {
        return a.b()
    }

    // Freezes the preferences returned by the transform so they can no longer be mutated.
    override suspend fun a(transform: suspend (d_2) -> d_2): d_2 {
        return a.a { prefs ->
            val updated = transform(prefs)
            (updated as a_2).b.set(true)
            updated
        }
    }
}
