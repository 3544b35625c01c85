/*
 * Handles a team row's delete action by running DeleteTeamCoroutine on a TeamViewModel scoped to
 * the chooser fragment.
 */
package ru.ralbelor.alias.ui.team

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import game.Team
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import team.DeleteTeamCoroutine
import team.TeamViewModel

/**
 * Deletes the team through the fragment's team view model, off the main thread.
 */
class DeleteClickHandler(private val fragment: TeamChooserFragment) : (Team) -> Unit {

    override fun invoke(team: Team) {
        val factory = TeamViewModel.TeamViewModelFactory(fragment.requireActivity().application)
        // Returns the fragment's existing TeamViewModel if one exists; the factory is used only to
        // create the first one.
        val viewModel = ViewModelProvider(fragment, factory)[TeamViewModel::class.java]
        // The work runs on the IO dispatcher inside viewModelScope, so it outlives the click and
        // is cancelled only when the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.DeleteTeamCoroutine(team)
        }
    }
}
