/*
 * Prompt dialog that records a display event when it is created and records a click event with
 * detail "yes" or "no" when one of its two actions is tapped. Cancel only dismisses the dialog.
 * The bind action saves VIP state and disables ads, then either opens the notification page when
 * notifications are off, or runs the bind guide logic in a coroutine and afterwards finishes the
 * host activity and dismisses itself. Tracking calls are wrapped in runCatching, so an exception
 * from the tracker does not stop the dialog.
 */
package com.privimex.beloved.feature.bind.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.lifecycle.lifecycleScope
import app.navigation.NavigationHelper
import app.state.GlobalState
import app.track.EventTracker
import app.util.NotificationUtils
import com.privimex.beloved.databinding.DialogBindGuideBinding
import com.privimex.beloved.feature.base.SimpleDialog
import kotlinx.coroutines.launch

class BindGuideDialog : SimpleDialog<DialogBindGuideBinding>() {

    // track ======================================================================================

    private fun trackPopupShown() {
        runCatching {
            EventTracker.trackSimpleEvent("show_sent_code_popup")
        }
    }

    private fun trackClick(detailStr: String) {
        runCatching {
            EventTracker.trackEventWithParams(
                "click_sent_code_popup",
                arrayMapOf(
                    "click_detail" to detailStr
                )
            )
        }
    }

    // life cycle =================================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        trackPopupShown()
    }


    // resources ==================================================================================

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogBindGuideBinding =
        DialogBindGuideBinding.inflate(inflater, container, false)


    // view functions =================================================================================================


    override fun DialogBindGuideBinding.bindViews() {
        // Both action views send clicks to this dialog's onClick, which calls onBindingClick
        // below.
        viewBindAction.setOnClickListener(this@BindGuideDialog)
        viewCancelAction.setOnClickListener(this@BindGuideDialog)
    }

    override fun DialogBindGuideBinding.onBindingClick(v: View?) {
        // Any view other than the two actions matches no branch and is ignored.
        when (v) {
            viewBindAction -> {
                trackClick("yes")
                gotoNextPage()
            }
            viewCancelAction -> {
                trackClick("no")
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Navigate to the next page.
     *
     * Opens the notification page when notifications are off; otherwise launches a coroutine
     * to execute the bind guide logic and finish the current activity.
     */
    private fun gotoNextPage() {
        // These flags are written before the notification check, so they are already set on every
        // path, including when activity is null.
        GlobalState.saveVipState(true)
        GlobalState.isAdsDisabled = true

        activity?.let {
            if (NotificationUtils.areNotificationsEnabled(it).not()) {
                // On this path the dialog stays open and the activity is not finished.
                NavigationHelper.openNotificationPost(it)
                return@let
            }
            // finishActivity runs only after executeBindGuideLogic returns inside this coroutine.
            lifecycleScope.launch {
                NavigationHelper.executeBindGuideLogic(it)
                finishActivity()
            }
        }
    }

    /**
     * Finishes the current activity and dismisses the dialog.
     */
    private fun finishActivity() {
        // A failure in finish is swallowed so the dismiss below still runs.
        runCatching {
            activity?.finish()
        }
        // dismissAllowingStateLoss lets the dismissal go through even after the host has saved its
        // instance state.
        dismissAllowingStateLoss()
    }

}
