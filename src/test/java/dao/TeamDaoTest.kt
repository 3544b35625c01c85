/*
 * Exercises the team DAO taken from the app's container under Robolectric. The tests cover the ids
 * handed out on insert, replacement of a row with the same id, deletion, and the teams flow
 * emitting again after a change.
 */
package dao

import game.Team
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.ralbelor.alias.App

/** Saving and deleting teams in the app's "teams" database. */
@RunWith(RobolectricTestRunner::class)
class TeamDaoTest {
    private val dao = (RuntimeEnvironment.getApplication() as App).container.getTeamRepository().teamDao

    /**
     * Id 0 marks a team that is not saved yet; insert gives it the next free id, as the first
     * assertion shows with 1 and 2.
     */
    private fun team(name: String, id: Int) = Team(name, "photo", "win", "lose", false, id)

    @Test
    fun insertNumbersNewTeamsReplacesOnTheSameIdAndDeleteRemovesTheRow() = runBlocking(Dispatchers.IO) {
        // The whole test runs on Dispatchers.IO, so the DAO calls stay off the main thread.
        dao.insert(team("wolves", 0))
        dao.insert(team("bears", 0))
        assertEquals(listOf(team("wolves", 1), team("bears", 2)), dao.getTeams().first())

        // An edited team keeps its id and replaces the saved row.
        dao.insert(team("foxes", 1))
        assertEquals(listOf(team("foxes", 1), team("bears", 2)), dao.getTeams().first())

        // AUTOINCREMENT: the id of a deleted team is not given out again.
        dao.delete(team("bears", 2))
        dao.insert(team("owls", 0))
        assertEquals(listOf(team("foxes", 1), team("owls", 3)), dao.getTeams().first())
    }

    @Test
    fun theTeamsFlowEmitsAgainAfterAChange() = runBlocking(Dispatchers.IO) {
        dao.insert(team("wolves", 0))
        val sizes = Channel<Int>(Channel.UNLIMITED)
        // The unlimited channel means send never suspends, so the collector keeps up while the
        // test waits on receive.
        val watcher = launch { dao.getTeams().collect { sizes.send(it.size) } }
        assertEquals(1, sizes.receive())
        dao.insert(team("bears", 0))
        // The flow may emit a size of 1 again before 2 arrives, so sizes are drained until 2 shows
        // up, with a 5 s limit rather than a single receive.
        withTimeout(5000) { while (sizes.receive() != 2) Unit }
        // Cancelling the collector lets runBlocking return, because it waits for all of its child
        // coroutines.
        watcher.cancel()
    }
}
