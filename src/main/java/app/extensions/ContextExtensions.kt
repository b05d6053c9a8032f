/*
 * Context helpers for display metrics, hiding the soft keyboard and checking whether a context can
 * still be used for UI work.
 */
package app.extensions

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import android.view.inputmethod.InputMethodManager

/**
 * Extension functions for Context types for Kotlin.
 */
val Context.displayMetrics: DisplayMetrics
    get() = resources.displayMetrics

val Context.density: Float
    get() = this.displayMetrics.density

fun Activity.hideKeyboard() {
    runCatching {
        currentFocus?.let {
            // If a view has focus, the keyboard is hidden through its window token; if nothing has
            // focus or the service is not an InputMethodManager, the insets controller hides the
            // IME instead, and runCatching swallows any failure.
            getSystemService(Context.INPUT_METHOD_SERVICE)
                .let { it as? InputMethodManager }
                ?.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } ?: ViewCompat.getWindowInsetsController(window.decorView)
            ?.hide(androidx.core.view.WindowInsetsCompat.Type.ime())
    }
}

fun Fragment.hideKeyboardFromFragment() {
    runCatching {
        activity?.hideKeyboard()
    }
}

val Context?.isAlive: Boolean
    get() = this?.let {
        if (this !is Activity) {
            true
        } else {
            !this.isDestroyed && !this.isFinishing
        }
    } ?: false
