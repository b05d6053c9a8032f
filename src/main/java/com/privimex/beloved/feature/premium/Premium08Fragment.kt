/*
 * Shows a premium subscription screen. It observes a product list from an activity-scoped
 * PremiumViewModel, fills in each product's price info, picks a selected product and hands the
 * list to the discount selector. The choice is stored in the view model so the continue button can
 * start a purchase. Both the first load and later selector picks go through bindProductInfo, so
 * the button label follows the current product. Close, continue, restore and product clicks are
 * reported to EventTracker, and a DailyRewardEvent from EventBus finishes the host activity.
 */
package com.privimex.beloved.feature.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.collection.ArrayMap
import androidx.fragment.app.activityViewModels
import app.billing.PaymentPriceFactory
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.bean.response.canTrial
import com.privimex.beloved.bean.response.getAttributeValue
import com.privimex.beloved.bean.response.getDefaultProductList
import com.privimex.beloved.bean.response.getSelectedIndex
import com.privimex.beloved.bean.response.premium.SubscribeStyle19
import com.privimex.beloved.databinding.FragmentPremium08Binding
import com.privimex.beloved.feature.premium.model.PremiumViewModel
import com.privimex.beloved.ui.widget.premium.PremiumWelcomeGiftLayout
import org.greenrobot.eventbus.Subscribe
import events.DailyRewardEvent
import app.premium.model.PremiumWelcomeGiftBean
import app.track.EventTracker

/**
 * Premium 08 高级会员订阅页。
 */
class Premium08Fragment : Hilt_Premium08Fragment<FragmentPremium08Binding>() {
    /**
     * Scoped to the host activity, so selectedProduct written here lives on the activity's
     * instance rather than this fragment's.
     */
    private val viewModel: PremiumViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPremium08Binding {
        return FragmentPremium08Binding.inflate(inflater, container, false)
    }

    /**
     * Listeners and welcome gifts are set up in initViews before observeProducts starts delivering
     * lists.
     */
    override fun bindViews(binding: FragmentPremium08Binding) {
        initViews(binding)
        setupViews()
        observeProducts()
    }

    private fun initViews(binding: FragmentPremium08Binding) {
        binding.navigationView.setOnIconClickListener {
            finishSafely()
            // Closing runs first, and tracking is wrapped in runCatching, so an analytics failure
            // can neither stop the close nor escape the click handler.
            runCatching {
                val clickBundle = Bundle().apply {
                    putString("click_detail", "close")
                }
                EventTracker.trackEvent("click_premium_full", clickBundle)
                trackSubscribeClick("close")
            }
        }
        binding.continueButton.setOnClickListener(this)
        // Selector callback: it updates the labels, stores the pick for the purchase and reports
        // the product's attribute value as the click detail.
        binding.productDiscount.setCallback { _, product ->
            bindProductInfo(product)
            viewModel.selectedProduct = product
            trackSubscribeClick(getAttributeValue(product))
        }
        binding.title2.setOnClickListener {
            trackSubscribeClick("restore")
            showRestoreDialog()
        }
        // Gifts come from the view model's fallback styles, not from the product list, so they can
        // appear before any products load.
        showFirstWelcomeGift(viewModel.subscribeStyleFallbacks())
    }

    private fun setupViews() = Unit

    private fun observeProducts() {
        // A null or empty list leaves the selector untouched.
        viewModel.productListLiveData.observe(this) { listResponse ->
            val (products) = getDefaultProductList(listResponse)
            if (!products.isNullOrEmpty()) {
                showProducts(products)
            }
        }
    }

    private fun showRestoreDialog() {
        activity?.let {
            PremiumRestoreDialog.show(it.supportFragmentManager)
        }
    }

    override fun FragmentPremium08Binding.onBindingClick(view: View?) {
        // This function is an extension on the binding, so continueButton here is the binding's
        // own property.
        if (view == continueButton) {
            // The purchase is launched before any analytics work.
            launchPurchase()

            val clickBundle = Bundle().apply {
                putString("click_detail", "continue")
            }
            EventTracker.trackEvent("click_premium_full", clickBundle)
            trackSubscribeClick("continue")
        }
    }

    private fun launchPurchase() {
        activity?.let {
            viewModel.launchPurchase(it)
        }
    }

    private fun bindProductInfo(product: PaymentProduct) {
        // Picks the button label: trial text when the product allows a trial, otherwise the
        // get-started text.
        val canTrial = canTrial(product)

        if (canTrial) {
            binding.continueButton.text = getString(R.string.trialPeriodButton)
        } else {
            binding.continueButton.text = getString(R.string.GET_STARTED)
        }

        binding.title1.text = if (canTrial) getString(R.string.cancelSubscriptionStringNoTrial) else getString(R.string.cancelSubscriptionStringNoTrial)
    }

    private fun showFirstWelcomeGift(styles: List<SubscribeStyle19>?) {
        if (styles.isNullOrEmpty()) {
            return
        }
        // Takes the first style with a non-empty desc. If none has one, gift is null and
        // showWelcomeGift returns without touching the layout.
        val gift = styles.find { !it.desc.isNullOrEmpty() }
        showWelcomeGift(gift)
    }

    private fun showProducts(products: List<PaymentProduct>) {
        if (products.isEmpty()) {
            return
        }

        products.applyPriceInfo()
        // A negative index, meaning no product is marked, falls back to the first product: -1
        // becomes 0. The list is non-empty here, so index 0 exists.
        var selectedIndex = getSelectedIndex(products)
        if (selectedIndex < 0) {
            selectedIndex = 0
        }

        val selectedProduct = products[selectedIndex]
        // Set before setProducts, so the view model holds a product even if the user never taps
        // the selector.
        viewModel.selectedProduct = selectedProduct
        binding.productDiscount.apply {
            visibility = View.VISIBLE
            setProducts(products, selectedIndex)
        }
        bindProductInfo(selectedProduct)
    }

    private fun List<PaymentProduct>.applyPriceInfo() {
        for (product in this) {
            // Overwrites each product's priceInfo in place, so the selector receives objects that
            // already carry their discounted prices.
            product.priceInfo = PaymentPriceFactory.buildDiscountedPriceInfo(product)
        }
    }

    @Subscribe
    fun onRestoreSuccessEvent(event: DailyRewardEvent) {
        activity?.finish()
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    private fun finishSafely() {
        // Sends the close through the back dispatcher so registered back callbacks run. It does
        // nothing when the fragment is detached.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun trackSubscribeClick(detail: String) {
        runCatching {
            // The inner runCatching falls back to an empty ArrayMap when building the params
            // throws, so the click detail is still sent. The outer one keeps any tracking error
            // from reaching the caller.
            val params = runCatching {
                viewModel.analyticsParams()
            }.getOrDefault(ArrayMap())
            params["click_detail"] = detail
            EventTracker.trackEventWithParams("subscribe_click", params)
        }
    }

    private fun showWelcomeGift(gift: SubscribeStyle19?) {
        // Returns early when detached, since the gift views need a context.
        val context = context ?: return
        val desc = gift?.desc
        // Each desc entry becomes one bean, with null as the first argument and the entry as the
        // second.
        val welcomeGifts = desc?.map { item ->
            PremiumWelcomeGiftBean(null, item)
        }

        if (welcomeGifts.isNullOrEmpty()) {
            return
        }

        binding.linearLayout.apply {
            // Clears earlier rows so a repeat call replaces the gifts instead of appending to
            // them.
            removeAllViews()
            welcomeGifts.forEach {
                val view = PremiumWelcomeGiftLayout(context)
                view.setData(it)
                val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                view.layoutParams = lp
                addView(view)
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment carries no Bundle state.
         */
        fun newInstance(): Premium08Fragment = Premium08Fragment()
    }
}
