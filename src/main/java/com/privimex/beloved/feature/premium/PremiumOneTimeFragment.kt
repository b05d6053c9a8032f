/*
 * Shows a single-product premium offer with a switch between trial and direct purchase. The switch
 * writes the view model's tryOutMode. Both that switch and each product-list update run
 * bindDefaultProduct, which picks the default product from the current list, stores it as the
 * selected product and renders it. The headline texts come from the first product rendered and
 * then stay fixed, while the product card and footnote refresh each time. Tapping the footer
 * launches the purchase of the selected product, and clicks are reported through EventTracker.
 */
package com.privimex.beloved.feature.premium

import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.billing.PaymentPriceFactory
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.bean.response.getDefaultPaymentProduct
import com.privimex.beloved.databinding.FragmentPremiumOneTimeBinding
import com.privimex.beloved.feature.base.SimpleFragment
import com.privimex.beloved.feature.premium.model.PremiumViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.track.EventTracker
import app.util.HtmlText

@AndroidEntryPoint
class PremiumOneTimeFragment : Hilt_PremiumOneTimeFragment<FragmentPremiumOneTimeBinding>() {

    /**
     * Set after the first product is rendered, so the subtitle, description and title keep that
     * product's prices for the fragment's lifetime.
     */
    private var priceInitialized = false
    private val viewModel: PremiumViewModel by activityViewModels()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPremiumOneTimeBinding {
        return FragmentPremiumOneTimeBinding.inflate(inflater, container, false)
    }

    fun bindListeners(binding: FragmentPremiumOneTimeBinding) {
        binding.navigationView.setOnIconClickListener {
            // Finishes the activity directly instead of going back through the dispatcher.
            activity?.finish()
            trackSubscribeClick("close")
        }
        binding.autoRenewSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.tryOutMode = isChecked
            bindDefaultProduct()
            trackSubscribeClick("free_switch")
        }
        // The fragment itself is the listener, and footer taps are handled in onBindingClick.
        binding.footerLayout.setOnClickListener(this)
    }

    override fun FragmentPremiumOneTimeBinding.onBindingClick(v: View?) {
        when {
            v == footerLayout -> {
                startPurchase()
                // The reported detail depends on the mode at tap time and is sent after the
                // purchase has been started.
                if (viewModel.tryOutMode) {
                    trackSubscribeClick("start_free_trial")
                } else {
                    trackSubscribeClick("continue")
                }
            }
        }
    }

    override fun bindViews(binding: FragmentPremiumOneTimeBinding) {
        bindListeners(binding)
        observeProducts()
    }

    private fun observeProducts() {
        viewModel.productListLiveData.observe(this, Observer {
            bindDefaultProduct()
        })
    }

    private fun bindDefaultProduct() {
        val paymentProductList: List<PaymentProduct>? = viewModel.tryOutOrDirectProducts()
        // When no default product is found, the selection and rendered product stay as they were,
        // but the switch and toggle visibility are still refreshed.
        val defaultProduct = getDefaultPaymentProduct(paymentProductList)
        if (defaultProduct != null) {
            viewModel.selectedProduct = defaultProduct
            applyProduct(defaultProduct)
        }
        val supportFreeTrial = viewModel.fullProfileStyleId()
        // Setting the value the switch already holds does not fire its change listener. A
        // differing value fires it once, and the second pass finds them equal, so the sync does
        // not loop.
        binding.autoRenewSwitch.isChecked = viewModel.tryOutMode
        // The toggle shows only for a style id above 1. For example, 1 hides it and 2 shows it.
        binding.toggleLayout.visibility = if (supportFreeTrial > 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun applyProduct(paymentProduct: PaymentProduct?) {
        if (paymentProduct == null) return
        // Price info is rebuilt on every call, even after the headline texts have been fixed.
        paymentProduct.priceInfo = PaymentPriceFactory.buildPriceInfo(paymentProduct, false, false)
        if (!priceInitialized) {
            priceInitialized = true
            binding.subtitleText.text =
                getString(R.string.premium_one_time_discount, paymentProduct.discountRateStr)
            val originalPriceText =
                getString(R.string.premium_original_price, paymentProduct.originalPriceStr)
            val strikeSpan = HtmlText.from(originalPriceText)
            strikeSpan.all().setSpan(StrikethroughSpan())
            binding.descriptionText.text = strikeSpan.build()
            binding.titleText.text =
                getString(R.string.premium_price_after_trial_with_symbol, paymentProduct.payPriceStr)
        }
        // The product card and footnote update on every call, so they follow the switch.
        binding.premiumLayout.setData(paymentProduct)
        updateActionText()
    }

    private fun updateActionText() {
        binding.footnoteText.text = if (viewModel.tryOutMode) {
            getString(R.string.premium_one_time_start)
        } else {
            getString(R.string.premium_try_one_week_free)
        }
    }

    private fun startPurchase() {
        activity?.let {
            viewModel.launchPurchase(it)
        }
    }

    private fun trackSubscribeClick(detail: String) {
        // Any failure while building or sending the event is swallowed, so analytics cannot break
        // the click handlers.
        kotlin.runCatching {
            // Falls back to an empty map when the base parameters can't be built
            val params = kotlin.runCatching { viewModel.analyticsParams() }.getOrDefault(ArrayMap())
            params.put("click_detail", detail)
            EventTracker.trackEventWithParams("subscribe_click", params)
        }
    }

    companion object
}
