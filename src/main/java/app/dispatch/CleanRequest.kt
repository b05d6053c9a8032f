package app.dispatch

import android.app.Activity
import app.navigation.NavigationHelper

/**
 * The timed premium prompt that was due while an interactive screen was open.
 */
class CleanRequest {
    fun run(activity: Activity) {
        NavigationHelper.trackTiming(activity, "timing1", source = 7)
    }
}
