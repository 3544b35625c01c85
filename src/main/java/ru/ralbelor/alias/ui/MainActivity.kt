/*
 * Hosts the app's navigation host: it builds the root view from the main layout, attaches the
 * insets listener and looks up the NavController in onCreate. On every start it checks a stored
 * first-launch flag. If the flag is set, it opens the rules screen, adds two default teams through
 * the team view model and clears the flag. It then asks the word repository to build packs. On
 * gaining focus it lays content behind the system bars and hides them, and attachBaseContext first
 * swaps in the locale saved in preferences.
 */
package ru.ralbelor.alias.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import databinding.MainBinding
import extensions.container
import game.Team
import insets.InsetsListener
import ru.ralbelor.alias.R
import team.TeamViewModel
import java.util.Locale
import java.util.Objects

class MainActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate and read in onStart, so it relies on onCreate running first; reading it
     * earlier throws.
     */
    lateinit var navController: NavController

    /**
     * Inflated with a null parent so the layout's own root comes back; the cast requires that root
     * to be a FragmentContainerView, which fills both binding fields.
     */
    private val binding by lazy {
        val rootView = layoutInflater.inflate(R.layout.activity_main, null, false)
        Objects.requireNonNull(rootView, "rootView")
        val container = rootView as FragmentContainerView
        MainBinding(container, container)
    }

    private val viewModel: TeamViewModel by lazy {
        ViewModelProvider(this, TeamViewModel.TeamViewModelFactory(application))
            .get(TeamViewModel::class.java)
    }

    private val insetsController by lazy {
        // The !! throws if no controller is returned; being lazy, it is first built on the first
        // focus gain, after setContentView.
        WindowCompat.getInsetsController(window, binding.root)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContentView so the listener is in place for the first insets dispatch.
        binding.root.setOnApplyWindowInsetsListener(InsetsListener(this))
        setContentView(binding.root)
        // The cast throws if R.id.container does not hold a NavHostFragment.
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.container) as NavHostFragment
        navController = navHostFragment.findNavController()
    }

    override fun onStart() {
        super.onStart()
        // On the first launch show the rules and create the two default teams
        if (container.settings.preferences.getBoolean("firstLaunch", true)) {
            // Passed to the rules screen so it can tell this visit apart from later ones.
            val bundle = Bundle().apply {
                putBoolean("is_first_launch", true)
            }
            navController.navigate(R.id.rulesFragment, bundle)
            // Each default team gets a localized name and three android.resource URIs built from
            // drawable ids, for its background, win and lose images.
            viewModel.insertTeam(
                Team(
                    viewModel.resources.getString(R.string.default_wolves_team_name),
                    "android.resource://ru.exampleauthor.alias/${R.drawable.wolves_background}",
                    "android.resource://ru.exampleauthor.alias/${R.drawable.wolves_win}",
                    "android.resource://ru.exampleauthor.alias/${R.drawable.wolves_lose}",
                    true,
                    0
                )
            )
            viewModel.insertTeam(
                Team(
                    viewModel.resources.getString(R.string.default_bears_team_name),
                    "android.resource://ru.exampleauthor.alias/${R.drawable.bears_background}",
                    "android.resource://ru.exampleauthor.alias/${R.drawable.bears_win}",
                    "android.resource://ru.exampleauthor.alias/${R.drawable.bears_lose}",
                    true,
                    0
                )
            )
            // onStart runs on every return to the foreground, so clearing the flag keeps the
            // seeding to a single time.
            container.settings.preferences.edit {
                putBoolean("firstLaunch", false)
            }
        }
        // The block waits until the lifecycle is STARTED, so createPacks is requested again on
        // every start.
        lifecycleScope.launchWhenStarted {
            container.wordRepository.value.createPacks(resources)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            with(window) {
                // API 30 and later use setDecorFitsSystemWindows; older versions OR the layout
                // flags into the current visibility so other flags are kept.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    setDecorFitsSystemWindows(false)
                } else {
                    @Suppress("DEPRECATION") decorView.systemUiVisibility =
                        (decorView.systemUiVisibility or
                                @Suppress("DEPRECATION") (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN))
                }
            }
            // Swiping shows the bars briefly, after which they hide again.
            insetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            insetsController.hide(
                WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars()
            )
        }
    }

    /**
     * Runs before onCreate, so the override is in place before resources are first read. Example:
     * a saved "ru" gives Locale("ru"); with no saved value, the R.string.language resource is
     * used.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        val config = Configuration()
        val pref =
            newBase.getSharedPreferences("settings", Context.MODE_PRIVATE)
        val locale = Locale(
            pref.getString("language", null) ?: newBase.resources.getString(R.string.language)
        )
        config.setLocale(locale)
        applyOverrideConfiguration(config)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
