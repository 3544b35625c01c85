/*
 * Starts MainActivity twice under Robolectric. The first start must open the rules and save two
 * default teams whose picture URIs resolve to named resources. The second must open the teams
 * screen with the same two teams, show three rows, and finish when back is pressed.
 */
package ru.ralbelor.alias.ui

import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import extensions.container
import game.Team
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.ralbelor.alias.R
import java.time.Duration

/** The first start shows the rules and saves the two default teams; later starts show the teams. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Reads the value every 10 ms, idling the main looper 10 ms between reads, until done accepts
     * it or 10 s of wall time pass. On timeout, the error message carries one more read.
     */
    private fun <T> waitFor(read: () -> T, done: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            val value = read()
            if (done(value)) return value
            Thread.sleep(10)
        }
        throw AssertionError("timed out, last: " + read())
    }

    /**
     * Takes the first emission of the DAO's teams flow on Dispatchers.IO and polls it until it
     * holds exactly count teams.
     */
    private fun savedTeams(count: Int) =
        waitFor({ runBlocking(Dispatchers.IO) { app.container.getTeamRepository().teamDao.getTeams().first() } }) { it.size == count }

    private fun picture(uri: String): String {
        // Opening and closing the stream checks that the URI resolves through the content
        // resolver. The last path segment must then be a decimal resource id, and that id's entry
        // name is returned.
        app.contentResolver.openInputStream(Uri.parse(uri))!!.close()
        return app.resources.getResourceEntryName(Uri.parse(uri).lastPathSegment!!.toInt())
    }

    @Test
    fun firstStartShowsRulesAndSavesDefaultTeamsSecondStartShowsTeams() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(R.id.rulesFragment, first.get().navController.currentDestination!!.id)
        // The two inserts run at the same time, so their order is free.
        val teams = savedTeams(2).sortedBy { it.name }
        assertEquals(listOf("Bears", "Wolves"), teams.map { it.name })
        assertEquals(listOf(true, true), teams.map { it.isDefault })
        // Sorting by name puts Bears before Wolves, so zipping with the prefixes in this order
        // pairs each team with its own pictures.
        for ((team, prefix) in teams.zip(listOf("bears", "wolves"))) {
            assertEquals(listOf(prefix + "_background", prefix + "_win", prefix + "_lose"),
                listOf(team.photo, team.photoIsWin, team.photoIsLose).map(::picture))
        }
        // The first activity is destroyed before the second is built, as when a user closes the
        // app and opens it again.
        first.pause().stop().destroy()

        val second = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Half a second of looper time lets the start navigation settle before the destination is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(R.id.teamChooserFragment, second.get().navController.currentDestination!!.id)
        // The second start must not add teams again: there are still exactly two, equal to those
        // from the first start.
        assertEquals(teams, savedTeams(2).sortedBy { it.name })
        // The two teams and the add row.
        waitFor({ second.get().requireViewById<RecyclerView>(R.id.teams).adapter!!.itemCount }) { it == 3 }
        // Back on the teams screen closes the app.
        second.get().onBackPressedDispatcher.onBackPressed()
        // With no back handling left on the teams screen, the press reaches the activity, which
        // finishes.
        assertTrue(second.get().isFinishing)
    }
}
