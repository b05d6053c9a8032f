/*
 * Shows the user's current subscription plan and lets them keep it or go on to cancel it. On
 * creation it applies transitions and logs an entry event. When the binding is ready it sets up
 * the navigation bar, the plan list and two labels, shows the progress indicator, and asks the
 * activity-scoped view model to query purchases. Each plan list the view model emits goes to
 * onPlansChanged, which hides the indicator and hands only the first plan to bindPlan, which fills
 * the adapter and decides whether the labels are visible. The "keep" label finishes the activity,
 * and the "cancel" label logs a click and notifies a callback held in ResponseCache.
 */
package com.privimex.beloved.feature.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels

import app.cache.ResponseCache
import app.extensions.applySharedAxisTransitions
import app.extensions.dpToPx
import app.track.EventTracker
import app.util.ViewUtils

import com.privimex.beloved.R
import com.privimex.beloved.bean.response.SubscriptionPlan
import com.privimex.beloved.bean.response.toBelovedPremiumBean
import com.privimex.beloved.core.recycler.layoutmanager.LinearLayoutManagerWrapper
import com.privimex.beloved.databinding.FragmentManagerSubscriptionBinding
import com.privimex.beloved.extension.disableItemAnimations
import com.privimex.beloved.feature.base.SimpleFragment
import com.privimex.beloved.feature.premium.decoration.PremiumProductPriceItemDecoration
import com.privimex.beloved.feature.subscription.adapter.ManageSubscriptionAdapter
import com.privimex.beloved.feature.subscription.viewmodel.ManageSubscriptionViewModel

@StabilityInferred(parameters = 0)
class ManageSubscriptionFragment : SimpleFragment<FragmentManagerSubscriptionBinding>() {

    companion object {

        fun newInstance(): ManageSubscriptionFragment {
            return ManageSubscriptionFragment()
        }
    }

    /**
     * activityViewModels scopes this to the host activity, so the instance outlives this fragment
     * and is shared with anything else in that activity that asks for the same type.
     */
    private val viewModel by activityViewModels<ManageSubscriptionViewModel>()

    /**
     * Created on first access in setupView and reused afterwards, so bindPlan writes into the same
     * adapter the list displays.
     */
    val adapter by lazy {
        ManageSubscriptionAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySharedAxisTransitions()
        logEnterEvent()
    }

    /**
     * Views and listeners are set before data is requested and observed, so the first emitted plan
     * always finds the adapter attached; LiveData also delivers its latest value when the observer
     * becomes active.
     */
    override fun bindViews(binding: FragmentManagerSubscriptionBinding) {
        setupView(binding)
        initData()
        observeViewModel()
    }

    fun setupView(binding: FragmentManagerSubscriptionBinding) {
        binding.navigationBar.apply {
            showTitle(getString(R.string.manage_subscription))
            setOnIconClickListener(::handleBackClick)
        }

        binding.planList.apply {
            layoutManager = LinearLayoutManagerWrapper(context)
            // Spacing of 8 dp is converted to pixels for the decoration.
            addItemDecoration(PremiumProductPriceItemDecoration(8.dpToPx()))
            // The qualified this is needed because inside apply a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@ManageSubscriptionFragment.adapter
            disableItemAnimations()
        }

        // The fragment itself is the listener for both labels; onBindingClick tells them apart.
        binding.actionLabel.setOnClickListener(this)
        binding.priceLabel.setOnClickListener(this)
    }

    private fun initData() {
        showContent()
        viewModel.querySubscriptionPurchaseList()
    }

    private fun observeViewModel() {
        viewModel.getPlansLiveData().observe(this, ::onPlansChanged)
    }

    override fun FragmentManagerSubscriptionBinding.onBindingClick(view: View?) {
        // Matches the clicked view by identity against the two labels; any other view does
        // nothing.
        when (view) {
            actionLabel -> {
                logClickEvent("keep")
                closeActivity()
            }
            priceLabel -> {
                logClickEvent("cancel")
                logPageView()
            }
        }
    }

    /**
     * A null plan changes nothing. If conversion yields null, both labels are hidden and the list
     * keeps whatever rows it had. A nullable showButton counts as false, so null or false hides
     * both labels and only true shows them.
     */
    fun bindPlan(plan: SubscriptionPlan?) {
        if (plan == null) return
        val beloved = plan.toBelovedPremiumBean()
        beloved?.let {
            adapter.setData(listOf(beloved))
        }
        if (beloved == null) {
            binding.actionLabel.visibility = View.GONE
            binding.priceLabel.visibility = View.GONE
            return
        }
        binding.actionLabel.visibility =
            if (plan.showButton == true) View.VISIBLE else View.GONE
        binding.priceLabel.visibility =
            if (plan.showButton == true) View.VISIBLE else View.GONE
    }


    /**
     * Hides the indicator for every emission, including null or empty, so the spinner stops even
     * when there is nothing to show. With three plans, only plans[0] is bound.
     */
    private fun onPlansChanged(plans: List<SubscriptionPlan>?) {
        hideContent()
        if (plans != null && plans.isNotEmpty()) {
            bindPlan(plans.first())
        }
    }

    private fun handleBackClick() {
        logClickEvent("back")
        // A detached fragment has no activity, and the call is then skipped.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun closeActivity() {
        activity?.finish()
    }

    private fun showContent() {
        ViewUtils.setAllVisibility(View.VISIBLE, binding.progressIndicator)
    }

    private fun hideContent() {
        ViewUtils.setAllVisibility(View.GONE, binding.progressIndicator)
    }

    private fun logEnterEvent() {
        // runCatching discards any exception from the tracker, so logging can't break onCreate or
        // a click handler.
        runCatching {
            EventTracker.trackSimpleEvent("enter_manage_sub_index")
        }
    }

    private fun logClickEvent(detail: String) {
        runCatching {
            EventTracker.trackEventWithParam("click_manage_sub_index", "click_detail", detail)
        }
    }

    // Notifies the callback registered for this screen, if any
    private fun logPageView() {
        // The class name is both the lookup key and the first argument; if no callback is
        // registered the safe call makes this a no-op.
        ResponseCache.instance.getCallback("ManageSubscriptionFragment")?.onResult("ManageSubscriptionFragment", 1, null)
    }

    /**
     * The view is inflated without attaching, since the fragment's view is added to the container
     * by the fragment framework.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentManagerSubscriptionBinding {
        return FragmentManagerSubscriptionBinding.inflate(inflater, parent, false)
    }
}
