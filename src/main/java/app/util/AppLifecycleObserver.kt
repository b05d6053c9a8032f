/*
 * Holds one shared lifecycle observer that any activity or fragment can register so the soft
 * keyboard is dismissed when that screen pauses, plus a paused flag that is read through isPaused.
 */
package app.util

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import app.extensions.hideKeyboard
import app.extensions.hideKeyboardFromFragment

object AppLifecycleObserver {

    // Hides the keyboard when the observed screen is paused
    val lifecycleObserver = LifecycleEventObserver { source, event ->
        if (event == Lifecycle.Event.ON_PAUSE) {
            // Sources that are neither an Activity nor a Fragment fall through the when and
            // nothing happens.
            when (source) {
                is Activity -> source.hideKeyboard()
                is Fragment -> source.hideKeyboardFromFragment()
            }
        }
    }

    private var paused: Boolean = false

    fun isPaused(): Boolean {
        return paused
    }

}
