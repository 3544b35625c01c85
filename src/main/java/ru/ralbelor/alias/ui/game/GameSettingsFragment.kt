/*
 * Shows the game settings screen, where the player picks a score to win, a round duration and a
 * points switch. The view model's preference repository emits settings as a flow, and the
 * collector stores each value in the settings field and checks the matching controls. The shared
 * listener classes are given this fragment. On pause, the current settings are saved through the
 * view model on the IO dispatcher and also written into the game from the activity's container.
 * Back press navigates to the word pack chooser.
 */
package ru.ralbelor.alias.ui.game

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import android.widget.RadioGroup
import android.widget.ScrollView
import extensions.container
import extensions.viewBinding
import game.Settings
import ru.ralbelor.alias.R
import app.rules.RulesViewModel
import app.rules.SetSettingsCoroutine
import widgets.FragmentCheckedListener
import widgets.FragmentClickListener
import app.ui.widgets.SettingsRadioListener
import ru.ralbelor.alias.databinding.FragmentGameSettingsBinding
import ru.ralbelor.alias.utils.NavAnimations

class GameSettingsFragment : Fragment(R.layout.fragment_game_settings) {

    /**
     * BindingFactory calls requireView, so the binding can only be built once the fragment has a
     * view.
     */
    private val binding by viewBinding(BindingFactory())

    /**
     * Lazy, so requireActivity runs on first use rather than at construction, when no activity is
     * attached yet; the view model is scoped to this fragment.
     */
    private val viewModel by lazy {
        val factory = RulesViewModel.Factory(requireActivity().application)
        ViewModelProvider(this , factory)[RulesViewModel::class.java]
    }

    /**
     * Holds the latest settings the collector received, and onPause reads it to save and apply
     * them.
     */
    @JvmField var settings = Settings()

    /**
     * Values outside the listed cases leave a group as it was; for example a scoreToWin of 40
     * checks no score button. Durations are in milliseconds, so 30_000L is a 30-second round.
     * Setting isChecked here also fires the listeners attached in onViewCreated whenever the
     * checked state changes.
     */
    private val settingsCollector : FlowCollector<Settings> = FlowCollector{
        settings = it
        when(it.scoreToWin) {
            25 -> binding.score25.isChecked = true
            50 -> binding.score50.isChecked = true
            75 -> binding.score75.isChecked = true
            100 -> binding.score100.isChecked = true
        }
        when(it.roundDuration){
            30_000L -> binding.duration30.isChecked = true
            60_000L -> binding.duration60.isChecked = true
            90_000L -> binding.duration90.isChecked = true
        }
        binding.points.isChecked = it.awayPoints
    }

    override fun onPause() {
        super.onPause()
        // The coroutine captures this reference, so it saves the settings present at pause time
        // even if the field is reassigned before it runs.
        val localSettings = settings
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.SetSettingsCoroutine(localSettings) }
        // The game gets a copy, so it does not share this fragment's Settings instance.
        setGameSettings(settings)
    }

    override fun onStart() {
        super.onStart()
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner){
            findNavController().navigate(
                R.id.wordPackChooserFragment,
                null,
                NavAnimations.slideFromLeft
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The index selects which action the shared listener class performs
        binding.back.setOnClickListener(FragmentClickListener(this, 0))
        binding.next.setOnClickListener(FragmentClickListener(this, 1))
        binding.durationGroup.setOnCheckedChangeListener(SettingsRadioListener(this, 0))
        binding.scoreGroup.setOnCheckedChangeListener(SettingsRadioListener(this, 1))
        binding.points.setOnCheckedChangeListener(FragmentCheckedListener(this))

        // Collection is suspended while the view's lifecycle is below STARTED and ends with the
        // view, so the collector only touches the binding while the view is started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.preferenceRepository.settings.collect(settingsCollector)
        }
    }

    private fun setGameSettings(settings: Settings){
        // The settings are written into the game object obtained from the activity's container,
        // not only into this fragment's state.
        val game = requireActivity().container.getGame()
        game.settings = Settings.copy(settings, 0, 0L, false, 7)
        // The remaining time starts at the full round duration, for example 60_000 for a 60-second
        // round.
        game.remainingTime = settings.roundDuration
    }

    /**
     * Builds the binding from the fragment's root view, which must be a ConstraintLayout or the
     * cast throws ClassCastException.
     */
    private class BindingFactory : (Fragment) -> FragmentGameSettingsBinding {

        override fun invoke(fragment: Fragment): FragmentGameSettingsBinding {
           val view = fragment.requireView()
           // Looks up a child view the layout must contain and fails with its resource name otherwise
           fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
               ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
           // Arguments are positional, so their order must match the binding constructor's
           // parameter order.
           return FragmentGameSettingsBinding(
                view as ConstraintLayout,
                requireChild<AppCompatImageButton>(R.id.back),
                requireChild<MaterialRadioButton>(R.id.duration30),
                requireChild<MaterialRadioButton>(R.id.duration60),
                requireChild<MaterialRadioButton>(R.id.duration90),
                requireChild<RadioGroup>(R.id.durationGroup),
                requireChild<MaterialButton>(R.id.next),
                requireChild<SwitchMaterial>(R.id.points),
                requireChild<MaterialRadioButton>(R.id.score100),
                requireChild<MaterialRadioButton>(R.id.score25),
                requireChild<MaterialRadioButton>(R.id.score50),
                requireChild<MaterialRadioButton>(R.id.score75),
                requireChild<RadioGroup>(R.id.scoreGroup),
                requireChild<ScrollView>(R.id.scrollView)
            )
        }
    }

}
