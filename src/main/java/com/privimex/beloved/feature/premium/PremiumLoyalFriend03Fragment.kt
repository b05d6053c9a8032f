/*
 * A paywall screen that lists subscription products from the activity-shared PremiumViewModel,
 * lets the user pick one and start a purchase, and logs each interaction. When the product
 * LiveData emits, loadProducts fetches the list, fills in price info, picks an initial product and
 * pushes it into promoOfferLayout. The picked product is stored in the view model and decides,
 * through canTrial, which offer label is shown and which click detail is logged. Three hint lines
 * are styled once with highlighted spans, and a DailyRewardEvent from the event bus closes the
 * host activity.
 */
package com.privimex.beloved.feature.premium

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.collection.ArrayMap
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import app.extensions.ResourceUtils
import app.billing.PaymentPriceFactory
import app.track.EventTracker
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.bean.response.canTrial
import com.privimex.beloved.bean.response.getAttributeValue
import com.privimex.beloved.bean.response.isCurrentSelected
import com.privimex.beloved.databinding.FragmentPremiumLoyalFriend03Binding
import com.privimex.beloved.feature.premium.model.PremiumViewModel
import dagger.hilt.android.AndroidEntryPoint
import events.DailyRewardEvent
import org.greenrobot.eventbus.Subscribe

@StabilityInferred(parameters = 0)
@AndroidEntryPoint
class PremiumLoyalFriend03Fragment : Hilt_PremiumLoyalFriend03Fragment<FragmentPremiumLoyalFriend03Binding>() {

    /**
     * Scoped to the host activity, so selectedProduct written here is the same object any other
     * fragment of that activity reads.
     */
    private val viewModel: PremiumViewModel by activityViewModels()
    /**
     * Written only by updateTrialLabels and read by the buy button handler, so before any product
     * is bound it stays false and a click is logged as "continue".
     */
    private var canTrial = false

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPremiumLoyalFriend03Binding {
        return FragmentPremiumLoyalFriend03Binding.inflate(inflater, container, false)
    }

    override fun bindViews(binding: FragmentPremiumLoyalFriend03Binding) {
        initViews(binding)
        observeProducts()
    }

    override fun isEventBusEnabled(): Boolean = true

    override fun FragmentPremiumLoyalFriend03Binding.onBindingClick(view: View?) {
        when (view) {
            // The purchase starts before tracking, and the logged detail reflects the trial state
            // of the product last passed to updateTrialLabels.
            buyButton -> {
                startBilling()
                if (canTrial) {
                    trackSubscribeClick("start_free_trial")
                } else {
                    trackSubscribeClick("continue")
                }
            }
        }
    }

    private fun updateTrialLabels(product: PaymentProduct) {
        // Cached so the buy click handler can log the matching detail without looking up the
        // product again.
        canTrial = canTrial(product)
        if (canTrial) {
            binding.baseOfferText.text = getString(R.string.Rc_Premium_Trial_21)
        } else {
            binding.baseOfferText.text = getString(R.string.Rp_rize_20)
        }
        binding.hintText.text = if (canTrial) {
            getString(R.string.Rc_Premium_Privacy21)
        } else {
            getString(R.string.Rc_Premium_Privacy21)
        }
    }

    fun initViews(binding: FragmentPremiumLoyalFriend03Binding) {
        binding.navigationView.setOnIconClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
            val bundle = Bundle().apply {
                putString("click_detail", "close")
            }
            EventTracker.trackEvent("click_premium_full", bundle)
            trackSubscribeClick("close")
        }
        binding.buyButton.setOnClickListener(this)
        binding.firstText.text = buildFirstHint()
        binding.secondText.text = buildSecondHint()
        binding.thirdText.text = buildThirdHint()
        // The index is not used: a tap refreshes the labels, stores the product as the purchase
        // target, and logs the product's attribute value as the click detail.
        binding.promoOfferLayout.setCallback { index, product ->
            updateTrialLabels(product)
            viewModel.selectedProduct = product
            trackSubscribeClick(getAttributeValue(product))
        }
        binding.subscriptionText.setOnClickListener {
            trackSubscribeClick("restore")
            showRestoreDialog()
        }
    }

    private fun observeProducts() {
        // The emitted list is ignored; each emission triggers a fresh read through
        // tryOutOrDirectProducts.
        viewModel.productListLiveData.observe(this) {
            loadProducts()
        }
    }

    fun loadProducts() {
        val products = viewModel.tryOutOrDirectProducts()
        // Null or empty leaves the layout untouched, so promoOfferLayout stays in whatever
        // visibility the layout file gives it.
        if (products.isNullOrEmpty()) {
            return
        }
        bindProducts(products)
    }

    private fun bindProducts(products: List<PaymentProduct>) {
        // Also keeps products[0] below from throwing on an empty list.
        if (products.isEmpty()) {
            return
        }
        products.forEach { product ->
            product.priceInfo = PaymentPriceFactory.buildPriceInfo(
                product = product,
                showDiscount = false,
                isPromotional = false,
            )
        }
        // Prefer the currently selected product, then the weekly one, then the first
        var initialIndex = -1
        var weekIndex = -1
        // Neither loop breaks, so when several products match, the last match wins. For example,
        // with [month, week, year] and nothing selected, weekIndex ends as 1 and the week product
        // is picked.
        products.forEachIndexed { index, product ->
            if (isCurrentSelected(product)) {
                initialIndex = index
            }
            if (product.isWeek()) {
                weekIndex = index
            }
        }
        if (initialIndex < 0) {
            initialIndex = weekIndex
        }
        if (initialIndex < 0) {
            initialIndex = 0
        }
        // initialIndex is always in range here, because it is either a real loop index or 0 on a
        // non-empty list.
        val product = products[initialIndex]
        viewModel.selectedProduct = product
        binding.promoOfferLayout.visibility = View.VISIBLE
        binding.promoOfferLayout.setProducts(products, initialIndex)
        updateTrialLabels(product)
    }

    private fun buildFirstHint(): CharSequence = buildHighlightedText(
        textRes = R.string.loyal5_hint_regular_day1_v2,
        highlightRes = R.string.event_daily5_regular_day1_hint_highlight,
    )

    private fun buildSecondHint(): CharSequence = buildHighlightedText(
        textRes = R.string.loyal5_hint_regular_day2_v2,
        highlightRes = R.string.event_daily5_regular_day2_hint_highlight,
    )

    private fun buildThirdHint(): CharSequence = buildHighlightedText(
        textRes = R.string.loyal5_hint_regular_day3_v2,
        highlightRes = R.string.event_daily5_regular_day3_hint_highlight,
    )

    /**
     * Colours and bolds only the first occurrence of each highlight string. For example, with text
     * "Get 3 days free" and highlight "3 days", indexOf gives 4 and both spans cover 4 to 10. A
     * highlight that is missing from the text is skipped without error.
     */
    private fun buildHighlightedText(
        @StringRes textRes: Int,
        @StringRes highlightRes: Int,
        @StringRes secondaryHighlightRes: Int? = null,
    ): CharSequence {
        val text = ResourceUtils.getString(textRes)
        // An empty base string returns plain "" with no spans.
        if (text.isEmpty()) {
            return ""
        }
        val highlight = ResourceUtils.getString(highlightRes)
        val secondary = secondaryHighlightRes?.let(ResourceUtils::getString)
        return SpannableString(text).apply {
            if (highlight.isNotEmpty()) {
                val start = text.indexOf(highlight)
                if (start >= 0) {
                    setSpan(
                        ForegroundColorSpan(ResourceUtils.getColor(R.color.premium_orange_gradient)),
                        start,
                        start + highlight.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(StyleSpan(Typeface.BOLD), start, start + highlight.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            if (!secondary.isNullOrEmpty()) {
                val start = text.indexOf(secondary)
                if (start >= 0) {
                    setSpan(
                        ForegroundColorSpan(ResourceUtils.getColor(R.color.premium_orange_gradient)),
                        start,
                        start + secondary.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(StyleSpan(Typeface.BOLD), start, start + secondary.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    private fun startBilling() {
        // If the fragment is detached, activity is null and no purchase starts, but the caller
        // still logs the click.
        activity?.let(viewModel::launchPurchase)
    }

    private fun showRestoreDialog() {
        activity?.let {
            PremiumRestoreDialog.show(it.supportFragmentManager)
        }
    }

    private fun trackSubscribeClick(clickDetail: String) {
        // The outer runCatching swallows any failure while logging, so analytics can never break a
        // click handler. The inner one falls back to an empty map when analyticsParams throws.
        runCatching {
            val params = runCatching { viewModel.analyticsParams() }
                .getOrDefault(ArrayMap())
                .apply { put("click_detail", clickDetail) }
            EventTracker.trackEventWithParams("subscribe_click", params)
        }
    }

    companion object {
    }

    @Subscribe
    fun onRestoreSuccessEvent(event: DailyRewardEvent) {
        // Any DailyRewardEvent received while the fragment is registered finishes the whole host
        // activity, not just this fragment.
        activity?.finish()
    }
}
