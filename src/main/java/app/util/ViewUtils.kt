package app.util

import android.view.View

object ViewUtils {
    /**
     * Sets one visibility on many views, skipping nulls and views already in that state so they
     * are not reassigned.
     */
    fun setAllVisibility(visibility: Int, vararg views: View?) {
        for (view in views) {
            if (view == null || view.visibility == visibility) {
                continue
            }

            view.visibility = visibility
        }
    }
}
