/*
 * Holds one profile-completion step: an optional title, a completion flag and a click handler that
 * takes a View.
 */
package profile

import android.view.View

data class CompleteProfileItem(
    val title: String? = null,
    val isComplete: Boolean? = null,
    val callback: ((View) -> Unit)? = null,
)
