/*
 * Shows a premium offer screen where the user picks a product, buys it, restores a purchase or
 * closes the screen. bindViews wires the listeners and the styled texts, then observes the
 * ViewModel's product list. Each non-empty list is priced, given a default selection and pushed
 * into the promo layout. The selected product lives in the activity-scoped PremiumViewModel: it is
 * set both when products arrive and when the user taps another offer, and the buy button asks that
 * ViewModel to launch the purchase. Clicks are reported through EventTracker with tracking errors
 * swallowed, and a DailyRewardEvent from the event bus closes the host activity.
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
import androidx.collection.ArrayMap
import androidx.fragment.app.activityViewModels
import app.billing.PaymentPriceFactory
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.bean.response.canTrial
import com.privimex.beloved.bean.response.getAttributeValue
import com.privimex.beloved.bean.response.getDefaultProductList
import com.privimex.beloved.bean.response.getDiscountRate
import com.privimex.beloved.bean.response.getSelectedIndex
import com.privimex.beloved.databinding.FragmentPremiumNewBinding
import com.privimex.beloved.feature.premium.model.PremiumViewModel
import events.DailyRewardEvent
import app.extensions.ResourceUtils
import org.greenrobot.eventbus.Subscribe
import app.track.EventTracker

class PremiumNewFragment : Hilt_PremiumNewFragment<FragmentPremiumNewBinding>() {

    /**
     * Scoped to the host activity, so the product list and the chosen product are shared with
     * anything else in that activity that uses PremiumViewModel.
     */
    private val viewModel: PremiumViewModel by activityViewModels()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentPremiumNewBinding {
        return FragmentPremiumNewBinding.inflate(inflater, container, false)
    }

    fun bindListeners(binding: FragmentPremiumNewBinding) {
        // The screen is dismissed before tracking runs, and the try swallows any Throwable so a
        // tracking error cannot surface after the back press.
        binding.navigationView.setOnIconClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
            try {
                val bundle = Bundle().apply {
                    putString("click_detail", "close")
                }
                EventTracker.trackEvent("click_premium_full", bundle)
                trackSubscribeClick("close")
            } catch (ignore: Throwable) {
            }
        }

        binding.buyButton.setOnClickListener(this)

        // Each tap on an offer refreshes the labels, stores the product as the ViewModel's
        // selection and reports the product's attribute value as the click detail.
        binding.promoOfferLayout.setCallback { _, product ->
            // 更新继续按钮上面的标题文字（试用或立即购买）
            updateButtonLabels(product)

            viewModel.selectedProduct = product
            trackSubscribeClick(getAttributeValue(product))
        }
        // These texts depend only on string resources, so they are set once here rather than each
        // time products arrive.
        binding.titleText.text = getTitleText()
        binding.subtitleText.text = getSubtitleText()
        binding.infoText.text = getFooterText()

        binding.closeImage.setOnClickListener {
            // 点击 Restore 按钮
            trackSubscribeClick(attribute = "restore")
            showRestoreDialog()
        }
    }

    /**
     * Builds a styled copy of a string resource in which the first occurrence of each highlight
     * string is orange and bold. For example, original "Try 7 days free" with highlight "7 days"
     * finds index 4 and styles characters 4 to 10. An empty original gives an empty result, and an
     * empty or missing highlight leaves the text plain.
     */
    private fun createHighlightedText(
        originalTextRes: Int,
        highlightTextRes: Int,
        middleTextRes: Int? = null
    ): CharSequence {
        val originalText: String = ResourceUtils.getString(originalTextRes)
        if (originalText.isEmpty()) {
            return ""
        }

        val highlightText: String = ResourceUtils.getString(highlightTextRes)
        val middleText = middleTextRes?.let { ResourceUtils.getString(it) }

        val spannableString = SpannableString(originalText)

        // 高亮第一个文本
        if (highlightText.isNotEmpty()) {
            val startIndex = originalText.indexOf(highlightText)
            if (startIndex >= 0) {
                val mainColor = ResourceUtils.getColor(R.color.orange_ff8c19)
                val orangeForegroundSpan = ForegroundColorSpan(mainColor)
                val boldStyleSpan = StyleSpan(Typeface.BOLD)
                // INCLUSIVE_EXCLUSIVE means text inserted at the span start takes the style, while
                // text added at its end does not.
                spannableString.setSpan(
                    orangeForegroundSpan,
                    startIndex,
                    startIndex + highlightText.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    boldStyleSpan,
                    startIndex,
                    startIndex + highlightText.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }

        // 高亮中间文本（如果提供了）
        if (!middleText.isNullOrEmpty()) {
            val middleStartIndex = originalText.indexOf(middleText)
            if (middleStartIndex >= 0) {
                val mainColor = ResourceUtils.getColor(R.color.orange_ff8c19)
                val middleOrangeSpan = ForegroundColorSpan(mainColor)
                val middleBoldSpan = StyleSpan(Typeface.BOLD)
                spannableString.setSpan(
                    middleOrangeSpan,
                    middleStartIndex,
                    middleStartIndex + middleText.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    middleBoldSpan,
                    middleStartIndex,
                    middleStartIndex + middleText.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }

        return spannableString
    }

    private fun getTitleText(): CharSequence {
        return createHighlightedText(
            R.string.bl_premium_new_title_text2,
            R.string.bl_premium_new_title_text_highlighted2
        )
    }

    private fun getSubtitleText(): CharSequence {
        return createHighlightedText(
            R.string.bl_premium_new_description_text2,
            R.string.bl_premium_new_description_text_highlighted2
        )
    }

    private fun getFooterText(): CharSequence {
        return createHighlightedText(
            R.string.bl_premium_new_footer_text2,
            R.string.bl_premium_new_footer_text_highlighted2
        )
    }

    /**
     * hintText shows the free-trial text when the product allows a trial, and the plain continue
     * text otherwise.
     */
    private fun updateButtonLabels(product: PaymentProduct) {
        val canTrial = canTrial(product)
        if (canTrial) {
            binding.hintText.text = getString(R.string.bl_premium_free_trial_text)
        } else {
            binding.hintText.text = getString(R.string.bl_continue)
        }
        binding.firstText.text = if (canTrial) getString(R.string.bl_premium_continue_text)
        else getString(R.string.bl_premium_continue_text)
    }

    /**
     * Builds display price info for every product and attaches the same "save" label to each one.
     * The origin price is shown unless fullProfileStyleId() returns 9. A discount rate of 0 or
     * less leaves the label empty. A null price info is still assigned, which clears the item's
     * previous priceInfo.
     */
    private fun setSavePriceStrings(items: List<PaymentProduct>) {
        val isShowOriginPrice = viewModel.fullProfileStyleId() != 9
        val discountRate = getDiscountRate(items)
        var saveStr = ""
        if (discountRate > 0) {
            saveStr = resources.getString(R.string.bl_save_discount_price_str, discountRate.toString())
        }
        for (item in items) {
            val info = PaymentPriceFactory
                .buildDisplayPriceInfo(item, true, isShowOriginPrice)
            info?.savePriceStr = saveStr
            item.priceInfo = info
        }
    }

    private fun setupPlaceholder() {
    }

    /**
     * Prices must be attached before the layout receives the products, so setSavePriceStrings runs
     * first. A negative selected index, such as -1, falls back to the first product. The
     * ViewModel's selection is set to match the layout's initial highlight, and the labels follow
     * the same product.
     */
    private fun showProducts(products: List<PaymentProduct>) {
        if (products.isEmpty()) {
            return
        }
        setSavePriceStrings(products)

        // 确保找到有效的选定产品索引
        val selectedIndex: Int = getSelectedIndex(products).takeIf { it >= 0 } ?: 0
        val selectedProduct = products[selectedIndex]

        viewModel.selectedProduct = selectedProduct
        binding.promoOfferLayout.setVisibility(View.VISIBLE)
        binding.promoOfferLayout.setProducts(products, selectedIndex)

        // 更新继续按钮上面的标题文字（试用或立即购买）
        updateButtonLabels(selectedProduct)
    }

    override fun bindViews(binding: FragmentPremiumNewBinding) {
        bindListeners(binding)
        setupPlaceholder()
        observeProducts()
    }

    /**
     * getDefaultProductList returns a pair whose first element is the list shown, and a null or
     * empty list leaves the current offers untouched. The fragment itself is the lifecycle owner
     * of this observer.
     */
    private fun observeProducts() {
        viewModel.productListLiveData.observe(this) { value ->
            val products = getDefaultProductList(value).first
            if (products.isNullOrEmpty()) return@observe
            showProducts(products)
        }
    }

    /**
     * The purchase is launched before tracking, and both tracking calls send "continue" under
     * different event names.
     */
    override fun FragmentPremiumNewBinding.onBindingClick(v: View?) {
        if (v == buyButton) {
            startBilling()
            val bundle = Bundle().apply {
                putString("click_detail", "continue")
            }
            EventTracker.trackEvent("click_premium_full", bundle)
            trackSubscribeClick("continue")
        }
    }

    /**
     * Does nothing when the fragment is no longer attached to an activity.
     */
    private fun startBilling() {
        val act = activity ?: return
        viewModel.launchPurchase(act)
    }

    private fun showRestoreDialog() {
        val act = activity ?: return
        PremiumRestoreDialog.show(act.supportFragmentManager)
    }

    override fun isEventBusEnabled(): Boolean = true

    /**
     * Any DailyRewardEvent, whatever it carries, finishes the host activity.
     */
    @Subscribe
    fun onRestoreSuccessEvent(@Suppress("UNUSED_PARAMETER") event: DailyRewardEvent) {
        activity?.finish()
    }

    /**
     * The inner runCatching falls back to an empty map if analyticsParams fails, and the outer one
     * drops any error from building or sending the event. click_detail overwrites any value for
     * that key that came from analyticsParams.
     */
    private fun trackSubscribeClick(attribute: String) {
        runCatching {
            val extra = runCatching { viewModel.analyticsParams() }.getOrDefault(ArrayMap())
            extra["click_detail"] = attribute
            EventTracker.trackEventWithParams("subscribe_click", extra)
        }
    }

    companion object {
        fun createInstance(): PremiumNewFragment {
            return PremiumNewFragment()
        }
    }
}
