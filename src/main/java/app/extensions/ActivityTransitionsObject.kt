package app.extensions

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * The transitions of ActivityTransitions.kt, called through one object. A context that is not an
 * activity gets no transition.
 */
object ActivityTransitions {

    fun applyForwardTransition(context: Context?) {
        (context as? Activity)?.applyForwardTransition()
    }

    fun applyBackwardTransition(context: Context?) {
        (context as? Activity)?.applyBackwardTransition()
    }

    fun applyReverseTransition(context: Context?) {
        (context as? Activity)?.applyReverseTransition()
    }

    fun applyDismissTransition(context: Context?) {
        (context as? Activity)?.applyDismissTransition()
    }

    fun applySharedAxisTransitions(fragment: Fragment) = fragment.applySharedAxisTransitions()

    fun beginSharedAxisTransition(group: ViewGroup) = group.beginSharedAxisTransition()
}
