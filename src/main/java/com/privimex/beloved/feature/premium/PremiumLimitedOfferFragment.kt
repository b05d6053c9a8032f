/*
 * Shows a time-limited discounted subscription offer that shares its PremiumViewModel with the
 * host activity. When the product list arrives, it binds the default product's struck-through
 * original price, its discount price and a bold subtitle, then starts the view model's countdown
 * from the remaining seconds. Each countdown tick recolours and rewrites the timer. At zero the
 * activity finishes unless the purchase button was pressed, and after a purchasing update an
 * expired offer closes half a second later.
 */
package com.privimex.beloved.feature.premium

import android.graphics.Typeface
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.bean.response.getDefaultPaymentProduct
import com.privimex.beloved.bean.response.getDefaultProductList
import com.privimex.beloved.databinding.FragmentPremiumLimitedOfferBinding
import com.privimex.beloved.feature.premium.model.PremiumViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.splitTimeParts
import app.extensions.getColor
import app.track.EventTracker
import app.util.HtmlText
import app.util.MainHandler

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class PremiumLimitedOfferFragment(
) : Hilt_PremiumLimitedOfferFragment<FragmentPremiumLimitedOfferBinding>() {
    private val viewModel: PremiumViewModel by activityViewModels()
    /**
     * Set by the purchase button and cleared by scheduleClose; while it is set, a countdown
     * reaching zero leaves the activity open.
     */
    private var continueClicked = false

    companion object {}

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentPremiumLimitedOfferBinding {
        return FragmentPremiumLimitedOfferBinding.inflate(inflater, container, false)
    }

    fun setupListeners(
        binding: FragmentPremiumLimitedOfferBinding
    ) {
        // Not now finishes the whole host activity, not only this fragment.
        binding.footerText.setOnClickListener {
            activity?.finish()
            trackClick("not_now")
        }
        binding.buttonLayout.setOnClickListener(this)
    }

    override fun FragmentPremiumLimitedOfferBinding.onBindingClick(view: View?) {
        if (view == buttonLayout) {
            // The flag is raised before billing starts, so an expiry during the purchase flow does
            // not finish the activity.
            continueClicked = true
            launchBilling()
            trackClick("continue")
        }
    }

    override fun bindViews(binding: FragmentPremiumLimitedOfferBinding) {
        setupListeners(binding)
        onSetupHook()
        observeViewModel()
    }

    private fun onSetupHook() {
    }

    private fun launchBilling() {
        val activity = activity ?: return
        viewModel.launchPurchase(activity)
    }

    private fun observeViewModel() {
        viewModel.productListLiveData.observe(this) { response ->
            val products = getDefaultProductList(response).first
            // Only the first element of the pair from getDefaultProductList is used; a null or
            // empty list leaves the offer views unbound.
            if (!products.isNullOrEmpty()) {
                bindProduct(getDefaultPaymentProduct(products))
            }
        }
        // Observed with this fragment's lifecycle; finishOffer() also removes it
        viewModel.countdownLiveData.observe(this) {
            updateCountdown(it)
        }
        viewModel.purchasingLiveData.observe(this) {
            scheduleClose()
        }
    }

    private fun updateCountdown(remaining: Long) {
        // At or below zero this only decides whether to close, and the last shown time stays on
        // screen.
        if (remaining <= 0L) {
            if (!continueClicked) {
                finishOffer()
            }
            return
        }
        // Last 20 seconds are highlighted: 25 keeps app_ink, 20 switches to brand_blue.
        if (remaining <= 20L) {
            binding.promoText.setTextColor(getColor(R.color.brand_blue))
        } else {
            binding.promoText.setTextColor(getColor(R.color.app_ink))
        }
        setTimerText(remaining)
    }

    private fun finishOffer() {
        activity?.finish()
        // Removing the observer stops later zero ticks from finishing the activity again.
        viewModel.countdownLiveData.removeObservers(this)
    }

    private fun setTimerText(timeSeconds: Long?) {
        try {
            timeSeconds?.let {
                // The three parts go into buyText, detailText and promoText in that order; a null
                // value leaves the views untouched.
                val triple = splitTimeParts(it)
                binding.buyText.text = triple.first
                binding.detailText.text = triple.second
                binding.promoText.text = triple.third
            }
        } catch (e: Throwable) {
        }
    }

    fun bindProduct(product: PaymentProduct?) {
        try {
            if (product != null) {
                // The same value is shown first and then passed to startCountdown; if it is
                // already zero, updateCountdown can finish the activity before the prices are
                // bound.
                val remainSec = viewModel.getCountdown()
                updateCountdown(remainSec)
                // 原价
                val originalPrice = HtmlText.fromHtml(
                    getString(
                        R.string.premium_limited_offer_original_price,
                        product.originalPriceStr
                    )
                )
                originalPrice.subText().addSpan(StrikethroughSpan())
                binding.originalPriceText.text = originalPrice.build()
                // 折扣价
                binding.discountText.text = getString(
                    R.string.premium_limited_offer_discount_price,
                    product.payPriceStr
                )

                val subtitle = HtmlText.fromHtml(
                    getString(R.string.premium_limited_offer_subtitle)
                )
                subtitle.subText().addSpan(StyleSpan(Typeface.BOLD))
                binding.infoText.text = subtitle.build()

                viewModel.startCountdown(remainSec)
            }
        } catch (e: Throwable) {
        }
    }

    private fun scheduleClose() {
        // Cleared on every purchasing update, so a later zero tick can close the screen again.
        continueClicked = false
        val remaining = viewModel.countdownLiveData.value ?: return
        if (remaining <= 0L) {
            // Only an offer that has already expired is closed here, 500 ms later on the main
            // handler.
            MainHandler.mainHandler.postDelayed({ finishOffer() }, 500L)
        }
    }

    private fun trackClick(clickDetail: String) {
        try {
            // If analyticsParams throws, an empty ArrayMap is used, so the event still carries
            // click_detail.
            val params = runCatching { viewModel.analyticsParams() }.getOrDefault(ArrayMap())
            params["click_detail"] = clickDetail
            EventTracker.trackEventWithParams("subscribe_click", params)
        } catch (e: Throwable) {
        }
    }
}
