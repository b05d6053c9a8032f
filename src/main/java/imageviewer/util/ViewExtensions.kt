/*
 * View helpers that search a view tree by a keyed tag and find the Activity behind a view by
 * unwrapping ContextWrapper layers.
 */
package imageviewer.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup

/**
 * Depth-first search for a descendant whose tag stored under [id] equals [tag].
 */
internal fun ViewGroup.findViewWithTag(id: Int, tag: Any): View? {
    val count = childCount
    if (count > 0)
        for (i in 0 until count) {
            val v = getChildAt(i)
            // Compares with equals, and only descendants are checked, never this ViewGroup itself.
            if (v.getTag(id) == tag) return v
            if (v is ViewGroup) {
                val r = v.findViewWithTag(id, tag)
                if (r != null) return r
            }
        }
    return null
}

internal fun View.findActivity(): Activity? {
    return findActivity(context)
}

internal fun findActivity(context: Context?): Activity? {
    return when (context) {
        null -> null
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}
