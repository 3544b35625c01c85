/*
 * Drives the teams screen under Robolectric with the real team DAO from the app container. start
 * marks the app as past its first launch, inserts teams on the IO dispatcher and opens
 * MainActivity; waitFor then polls until the DAO or the laid-out list reaches an expected state.
 * rows lays out the whole list so that every holder can be read, including the trailing Add team
 * row. chooser finds the current screen inside the nav host, so the TeamEditingDialog can be
 * fetched by its tag. The tests hand the saved teams to the game and add, edit and delete a team
 * with a photo picked through ACTION_GET_CONTENT.
 */
package ru.ralbelor.alias.ui.team

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import extensions.container
import game.Team
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.ralbelor.alias.R
import ru.ralbelor.alias.ui.MainActivity
import java.io.ByteArrayInputStream
import java.io.File
import java.time.Duration

/** The teams screen and the team dialog, as a user drives them. */
@RunWith(RobolectricTestRunner::class)
class TeamChooserFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Taken when the test instance is built, from the application Robolectric creates for this
     * test.
     */
    private val dao = app.container.getTeamRepository().teamDao
    /**
     * Wolves points all three pictures at bundled drawables and is a default team, so its pictures
     * are expected to remain after it is deleted.
     */
    private val wolves = Team("Wolves", "android.resource://ru.exampleauthor.alias/${R.drawable.wolves_background}",
        "android.resource://ru.exampleauthor.alias/${R.drawable.wolves_win}", "android.resource://ru.exampleauthor.alias/${R.drawable.wolves_lose}", true, 0)
    private lateinit var activity: MainActivity

    /** Opens the teams screen (not the first launch) with the given saved teams. */
    private fun start(vararg teams: Team) {
        // With firstLaunch set to false, the app opens on the teams screen instead of the rules.
        app.getSharedPreferences("settings", 0).edit { putBoolean("firstLaunch", false) }
        // The teams are inserted before the activity is built, so the first list the screen reads
        // already holds them.
        runBlocking(Dispatchers.IO) { teams.forEach { dao.insert(it) } }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Polls read for up to 10 s of wall-clock time, advancing the looper 100 ms and sleeping 10 ms
     * between tries, and returns the first value that done accepts; a timeout reports the last
     * value read.
     */
    private fun <T> waitFor(read: () -> T, done: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < end) {
            idle()
            val value = read()
            if (done(value)) return value
            Thread.sleep(10)
        }
        throw AssertionError("timed out, last: " + read())
    }

    /**
     * first() takes the DAO flow's current list and stops collecting.
     */
    private fun saved() = runBlocking(Dispatchers.IO) { dao.getTeams().first() }

    private fun rows(): List<View> {
        val list = activity.requireViewById<RecyclerView>(R.id.teams)
        // An exact measure and layout at 1080 by 1920 binds every row, and the !! fails the test
        // if a row got no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun names() = rows().map { it.requireViewById<TextView>(R.id.name).text.toString() }

    private fun chooser(): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment).childFragmentManager.fragments[0]

    private fun destination() = activity.navController.currentDestination!!.id

    @Test
    fun nextHandsTheSavedTeamsToTheGameAndSettingsOpenSettings() {
        start(wolves, Team("Bears", "", "", "", false, 0))
        waitFor(::names) { it == listOf("Wolves", "Bears", "Add team") }
        // The Add team row has no delete button.
        assertEquals(View.GONE, rows()[2].requireViewById<View>(R.id.delete).visibility)

        activity.requireViewById<View>(R.id.settings).performClick()
        idle()
        assertEquals(R.id.settingsFragment, destination())
        // Pops back to the teams screen before next is pressed.
        activity.navController.popBackStack()
        idle()

        activity.requireViewById<View>(R.id.next).performClick()
        idle()
        assertEquals(R.id.wordPackChooserFragment, destination())
        // The game receives the teams exactly as the DAO lists them.
        assertEquals(saved(), app.container.getGame().items)
    }

    @Test
    fun addEditAndDeleteTeams() {
        start(wolves)
        waitFor(::names) { it == listOf("Wolves", "Add team") }

        // Add: a name and a photo picked from the device.
        rows()[1].performClick()
        idle()
        var dialog = chooser().childFragmentManager.findFragmentByTag("TeamEditingDialog") as TeamEditingDialog
        dialog.requireView().requireViewById<EditText>(R.id.name).setText("Owls")
        dialog.requireView().requireViewById<View>(R.id.pickPhoto).performClick()
        val picked = Uri.parse("content://media/external/images/7")
        // Registered before the result is delivered, so the dialog can read these three bytes when
        // it copies the picked image.
        shadowOf(app.contentResolver).registerInputStream(picked, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
        // The dialog copies the picture and sets teamPhoto to a file: URI; the test waits for it
        // because the copy finishes later.
        val photo = waitFor({ dialog.teamPhoto }) { it.startsWith("file:") }
        dialog.requireView().requireViewById<View>(R.id.done).performClick()
        // The new team is second, after wolves.
        val owls = waitFor(::saved) { it.size == 2 }[1]
        // The one picked photo fills all three picture fields, and the added team is not a default
        // team.
        assertEquals(listOf("Owls", photo, photo, photo, false), listOf(owls.name, owls.photo, owls.photoIsWin, owls.photoIsLose, owls.isDefault))
        val file = File(Uri.parse(photo).path!!)
        // The copy sits directly in the app's files directory and holds the picked bytes.
        assertEquals(app.filesDir, file.parentFile)
        assertEquals(listOf<Byte>(1, 2, 3), file.readBytes().toList())
        waitFor(::names) { it == listOf("Wolves", "Owls", "Add team") }

        // Edit: the name is replaced, no second row appears.
        rows()[1].performClick()
        idle()
        dialog = chooser().childFragmentManager.findFragmentByTag("TeamEditingDialog") as TeamEditingDialog
        val name = dialog.requireView().requireViewById<EditText>(R.id.name)
        assertEquals("Owls", name.text.toString())
        name.setText("Foxes")
        dialog.requireView().requireViewById<View>(R.id.done).performClick()
        // The team keeps its id and its photos; only the name changes.
        assertEquals(Team("Foxes", photo, photo, photo, false, owls.id), waitFor(::saved) { it[1].name == "Foxes" }[1])
        assertEquals(2, saved().size)
        waitFor(::names) { it == listOf("Wolves", "Foxes", "Add team") }

        // Delete: the row and its photo file go; a default team's pictures stay.
        rows()[1].requireViewById<View>(R.id.delete).performClick()
        waitFor(::names) { it == listOf("Wolves", "Add team") }
        // Deleting a team that is not default removes its photo file.
        assertFalse(file.exists())
        rows()[0].requireViewById<View>(R.id.delete).performClick()
        waitFor(::names) { it == listOf("Add team") }
        assertTrue(saved().isEmpty())
        // The default team's drawable URI still opens after the deletion, and the !! fails the
        // test if it returns null.
        app.contentResolver.openInputStream(Uri.parse(wolves.photo))!!.close()
    }
}
