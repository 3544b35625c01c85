package app.data

import app.rules.RulesViewModel
import app.rules.SetSettingsCoroutine
import game.Settings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.ralbelor.alias.App

/** The game settings kept in the "settings" DataStore. */
@RunWith(RobolectricTestRunner::class)
class PreferenceRepositoryTest {
    @Test
    fun settingsStartAtTheDefaultsAndFollowWhatIsWritten() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as App
        val repository = app.container.settings
        assertEquals(Settings(25, 30000L, false), repository.settings.first())

        RulesViewModel(app.resources, repository).SetSettingsCoroutine(Settings(75, 90000L, true))
        assertEquals(Settings(75, 90000L, true), repository.settings.first())
    }
}
