/*
 * Shows discounted plans from the PremiumViewModel that the host activity shares with this
 * fragment. When productListLiveData delivers a non-empty default list, each product gets
 * discounted price info, one product is selected, its prices are shown and the countdown starts.
 * countdownLiveData then keeps the timer text current. Continue, product selection and restore
 * each report a subscribe_click event through trackClick.
 */
package com.privimex.beloved.feature.premium

import android.os.Bundle
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.collection.ArrayMap
import androidx.fragment.app.activityViewModels
import app.billing.PaymentPriceFactory
import app.extensions.formatHms
import app.premium.model.PremiumWelcomeGiftBean
import app.track.EventTracker
import app.util.HtmlText
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.bean.response.canTrial
import com.privimex.beloved.bean.response.getAttributeValue
import com.privimex.beloved.bean.response.getDefaultProductList
import com.privimex.beloved.bean.response.getSelectedIndex
import com.privimex.beloved.bean.response.premium.SubscribeStyle19
import com.privimex.beloved.databinding.FragmentPremium20Binding
import com.privimex.beloved.feature.premium.model.PremiumViewModel
import com.privimex.beloved.ui.widget.premium.PremiumWelcomeGiftLayout
import dagger.hilt.android.AndroidEntryPoint

/**
 * Premium20: the discount page with a 24-hour countdown. The products come from the shared
 * activity view model; the countdown runs from the deadline that the view model keeps.
 */
@AndroidEntryPoint
class Premium20Fragment : Hilt_Premium20Fragment<FragmentPremium20Binding>() {

    companion object {
        fun newInstance(): Premium20Fragment = Premium20Fragment()
    }

    /**
     * Because the view model is scoped to the activity, selectedProduct and the countdown belong
     * to the same instance that sibling fragments use.
     */
    private val viewModel: PremiumViewModel by activityViewModels()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentPremium20Binding = FragmentPremium20Binding.inflate(inflater, container, false)

    override fun bindViews(binding: FragmentPremium20Binding) {
        setupViews(binding)
        observeViewModel()
    }

    override fun FragmentPremium20Binding.onBindingClick(v: View?) {
        // Only the continue button is routed through this click handler; the other views get their
        // own lambdas in setupViews. It sends two events, click_premium_full and a subscribe_click
        // with the detail continue.
        if (v == viewHeaderAuto) {
            startPurchase()
            EventTracker.trackEvent("click_premium_full", Bundle().apply { putString("click_detail", "continue") })
            trackClick("continue")
        }
    }

    private fun setupViews(binding: FragmentPremium20Binding) {
        binding.toolbar.setOnIconClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
            runCatching { trackClick("close") }
        }
        binding.viewBoxP001.setCallback { _, product -> selectProduct(product) }
        binding.viewHeaderAuto.setOnClickListener(this)

        val restoreText = getString(R.string.premium_restore_purchase)
        // If building the underlined HTML text throws, the plain restore string is shown without
        // the underline.
        binding.viewHeaderP.text = runCatching {
            HtmlText.from(restoreText).apply { whole().addSpan(UnderlineSpan()) }.build()
        }.getOrDefault(restoreText)
        binding.viewHeaderP.setOnClickListener {
            trackClick("restore")
            activity?.supportFragmentManager?.let { PremiumRestoreDialog.show(it) }
        }
        // The feature list is built locally by PaymentPriceFactory, not from the view model.
        bindFeatureStyle(PaymentPriceFactory.buildFeatureStyle())
    }

    private fun observeViewModel() {
        viewModel.productListLiveData.observe(viewLifecycleOwner) { response ->
            val products = getDefaultProductList(response).first
            // A null or empty list binds nothing and leaves the price views as they were.
            if (!products.isNullOrEmpty()) bindProducts(products)
        }
        viewModel.countdownLiveData.observe(viewLifecycleOwner) { seconds ->
            binding.productOfMonthTitle.text = formatHms(seconds ?: 0L)
        }
    }

    private fun bindProducts(products: List<PaymentProduct>) {
        for (product in products) {
            // priceInfo is replaced on the product objects themselves before selection, so the
            // priceDescStr that bindPrice reads is the discounted one.
            product.priceInfo = PaymentPriceFactory.buildDiscountedPriceInfo(product)
        }
        // A negative index falls back to the first product; for example, -1 becomes 0.
        val index = getSelectedIndex(products).takeIf { it >= 0 } ?: 0
        val selected = products[index]
        viewModel.selectedProduct = selected
        binding.viewBoxP001.visibility = View.VISIBLE
        binding.viewBoxP001.setDataAndSelect(products, index)
        bindPrice(selected)
        // The deadline is the view model's 24-hour one; it starts again from 24 hours once it has
        // passed.
        val remaining = viewModel.getCountdown()
        // The remaining time is shown at once, before the first countdownLiveData update arrives.
        binding.productOfMonthTitle.text = formatHms(remaining)
        viewModel.startCountdown(remaining)
    }

    private fun selectProduct(product: PaymentProduct?) {
        // A null product from the box callback is ignored, so it neither changes the selection nor
        // sends an event.
        product ?: return
        bindPrice(product)
        viewModel.selectedProduct = product
        // getAttributeValue of the chosen product becomes the click_detail sent with the event.
        trackClick(getAttributeValue(product))
    }

    private fun bindPrice(product: PaymentProduct) {
        binding.priceCurrent.text = product.payPriceStr
        val original = HtmlText.from(product.originalPriceStr)
        // whole() spans the full parsed text, and an empty original price gets no span.
        original.whole().addSpan(StrikethroughSpan())
        binding.priceDelete.text = original.build()
        binding.priceSale.text = product.discountRateStr
        binding.priceDescription.text = product.priceInfo?.priceDescStr
        // The start label is used only for a yearly product that can still trial; every other
        // product gets the pay label.
        binding.viewHeaderAuto.text = if (product.isYear() && canTrial(product)) {
            getString(R.string.premium_subscription_start)
        } else {
            getString(R.string.premium_subscription_pay)
        }
    }

    private fun bindFeatureStyle(style: SubscribeStyle19?) {
        // With no context or no style, nothing is bound. A null or empty desc sets the title but
        // returns before the old feature rows are cleared.
        val ctx = context ?: return
        style ?: return
        binding.keyFeatures.text = style.title
        val beans = style.desc?.map { PremiumWelcomeGiftBean(null, it) }
        if (beans.isNullOrEmpty()) return
        // The earlier rows are cleared first, so binding again does not duplicate the features.
        binding.recommendedView.removeAllViews()
        beans.forEach { bean ->
            val item = PremiumWelcomeGiftLayout(ctx)
            item.setData(bean)
            item.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            binding.recommendedView.addView(item)
        }
    }

    private fun startPurchase() {
        // When the fragment is detached, no purchase starts, but the caller still sends both click
        // events.
        activity?.let { viewModel.launchPurchase(it) }
    }

    private fun trackClick(detail: String) {
        // The outer runCatching drops any tracking failure, so a click can never crash through
        // analytics.
        runCatching {
            // An empty map is used when the params can't be built, so the click is still tracked.
            val params = runCatching { viewModel.analyticsParams() }.getOrElse { ArrayMap() }
            params["click_detail"] = detail
            EventTracker.trackEventWithParams("subscribe_click", params)
        }
    }
}
