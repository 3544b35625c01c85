/*
 * Opens the team editing dialog for the tapped team, passing the team in the dialog's arguments.
 */
package ru.ralbelor.alias.ui.team

import androidx.core.os.bundleOf
import game.Team

/**
 * Opens the team dialog for the tapped team; the add row (id 0) opens it blank.
 */
class ItemClickHandler(private val fragment: TeamChooserFragment) : (Team) -> Unit {

    override fun invoke(team: Team) {
        val dialog = TeamEditingDialog()
        // bundleOf throws IllegalArgumentException for a value type a Bundle cannot hold, so Team
        // must be such a type.
        dialog.arguments = bundleOf("team" to team)
        // Child fragment manager, so the dialog belongs to the chooser fragment.
        dialog.show(fragment.childFragmentManager, "TeamEditingDialog")
    }
}
