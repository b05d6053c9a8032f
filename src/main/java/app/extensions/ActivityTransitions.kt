/*
 * Extension helpers that set screen-change animations. The activity helpers pick a pair of slide
 * resources for the next activity switch, the fragment helper assigns horizontal shared-axis
 * transitions, and the view-group helper animates the next layout change of its children.
 */
package app.extensions

import android.app.Activity
import android.transition.TransitionManager
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import com.google.android.material.transition.platform.MaterialSharedAxis
import com.privimex.beloved.R

/**
 * Activity transitions used in the application.
 */

fun Activity.applyForwardTransition() {
    // overridePendingTransition only affects the switch just started or finished, so call this
    // right after startActivity or finish.
    overridePendingTransition(R.anim.slide_forward_in, R.anim.slide_forward_out)
}

fun Activity.applyBackwardTransition() {
    overridePendingTransition(R.anim.slide_backward_in, R.anim.slide_backward_out)
}

fun Fragment.applySharedAxisTransitions() {
    // Forward is true for enter and exit and false for reenter and return, so going back plays the
    // axis in reverse.
    enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
    reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
    returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
}

fun ViewGroup.beginSharedAxisTransition() {
    val transition =
        MaterialSharedAxis(MaterialSharedAxis.X, true)
    transition.setDuration(500)
    transition.setInterpolator(DecelerateInterpolator())
    TransitionManager.beginDelayedTransition(this, transition)
}

fun Activity.applyReverseTransition() {
    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
}

fun Activity.applyDismissTransition() {
    overridePendingTransition(R.anim.slide_out_right, R.anim.dialog_dismiss)
}
