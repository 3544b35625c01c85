/*
 * Edits a team's name and photo in a dialog fragment: onCreate reads the Team from the "team"
 * argument and copies its photo into teamPhoto, then onViewCreated fills the fields and wires the
 * cancel, done and pick-photo buttons to DialogClickListener with codes 0, 1 and 2. The view model
 * is shared with the host activity, and the binding exists only between onCreateView and
 * onDestroyView.
 */
package ru.ralbelor.alias.ui.team

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import callback.PhotoPickerCallback
import com.bumptech.glide.Glide
import androidx.appcompat.app.AppCompatDialogFragment
import databinding.TeamEditingBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.ralbelor.alias.R
import game.Team
import team.CoroutineErrorHandler
import team.DialogClickListener
import team.TeamViewModel

class TeamEditingDialog : AppCompatDialogFragment() {
    var binding: TeamEditingBinding? = null
    lateinit var team: Team
    /**
     * Set from team.photo in onCreate, so it starts as the team's current photo.
     */
    var teamPhoto = ""

    val coroutineErrorHandler by lazy(CoroutineErrorHandlerFactory)
    /**
     * Lazy, so requireActivity() runs only on first use, after the fragment is attached. Kept by
     * the activity, so a save still runs after the dialog is closed.
     */
    val viewModel by lazy {
        val application = requireActivity().application
        ViewModelProvider(
            requireActivity(),
            TeamViewModel.TeamViewModelFactory(application)
        ).get(TeamViewModel::class.java)
    }

    /**
     * Registered as a property initializer, so registration happens at construction, before the
     * fragment starts, as the Activity Result API requires.
     */
    val photoPickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent(), PhotoPickerCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the "team" argument is missing, so the dialog must be created with
        // one.
        team = arguments?.getParcelable<Team>("team") as Team
        teamPhoto = team.photo
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TeamEditingBinding.inflate(inflater, container, false)
        // Back presses and outside touches do not dismiss the dialog.
        isCancelable = false
        return binding!!.root
    }

    override fun onStart() {
        super.onStart()
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Done in onStart, once the dialog window exists, to stretch the dialog to full width.
        dialog?.window?.setLayout(width, height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // An id above zero means a saved team whose name and photo are shown, while id 0 leaves
        // the name empty.
        if (team.id > 0) {
            binding!!.name.setText(team.name)
            loadPhoto()
        } else {
            binding!!.name.text?.clear()
        }
        binding!!.name.requestFocus()
        binding!!.cancel.setOnClickListener(DialogClickListener(this, 0))
        binding!!.done.setOnClickListener(DialogClickListener(this, 1))
        binding!!.pickPhoto.setOnClickListener(
            DialogClickListener(
                this,
                2
            )
        )
    }

    fun loadPhoto() {
        // If team.photo fails to load, Glide shows bg_team_photo instead.
        Glide.with(requireContext()).load(team.photo)
            .error(R.drawable.bg_team_photo)
            .centerInside()
            .into(binding!!.photo)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any binding!! access throws until onCreateView runs again.
        binding = null
    }

    /**
     * Used as the lazy initializer, so the handler is built on first access.
     */
    object CoroutineErrorHandlerFactory : () -> CoroutineErrorHandler {
        override fun invoke(): CoroutineErrorHandler {
            return CoroutineErrorHandler(CoroutineExceptionHandler.Key)
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
