/*
 * Shows the last step of the subscription-cancel flow: a title built from the subscription end
 * time, plus a choice between keeping and cancelling. Tapping messageText logs "keep" and finishes
 * the host activity. Tapping shapeButton logs "cancel" and invokes the callback the host
 * registered in ResponseCache under TAG with RESULT_CANCEL; in ManageSubscriptionActivity that
 * callback calls fetchOrderUuid. Click routing only works because setupViews makes this fragment
 * the listener of both views, and onBindingClick then dispatches on which view was tapped.
 */
package com.privimex.beloved.feature.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.cache.ResponseCache
import app.extensions.ActivityTransitions
import app.extensions.ResourceUtils
import app.track.EventTracker
import com.privimex.beloved.R
import com.privimex.beloved.databinding.FragmentCancelSubscriptionSeeYouBinding
import com.privimex.beloved.feature.base.SimpleFragment
import com.privimex.beloved.feature.subscription.viewmodel.ManageSubscriptionViewModel

class CancelSubscriptionSeeYouFragment :
    SimpleFragment<FragmentCancelSubscriptionSeeYouBinding>() {
    /**
     * Scoped to the activity, so formatEndTime reads the same state that
     * ManageSubscriptionActivity and the other cancel steps load and observe.
     */
    private val viewModel: ManageSubscriptionViewModel by activityViewModels()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCancelSubscriptionSeeYouBinding {
        return FragmentCancelSubscriptionSeeYouBinding.inflate(inflater, container, false)
    }

    override fun bindViews(binding: FragmentCancelSubscriptionSeeYouBinding) {
        setupViews(binding)
        setupEmptyState()
        setupPlaceholder()
    }

    /**
     * Receives only the clicks on views whose listener was set to this fragment in setupViews; the
     * navigation back icon uses its own lambda instead.
     */
    override fun FragmentCancelSubscriptionSeeYouBinding.onBindingClick(view: View?) {
        when (view) {
            messageText -> {
                trackCancelClick("keep")
                finishHost()
            }

            shapeButton -> {
                trackCancelClick("cancel")
                logCancelClick()
            }
        }
    }

    fun setupViews(binding: FragmentCancelSubscriptionSeeYouBinding) = with(binding) {
        navigationView.showTitle(ResourceUtils.getString(R.string.subs_cancel_see_you_title))
        navigationView.setOnIconClickListener {
            trackCancelClick("back")
            // Goes through the back dispatcher rather than calling finish directly, so any back
            // handling registered with the activity applies first.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.messageText.setOnClickListener(this@CancelSubscriptionSeeYouFragment)
        binding.shapeButton.setOnClickListener(this@CancelSubscriptionSeeYouFragment)
        binding.titleText.text =
            getString(R.string.subs_cancel_see_you_content, viewModel.formatEndTime())
    }

    private fun setupEmptyState() {
    }

    private fun setupPlaceholder() {
    }

    private fun trackScreenEntry() {
        // An exception from the tracker is caught and dropped, so analytics cannot crash fragment
        // creation.
        runCatching {
            EventTracker.trackSimpleEvent("enter_manage_sub_cancel")
        }
    }

    private fun trackCancelClick(detail: String) {
        runCatching {
            EventTracker.trackEventWithParam(
                "click_manage_sub_cancel",
                "click_detail",
                detail
            )
        }
    }

    // Reports the cancel choice back to the host activity through the registered callback.
    private fun logCancelClick() {
        // If no callback is registered under TAG, for example after the host's onDestroy removed
        // it, the safe call turns the tap into tracking only.
        ResponseCache.instance.getCallback(TAG)?.onResult(TAG, RESULT_CANCEL, null)
    }

    private fun finishHost() {
        activity?.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityTransitions.applySharedAxisTransitions(this)
        trackScreenEntry()
    }

    companion object {
        /**
         * Serves both as the fragment-manager tag and as the ResponseCache key, and the activity
         * uses this same constant for both lookups.
         */
        const val TAG: String = "CancelSubscriptionSeeYouFragment"
        const val RESULT_CANCEL: Int = 1

        fun newInstance(): CancelSubscriptionSeeYouFragment {
            return CancelSubscriptionSeeYouFragment()
        }
    }
}
