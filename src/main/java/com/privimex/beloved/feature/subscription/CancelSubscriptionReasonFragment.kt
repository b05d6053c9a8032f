/*
 * Shows a cancellation questionnaire whose reasons come from the activity-scoped
 * ManageSubscriptionViewModel, and each tap in the adapter writes the adapter's current selection
 * back into the view model. The continue button (optionLayout) starts disabled. An observer of the
 * view model's answers LiveData enables it while that list is non-empty. Pressing it logs the
 * click, has the view model post the questionnaire record, and then calls the callback
 * ResponseCache holds for this screen's name. bindViews must bind the content before observing, or
 * the initial disable would override an already delivered non-empty state.
 */
package com.privimex.beloved.feature.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.cache.ResponseCache
import com.privimex.beloved.R
import com.privimex.beloved.core.recycler.layoutmanager.LinearLayoutManagerWrapper
import com.privimex.beloved.databinding.FragmentCancelSubscriptionReasonBinding
import com.privimex.beloved.extension.disableItemAnimations
import com.privimex.beloved.feature.base.SimpleFragment
import com.privimex.beloved.feature.premium.decoration.PremiumProductPriceItemDecoration
import com.privimex.beloved.feature.subscription.adapter.CancelSubscriptionReasonMultiAdapter
import com.privimex.beloved.feature.subscription.viewmodel.ManageSubscriptionViewModel
import app.extensions.ResourceUtils
import app.extensions.applySharedAxisTransitions
import app.subscription.CancelSubscriptionReasonBean
import app.track.EventTracker

class CancelSubscriptionReasonFragment :
    SimpleFragment<FragmentCancelSubscriptionReasonBinding>() {

    companion object {
        fun create(): CancelSubscriptionReasonFragment = CancelSubscriptionReasonFragment()
    }

    private val viewModel: ManageSubscriptionViewModel by activityViewModels()

    /**
     * Cleared and refilled on every bindContent, so rebinding the view never duplicates reasons.
     */
    private val selectedReasons = ArrayList<CancelSubscriptionReasonBean>()

    /**
     * lazy keeps one adapter instance across view recreations.
     */
    private val adapter: CancelSubscriptionReasonMultiAdapter by lazy {
        CancelSubscriptionReasonMultiAdapter()
    }

    private fun onReady() {
    }

    private fun observeReasons() {
        // Uses the fragment itself as lifecycle owner, and each emission toggles the continue
        // button.
        viewModel.getAnswersLiveData().observe(this) { updateEmptyState(it) }
    }

    private fun logScreenEnter() {
        runCatching {
            EventTracker.trackSimpleEvent("enter_manage_sub_questionnaire")
        }
    }

    private fun logClickEvent(clickDetail: String) {
        // Sends a single parameter, unlike the discount screen's parameter map.
        runCatching {
            EventTracker.trackEventWithParam(
                "click_manage_sub_questionnaire",
                "click_detail",
                clickDetail
            )
        }
    }

    private fun navigateBack() {
        logClickEvent("back")
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun submitAnswer() {
        // The record is posted before the callback is notified.
        viewModel.postQuestionnaireRecord()
        // Notifies the callback registered for this screen
        ResponseCache.instance.getCallback("CancelSubscriptionReasonFragment")
            ?.onResult("CancelSubscriptionReasonFragment", 1, null)
    }

    private fun updateEmptyState(items: List<CancelSubscriptionReasonBean>?) {
        // Null and empty lists both disable the button, so it is enabled only when at least one
        // answer is present.
        if (!items.isNullOrEmpty()) {
            binding.optionLayout.enable()
        } else {
            binding.optionLayout.disable()
        }
    }

    private fun onReasonSelected(position: Int, item: CancelSubscriptionReasonBean) {
        // position and item are ignored, and each tap replaces the answers with the adapter's full
        // current selection.
        viewModel.setAnswers(adapter.getSelectedItems())
    }

    private fun bindContent(binding: FragmentCancelSubscriptionReasonBinding) {
        binding.navigationView.apply {
            showTitle(getString(R.string.activity_cancel_sub_discount_title))
            setOnIconClickListener { navigateBack() }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManagerWrapper(context)
            addItemDecoration(
                PremiumProductPriceItemDecoration(
                    ResourceUtils.dp(12)
                )
            )
            adapter = this@CancelSubscriptionReasonFragment.adapter
            disableItemAnimations()
        }

        selectedReasons.clear()
        selectedReasons.addAll(viewModel.getQuestionnaire())
        adapter.submitItems(selectedReasons)
        adapter.setOnItemClickListener { position, item ->
            onReasonSelected(position, item)
        }

        binding.optionLayout.setOnClickListener(this)
        // Stays disabled until the observer sees a non-empty answer list.
        binding.optionLayout.disable()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySharedAxisTransitions()
        logScreenEnter()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCancelSubscriptionReasonBinding {
        return FragmentCancelSubscriptionReasonBinding.inflate(inflater, container, false)
    }

    override fun bindViews(binding: FragmentCancelSubscriptionReasonBinding) {
        bindContent(binding)
        observeReasons()
        onReady()
    }

    override fun FragmentCancelSubscriptionReasonBinding.onBindingClick(targetView: View?) {
        // Only optionLayout is handled here, and every other view is ignored.
        if (targetView == optionLayout) {
            logClickEvent("continue")
            submitAnswer()
        }
    }
}
