/*
 * Builds the word packs from the app's raw resources under Robolectric and checks the published
 * list. The first test checks the order of positions, that the standard bundle is second, that
 * every real pack holds at least 20 words and that the all-packs purchase comes last. The second
 * test swaps two raw files for empty word lists through a Resources subclass. It checks that those
 * packs are dropped, that the all pack remains, and that no raw file is read on the test thread.
 */
package app.data

import android.content.res.Resources
import android.os.Looper
import game.WordPack
import java.io.InputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.ralbelor.alias.R

/** Building the word packs from res/raw: which packs are kept and the order they are published in. */
@RunWith(RobolectricTestRunner::class)
class WordRepositoryTest {
    private val resources = RuntimeEnvironment.getApplication().resources

    /**
     * Runs createPacks to completion and then idles the main looper, so anything the repository
     * posted there has run before words is read. Without the idle, words could still be empty and
     * the !! would throw.
     */
    private fun publish(resources: Resources): List<WordPack> {
        val repository = WordRepository()
        runBlocking { repository.createPacks(resources) }
        shadowOf(Looper.getMainLooper()).idle()
        return repository.words.value!!
    }

    @Test
    fun packsAreSortedFreeOrBoughtFirstThenNewHitUpdatedThenPosition() {
        val packs = publish(resources)
        // Positions are unique, so they name the packs: the free ones (new tolkien first), then the
        // paid new, hit (hit and updated first), updated, and the rest, each by position.
        assertEquals(
            listOf(105, 0, 10, 75, 100, 150, 160, 170, 55, 56, 85, 92, 20, 70, 30, 40, 50, 80, 180,
                60, 90, 95, 110, 120, 140, 190, 350, 999),
            packs.map { it.position })
        assertEquals(resources.getString(R.string.standard_bundle_title), packs[1].name)
        // dropLast(1) leaves out the all pack, which is not held to the 20-word floor.
        assertTrue(packs.dropLast(1).all { it.words.size >= 20 })
        assertEquals("all_word_packs", packs.last().billingId)
    }

    @Test
    fun emptyPacksAreDroppedOffTheMainThreadButTheAllPackStays() {
        val loaders = mutableSetOf<Thread>()
        @Suppress("DEPRECATION")
        val someEmpty = object : Resources(resources.assets, resources.displayMetrics, resources.configuration) {
            override fun openRawResource(id: Int): InputStream {
                loaders += Thread.currentThread()
                // Only these two ids get an empty JSON word list. Every other id still reads its
                // real file.
                return if (id == R.raw.animals || id == R.raw.standard) "{\"words\": []}".byteInputStream()
                else super.openRawResource(id)
            }
        }
        val packs = publish(someEmpty)
        // The 28 published positions of the full set, less the two emptied packs (positions 85 and
        // 0), give 26.
        assertEquals(26, packs.size)
        assertFalse(packs.any { it.position == 85 || it.position == 0 })
        assertTrue(packs.last().words.isEmpty())
        assertEquals("all_word_packs", packs.last().billingId)
        // loaders must be non-empty, which shows openRawResource was reached. It must also not
        // contain the current thread, which shows no raw file was read on the thread that called
        // createPacks.
        assertFalse(loaders.isEmpty() || Thread.currentThread() in loaders)
    }
}
