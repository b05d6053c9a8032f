/*
 * Shows a discount offer during subscription cancellation, using a price triple and a currency
 * code from the activity-scoped ManageSubscriptionViewModel to fill the title, value, price,
 * subtitle and action texts. bindViews first fills the content and then registers the purchase
 * listener on the view model. Tapping noteText starts a purchase through the view model. Tapping
 * labelText calls whatever callback ResponseCache holds under this screen's name. The navigation
 * icon goes back through the activity's back dispatcher, and screen entry and each click are
 * logged to EventTracker.
 */
package com.privimex.beloved.feature.subscription

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.fragment.app.activityViewModels
import app.cache.ResponseCache
import com.privimex.beloved.R
import com.privimex.beloved.databinding.FragmentCancelSubscriptionDiscountBinding
import com.privimex.beloved.feature.base.SimpleFragment
import com.privimex.beloved.feature.subscription.viewmodel.ManageSubscriptionViewModel
import app.extensions.ColorParser
import app.extensions.ResourceUtils
import app.extensions.applySharedAxisTransitions
import app.track.EventTracker
import app.util.HtmlText

class CancelSubscriptionDiscountFragment :
    SimpleFragment<FragmentCancelSubscriptionDiscountBinding>() {

    /**
     * Takes no arguments, since every value the screen shows comes from the shared view model.
     */
    companion object {
        fun create(): CancelSubscriptionDiscountFragment = CancelSubscriptionDiscountFragment()
    }

    /**
     * Scoped to the host activity, so this screen reads the same view model state as the other
     * screens hosted there, such as the reason questionnaire.
     */
    private val viewModel: ManageSubscriptionViewModel by activityViewModels()

    private fun openSubscriptionManagement() {
        // Returns without doing anything when the fragment is detached, because launchPurchase
        // needs an activity.
        val activity = activity ?: return
        viewModel.launchPurchase(activity)
    }

    private fun logScreenEnter() {
        // runCatching swallows any tracker exception so analytics cannot break screen creation.
        runCatching {
            EventTracker.trackSimpleEvent("enter_manage_sub_discount")
        }
    }

    private fun logClickEvent(clickDetail: String) {
        runCatching {
            // discount_type is always "cancel"; only click_detail varies with the tapped view.
            val params = arrayMapOf(
                "click_detail" to clickDetail,
                "discount_type" to "cancel"
            )
            EventTracker.trackEventWithParams("click_manage_sub_discount", params)
        }
    }

    private fun logWarning() {
        // Notifies the callback registered for this screen
        ResponseCache.instance.getCallback("CancelSubscriptionDiscountFragment")
            ?.onResult("CancelSubscriptionDiscountFragment", 1, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the transitions are set before the fragment is shown.
        applySharedAxisTransitions()
        logScreenEnter()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCancelSubscriptionDiscountBinding {
        return FragmentCancelSubscriptionDiscountBinding.inflate(inflater, container, false)
    }

    override fun bindViews(binding: FragmentCancelSubscriptionDiscountBinding) {
        bindContent(binding)
        onPrepared()
        // Registered after the content is bound.
        refreshSubscription()
    }

    private fun onPrepared() {
    }

    private fun bindContent(binding: FragmentCancelSubscriptionDiscountBinding) {
        binding.navigationView.apply {
            showTitle(ResourceUtils.getString(R.string.activity_cancel_sub_discount_title))
            setOnIconClickListener { navigateBack() }
        }
        binding.noteText.setOnClickListener(this)
        binding.labelText.setOnClickListener(this)

        // first is struck through in the subtitle, second goes in the action line, and third is a
        // number that gets a "%" appended, so a discount of 30 is shown as "30%".
        val summary = viewModel.getPriceSummary()
        val price = summary.first
        val msrpPrice = summary.second
        val discount = summary.third
        val currencyCode = viewModel.getCurrencyCode()

        binding.valueText.text = getString(R.string.activity_cancel_sub_discount_value, "$discount%")
        binding.priceText.text = getString(R.string.activity_cancel_sub_discount_price, "$discount%")

        val subtitle = getString(R.string.activity_cancel_sub_discount_before, price)
        // The formatted string and currency code go through ColorParser and HtmlText, and the
        // result is styled grey, bold and struck through before build() produces the text.
        HtmlText.toHtml(ColorParser.parse(subtitle, currencyCode)).apply {
            spans.setColor(ResourceUtils.getColor(R.color.ele_grey_3))
            spans.addSpan(StyleSpan(Typeface.BOLD))
            spans.addSpan(StrikethroughSpan())
            binding.subtitleText.text = build()
        }

        val action = getString(R.string.activity_cancel_sub_discount_for, msrpPrice)
        // The same pipeline as the subtitle, but dark blue and bold without a strikethrough.
        HtmlText.toHtml(ColorParser.parse(action, currencyCode)).apply {
            spans.setColor(ResourceUtils.getColor(R.color.ele_dark_blue))
            spans.addSpan(StyleSpan(Typeface.BOLD))
            binding.actionText.text = build()
        }

        binding.titleText.text = getString(R.string.activity_cancel_sub_discount_offer, "$discount%")
    }

    private fun refreshSubscription() {
        viewModel.registerPurchaseListener()
    }

    private fun navigateBack() {
        // Logged before going back, while the fragment is still attached.
        logClickEvent("back")
        // Does nothing once the fragment has no activity.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun FragmentCancelSubscriptionDiscountBinding.onBindingClick(targetView: View?) {
        // Any other view falls to Unit, so only the two views registered in bindContent react.
        when (targetView) {
            noteText -> {
                logClickEvent("unlock")
                openSubscriptionManagement()
            }
            labelText -> {
                logClickEvent("cancel")
                logWarning()
            }
            else -> Unit
        }
    }
}
