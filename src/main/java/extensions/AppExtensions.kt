@file:JvmName("AppExtensions")

package extensions

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import di.AppContainer
import ru.ralbelor.alias.App
import ru.ralbelor.alias.utils.FragmentViewBindingProperty
import kotlin.properties.ReadOnlyProperty

/** The application's dependency container, reached from any context. */
val Context.container: AppContainer
    get() = (applicationContext as App).container

/** A binding of the fragment's view, built on first use and dropped with the view. */
fun <F : Fragment, T : ViewBinding> Fragment.viewBinding(viewBinder: (F) -> T): ReadOnlyProperty<F, T> =
    FragmentViewBindingProperty(viewBinder)
