/*
 * Shows a premium offer sheet that is styled from the activity-scoped PremiumViewModel's profile
 * style id and priced from its product list. bindViews first styles the views and wires up the
 * clicks, then observes products so the yearly price and the trial footnote rebind on each
 * emission. A banner click starts a purchase, a price-text click opens the plan list screen, and a
 * shadow click closes the sheet; each of these clicks also sends analytics events. newInstance
 * passes an optional flag that hides the price text entirely.
 */
package com.privimex.beloved.feature.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.bean.response.getCurrencyCodeOrDefault
import com.privimex.beloved.bean.response.getDefaultProductList
import com.privimex.beloved.databinding.ActivityPremium01Binding
import com.privimex.beloved.feature.premium.model.PremiumViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.ColorParser
import app.extensions.ResourceUtils
import app.track.EventTracker

@AndroidEntryPoint
class Premium01Fragment : Hilt_Premium01Fragment<ActivityPremium01Binding>() {

    private val viewModel: PremiumViewModel by activityViewModels()
    /**
     * Lazy so the arguments are read on first use, after newInstance has attached them.
     */
    private val hideViewAllPlan: Boolean by lazy { readHideViewAllPlanArg(this) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityPremium01Binding {
        return ActivityPremium01Binding.inflate(inflater, container, false)
    }

    fun setupView(binding: ActivityPremium01Binding) {
        binding.shadowContainer.setOnClickListener { onCloseClick(this, it) }

        // 根据 planType 设置样式
        if (viewModel.fullProfileStyleId() == 7) {
            this.binding.badgeImage.setImageResource(R.drawable.ic_premium_expire)
            this.binding.descriptionText.text = getString(R.string.premium_description)
            this.binding.titleText.isVisible = false
        } else {
            this.binding.badgeImage.setImageResource(R.drawable.ic_premium_tried)
            this.binding.descriptionText.text = getString(R.string.premium_description)
            this.binding.titleText.isVisible = true
        }

        // 设置点击监听
        binding.bannerLayout.setOnClickListener(this)
        binding.priceText.setOnClickListener(this)
        // The hide flag overrides try-out mode; otherwise the price link shows only while
        // tryOutMode is true.
        if(hideViewAllPlan){
            binding.priceText.isVisible = false
        } else {
            binding.priceText.isVisible = viewModel.tryOutMode
        }
    }

    /**
     * Matches the clicked view by identity against the listeners set in setupView; any other view
     * does nothing.
     */
    override fun ActivityPremium01Binding.onBindingClick(view: View?) {
        when (view) {
            binding.bannerLayout -> {
                // 订阅
                startPurchase()

                val bundle = Bundle().apply {
                    putString("click_detail", "continue")
                }
                EventTracker.trackEvent("click_premium_full", bundle)
                trackSubscribeClick("continue")
            }
            binding.priceText -> {
                // 打开 PremiumWrapperActivity 显示计划列表
                activity?.let {
                    // Needs a hosting activity; if the fragment is detached, no screen opens, but
                    // the click is still tracked.
                    PremiumWrapperActivity.start(
                        it,
                        viewModel.getPaymentOrder(),
                        -3
                    )
                }
                trackSubscribeClick("view_all_plan")
            }
        }
    }

    override fun bindViews(binding: ActivityPremium01Binding) {
        // Styling and listeners are set before observing, since LiveData delivers an existing
        // product list immediately once the observer is active.
        setupView(this.binding)
        observeProducts()
    }

    /**
     * 观察产品列表，绑定价格
     */
    private fun observeProducts() {
        // Only the first element of the pair is used; a null or empty list leaves the previously
        // bound prices on screen.
        viewModel.productListLiveData.observe(this) { response ->
            val products = getDefaultProductList(response).first
            if (!products.isNullOrEmpty()) {
                bindProductPrices(products)
            }
        }
    }


    fun bindProductPrices(products: List<PaymentProduct>) {
        if (products.isEmpty()) return

        // 循环一次 products，取 year 类型的产品
        val yearProduct = products.firstOrNull { it.isYear() }
        val yearContent = yearProduct?.paymentProductContent
        val tryOutDays = yearContent?.tryOutDays ?: 7
        val formattedPrice = ResourceUtils.formatPrice(yearProduct?.payPriceD ?: 0.0)
        val currencyCode = getCurrencyCodeOrDefault(yearProduct)
        val priceText = ColorParser.applyCurrency(
            getString(R.string.subscription_year_price, tryOutDays.toString(), formattedPrice),
            currencyCode
        )
        binding.originalPriceText.text = priceText

        // 脚注：取第一个元素的 hasTried
        val firstProduct = products.firstOrNull()
        val hasTried = firstProduct?.hasTried ?: false
        binding.footnoteText.text = if (hasTried) {
            getString(R.string.premium_trial_footnote_with)
        } else {
            getString(R.string.premium_trial_footnote_without)
        }
    }

    private fun startPurchase() {
        // A detached fragment has no activity, so no purchase starts.
        activity?.let { viewModel.launchPurchase(it) }
    }

    private fun trackSubscribeClick(clickDetail: String) {
        // Both the params lookup and the send are wrapped, so analytics failures cannot break the
        // click; if analyticsParams throws, an empty ArrayMap is used instead.
        runCatching {
            val params = runCatching { viewModel.analyticsParams() }.getOrDefault(ArrayMap())
            params["click_detail"] = clickDetail
            EventTracker.trackEventWithParams("subscribe_click", params)
        }
    }

    private fun onCloseClick(fragment: Premium01Fragment, view: View) {
        // Closing goes through the activity's back dispatcher, so registered back callbacks run
        // just as they would for a system back press, before the close events are tracked.
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        val bundle = Bundle().apply {
            putString("click_detail", "close")
        }
        EventTracker.trackEvent("click_premium_full", bundle)
        fragment.trackSubscribeClick("close")
    }

    companion object {

        private fun readHideViewAllPlanArg(fragment: Premium01Fragment): Boolean {
            // A missing key and missing arguments both resolve to false.
            return fragment.arguments?.getBoolean("key_payment_hide_view_all_plan", false) ?: false
        }

        fun newInstance(hideViewAllPlan: Boolean?): Premium01Fragment {
            val args = Bundle().apply {
                // A null flag writes no key, and readHideViewAllPlanArg then reads that as false.
                hideViewAllPlan?.let {
                    putBoolean("key_payment_hide_view_all_plan", it)
                }
            }
            return Premium01Fragment().apply {
                arguments = args
            }
        }
    }
}
