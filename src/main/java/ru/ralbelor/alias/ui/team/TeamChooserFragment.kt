package ru.ralbelor.alias.ui.team

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import diff.TeamDiffCallback
import extensions.viewBinding
import game.Team
import ru.ralbelor.alias.R
import ru.ralbelor.alias.databinding.FragmentTeamChooserBinding
import team.TeamAdapter
import team.TeamChooserClickListener
import team.TeamViewModel

/**
 * Lists the teams with an extra add-team entry at the end and leads on to the next step or to
 * settings.
 */
class TeamChooserFragment: Fragment(R.layout.fragment_team_chooser) {

    private val binding by viewBinding(BindingFactory())

    private val viewModel by lazy {
        val factory = TeamViewModel.TeamViewModelFactory(requireActivity().application)
        ViewModelProvider(this, factory)[TeamViewModel::class.java]
    }

    private val adapter by lazy {
        TeamAdapter(ItemClickHandler(this), DeleteClickHandler(this))
    }

    private val teamsCollector : FlowCollector<List<Team>> = FlowCollector {
        //calculate diff and submit
        val rows = it.toMutableList()
        // An add-team placeholder with id 0 is always appended as the last row, so the list
        // is never empty even with no teams.
        rows.add(Team(requireContext().getString(R.string.add_team), "", "", "", false, 0))
        /* Update recycler view */
        val teams = adapter.teams
        // The diff reads the adapter's current list, so it has to run before the clear below
        // empties that list.
        val result = DiffUtil.calculateDiff(TeamDiffCallback(teams, rows, 0))
        result.dispatchUpdatesTo(adapter)
        // The adapter's existing list is refilled in place rather than replaced with a new one.
        adapter.teams.clear()
        adapter.teams.addAll(rows)
    }

    override fun onStart() {
        super.onStart()
        // Back finishes the whole activity instead of popping this screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner){requireActivity().finish()}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tells the RecyclerView that item changes do not alter its own size.
        binding.teams.setHasFixedSize(true)
        binding.teams.adapter = adapter
        // The index selects which action the shared listener class performs
        binding.next.setOnClickListener(TeamChooserClickListener(this, 1))
        binding.settings.setOnClickListener(TeamChooserClickListener(this, 0))
        // This collection is tied to the view's lifecycle and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.teams.collect(teamsCollector)
        }
    }

    private class BindingFactory : (Fragment) -> FragmentTeamChooserBinding {

        override fun invoke(fragment: Fragment): FragmentTeamChooserBinding {
            val view = fragment.requireView()
            // Looks up a child view the layout must contain and fails with its resource name otherwise
            fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentTeamChooserBinding(
                view as ConstraintLayout,
                requireChild<Layer>(R.id.layer),
                requireChild<MaterialButton>(R.id.next),
                requireChild<AppCompatImageButton>(R.id.settings),
                requireChild<RecyclerView>(R.id.teams),
                requireChild<MaterialTextView>(R.id.title)
            )
        }

    }

}
