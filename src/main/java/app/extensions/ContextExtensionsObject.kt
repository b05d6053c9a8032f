package app.extensions

import android.content.Context
import androidx.fragment.app.Fragment

/**
 * The context helpers of ContextExtensions.kt, called through one object.
 */
object ContextExtensions {

    fun getDensity(context: Context): Float = context.density

    fun hideKeyboardFromFragment(fragment: Fragment) = fragment.hideKeyboardFromFragment()

    fun hideSoftInput(fragment: Fragment) = fragment.hideKeyboardFromFragment()
}
