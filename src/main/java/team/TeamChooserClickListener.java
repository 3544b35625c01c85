/*
 * Handles the team chooser's two buttons, told apart by kind. Kind 0 navigates to settings. Any
 * other kind collects the adapter's teams, drops the add row, gives them to the game held by the
 * app container and then navigates to the word packs.
 */
package team;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import extensions.AppExtensions;
import game.Team;
import ru.ralbelor.alias.R;
import ru.ralbelor.alias.ui.team.TeamChooserFragment;
import ru.ralbelor.alias.utils.NavAnimations;

/**
 * Kind 0 opens the settings; any other kind hands the saved teams (not the add row, id 0) to the
 * game and opens the word packs.
 */
public final class TeamChooserClickListener implements View.OnClickListener {
    public final TeamChooserFragment fragment;
    public final int kind;

    public TeamChooserClickListener(TeamChooserFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            NavHostFragment.findNavController(this.fragment).navigate(R.id.settingsFragment, null, NavAnimations.slideFromTop);
            return;
        }
        // The list is found by its id in the fragment's view, and its adapter is cast to
        // TeamAdapter.
        RecyclerView teamList = this.fragment.requireView().findViewById(R.id.teams);
        List<Team> teams = new ArrayList<>();
        // Keeps order and leaves out id 0. For example, teams with ids 0, 3 and 7 give the game
        // teams 3 and 7. A list with only the add row gives an empty list.
        for (Team team : ((TeamAdapter) teamList.getAdapter()).getTeams()) {
            if (team.id != 0) {
                teams.add(team);
            }
        }
        // The teams are set before navigating, so the next screen finds them in the game.
        AppExtensions.getContainer(this.fragment.requireActivity()).getGame().setItems(teams);
        NavHostFragment.findNavController(this.fragment).navigate(R.id.wordPackChooserFragment, null, NavAnimations.slideFromRight);
    }
}
