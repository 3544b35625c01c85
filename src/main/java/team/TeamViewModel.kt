/*
 * Supplies the team list from the repository's DAO and inserts teams on the IO dispatcher; the
 * nested factory builds it from the application's container and resources.
 */
package team

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.data.TeamRepository
import extensions.container
import game.Team
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TeamViewModel(val repository: TeamRepository, val resources: Resources) :
    ViewModel() {
    /**
     * Fetched once when the ViewModel is created, so every reader gets this same object.
     */
    val teams = repository.teamDao.getTeams()

    class TeamViewModelFactory(val app: Application) : ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // True for TeamViewModel or any of its supertypes; every other class throws.
            if (modelClass.isAssignableFrom(TeamViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return TeamViewModel(
                    app.container.teamRepository,
                    app.resources
                ) as T
            }
            throw IllegalArgumentException("Unable to construct viewModel")
        }
    }


    fun insertTeam(team: Team) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.teamDao.insert(team)
        }
    }
}
