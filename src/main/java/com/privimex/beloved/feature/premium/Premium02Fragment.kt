/*
 * Shows a premium subscription offer and keeps its purchase button, product list and discount note
 * in step with the product list held by an activity-scoped PremiumViewModel. bindViews first wires
 * the click handlers and the highlighted feature texts, then observes the product list. Each
 * non-empty list goes through setupProducts, which derives a discount percentage, records the
 * trial state and picks which products to show. Product selection is written back to
 * viewModel.selectedProduct. Clicks are reported through EventTracker, and a DailyRewardEvent
 * posted on the EventBus closes the host activity.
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
import androidx.fragment.app.activityViewModels
import app.extensions.ResourceUtils
import app.state.PremiumCardCatalog
import app.track.EventTracker
import com.privimex.beloved.R
import com.privimex.beloved.bean.premium.PaymentProductPriceInfo
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.bean.response.getAttributeValue
import com.privimex.beloved.bean.response.getDefaultProductList
import com.privimex.beloved.bean.response.getDiscountRate
import com.privimex.beloved.bean.response.getSelectedIndex
import com.privimex.beloved.databinding.ActivityPremium02Binding
import com.privimex.beloved.feature.premium.model.PremiumViewModel
import events.DailyRewardEvent
import org.greenrobot.eventbus.Subscribe
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 会员订阅页（方案2）
 */
class Premium02Fragment : Hilt_Premium02Fragment<ActivityPremium02Binding>() {

    /**
     * Scoped to the host activity, so the product list and selectedProduct are shared with that
     * activity and any other fragment that uses activityViewModels.
     */
    private val viewModel: PremiumViewModel by activityViewModels()

    /**
     * Set in setupProducts as a whole percentage such as 33.0, and rendered into noteText.
     */
    private var discountPercent: Double? = null
    /**
     * Read by updatePurchaseButtons to choose the button and footer texts, so setupProducts
     * assigns it before the first button update.
     */
    private var hasTried: Boolean = false
    private var tryOutDays: Int? = null

    companion object {
        fun newInstance(): Premium02Fragment {
            return Premium02Fragment()
        }
    }


    /**
     * Colours and bolds only the first occurrence of each highlight inside the full text; a
     * highlight that is empty or not found adds no span. For example, full text "Get 100 tips"
     * with first "100" gives indexOf 4 and spans covering 4 to 7.
     */
    fun buildHighlightedText(
        @StringRes fullTextRes: Int,
        @StringRes firstRes: Int,
        @StringRes secondRes: Int? = null
    ): CharSequence {
        val fullText = ResourceUtils.getText(fullTextRes)
        // An empty full text yields an empty result without looking up the highlight strings.
        if (fullText.isEmpty()) return ""
        val highlight1 = ResourceUtils.getString(firstRes)
        val highlight2 = secondRes?.let { ResourceUtils.getString(it) }
        val spannable = SpannableString(fullText)
        if (highlight1.isNotEmpty()) {
            val start1 = fullText.indexOf(highlight1)
            if (start1 >= 0) {
                spannable.setSpan(
                    ForegroundColorSpan(ResourceUtils.getColor(R.color.text_highlight)),
                    start1,
                    start1 + highlight1.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start1,
                    start1 + highlight1.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        if (!highlight2.isNullOrEmpty()) {
            val start2 = fullText.indexOf(highlight2)
            if (start2 >= 0) {
                spannable.setSpan(
                    ForegroundColorSpan(ResourceUtils.getColor(R.color.text_highlight)),
                    start2,
                    start2 + highlight2.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start2,
                    start2 + highlight2.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannable
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityPremium02Binding {
        return ActivityPremium02Binding.inflate(inflater, container, false)
    }

    /**
     * Listeners are bound before observing, so the product callback already exists when the first
     * list arrives.
     */
    override fun bindViews(binding: ActivityPremium02Binding) {
        bindListeners(binding)
        observeProducts()
    }

    /**
     * Must stay true for onRestoreSuccessEvent to receive events.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    fun bindListeners(binding: ActivityPremium02Binding) {
        binding.navigationView.setOnIconClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
            // The close tap is reported twice: once as click_premium_full and once as
            // subscribe_click.
            Bundle().apply { putString("click_detail", "close") }.run {
                EventTracker.trackEvent("click_premium_full", this)
            }
            trackSubscribeClick("close")
        }
        // Passing the fragment routes this tap into onBindingClick.
        binding.shapeLayout.setOnClickListener(this)
        binding.firstText.text =
            buildHighlightedText(
                fullTextRes = R.string.premium_action_primary,
                firstRes = R.string.premium_number_one_hundred,
            )
        binding.secondText.text =
            buildHighlightedText(
                fullTextRes = R.string.premium_total_actions_count,
                firstRes = R.string.premium_num_five_zero,
                secondRes = R.string.premium_num_thirty,
            )
        binding.thirdText.text =
            buildHighlightedText(
                fullTextRes = R.string.premium_night_days_value,
                firstRes = R.string.premium_days,
            )
        // Each selection change updates the button texts, stores the item as the view model's
        // selectedProduct and reports the item's attribute value.
        binding.productMultiLayout.setCallback { _, item ->
            // 选中的products变动
            updatePurchaseButtons(item)
            viewModel.selectedProduct = item
            trackSubscribeClick(getAttributeValue(item))
        }
        binding.firstFooterText.setOnClickListener {
            trackSubscribeClick("restore")
            showRestoreDialog()
        }
    }

    /**
     * Only shapeLayout is handled; taps on any other view passed here do nothing.
     */
    override fun ActivityPremium02Binding.onBindingClick(v: View?) {
        when (v) {
            shapeLayout -> {
                startPurchase()
                Bundle().apply { putString("click_detail", "continue") }.run {
                    EventTracker.trackEvent("click_premium_full", this)
                }
                trackSubscribeClick("continue")
            }
        }
    }


    private fun observeProducts() {
        viewModel.productListLiveData.observe(this) { response ->
            val products = getDefaultProductList(response).first
            if (!products.isNullOrEmpty()) setupProducts(products)
        }
    }

    private fun setupProducts(products: List<PaymentProduct>) {
        if (products.isEmpty()) return
        // The trial flag comes from the first product only and defaults to false.
        hasTried = products.firstOrNull()?.hasTried?: false
        // The first product for which isYear() is true is used for pricing and button state.
        val multiProducts = products.firstOrNull { it.isYear() }
        val discount = getDiscountRate(products)
        val discountText = if (discount > 0) {
            resources.getString(R.string.subscribe_plan_discount, discount.toString())
        } else {
            ""
        }
        // The discount label is attached only when the rate is positive and such a product exists.
        if (discount > 0 && multiProducts != null) {
            multiProducts.priceInfo = PaymentProductPriceInfo(
                discountPriceStr = discountText
            )
        }
        val config = multiProducts?.paymentProductContent
        // Defaults to 7 when the product or its content is missing.
        tryOutDays = config?.tryOutDays ?: 7
        val origin = multiProducts?.payPrice ?: 0
        // The reference price comes from sceneRanges when the map has the origin price as a key,
        // and is otherwise origin + 2000. For example, origin 4000 with no entry gives 6000.
        val sceneOrigin = if (PremiumCardCatalog.sceneRanges.containsKey(origin)) PremiumCardCatalog.sceneRanges.get(origin) else origin + 2000
        val scenePrice = sceneOrigin ?: origin
        // The saving is the share of the reference price that is taken off. With 4000 against 6000
        // it is 1 - 0.6667 = 0.3333; it is 0 when either price is not positive.
        val discountTime = if (origin > 0 && scenePrice > 0) 1.0f - (origin * 1.0f / scenePrice) * 1.0f else 0.0f
        val discountTimeStr = if (discountTime > 0.0f) discountTime.toString() else "0"
        val decimal = BigDecimal(discountTimeStr)
        // Rounding half-up to two places turns 0.3333 into 0.33, so discountPercent becomes 33.0
        // and the note shows "33%".
        val roundedDecimal = decimal.setScale(2, RoundingMode.HALF_UP)
        discountPercent = roundedDecimal.toDouble() * 100
        binding.noteText.text = getString(R.string.before_premium_discount_suffix, "${(discountPercent ?: 0.0).toInt()}%")
        // The button is first set from the yearly product before any list item is bound.
        updatePurchaseButtons(multiProducts)
        // When the month plan is visible, all products are shown. Otherwise only the yearly
        // product is shown, or the whole list if there is no yearly product.
        if (viewModel.showMonthPlanVisible()) {
            updateMultiContainer(products)
            return
        }
        if (multiProducts != null) {
            updateMultiContainer(listOf(multiProducts))
            return
        } else {
            updateMultiContainer(products)
        }
    }

    private fun startPurchase() {
        activity?.let { viewModel.launchPurchase(it) }
    }
    private fun showRestoreDialog() {
        activity?.let {
            PremiumRestoreDialog.show(it.supportFragmentManager)
        }
    }
    /**
     * A yearly product gets a text that depends on hasTried; any other product, or null, always
     * gets try_now. The footer text depends only on hasTried.
     */
    fun updatePurchaseButtons(product: PaymentProduct?) {
        if (product != null && product.isYear()) {
            binding.shapeLayout.setBackgroundResource(R.drawable.shape_premium_checkout_button)
            binding.shapeText.text = if (hasTried) getString(R.string.try_now) else getString(R.string.start_your_therapy_free)
            hidePurchaseTry()
        } else {
            binding.labelText.visibility = View.GONE
            binding.shapeLayout.setBackgroundResource(R.drawable.shape_premium_checkout_button)
            binding.shapeText.text = getString(R.string.try_now)
        }
        binding.secondFooterText.text =if (hasTried) getString(R.string.after_the_trial_your_subscription_will_be_activated) else getString(R.string.cancel_anytime)
    }
    fun hidePurchaseTry() {
        binding.labelText.visibility = View.GONE
        binding.bottomText.text = ""
    }

    fun updateMultiContainer(products: List<PaymentProduct>) {
        if (products.isEmpty()) return
        // A negative index from getSelectedIndex falls back to the first product.
        var defaultIndex = getSelectedIndex(products)
        if (defaultIndex < 0) defaultIndex = 0
        val product = products.get(defaultIndex)
        // The default item is stored here, so the view model holds a selection even if the user
        // never taps an item.
        viewModel.selectedProduct = product
        binding.productMultiLayout.visibility = View.VISIBLE
        binding.productMultiLayout.bindProducts(products, defaultIndex)
    }

    @Subscribe
    fun onRestoreSuccessEvent(event: DailyRewardEvent) {
        activity?.finish()
    }

    private fun trackSubscribeClick(clickDetail: String) {
        // The outer runCatching stops any tracking failure from reaching the click handlers. If
        // analyticsParams throws, the event is still sent with an empty map holding only
        // click_detail.
        runCatching {
            val params = runCatching {
                viewModel.analyticsParams()
            }.getOrDefault(ArrayMap())
            params.put("click_detail", clickDetail)
            EventTracker.trackEventWithParams("subscribe_click", params)
        }
    }
}
