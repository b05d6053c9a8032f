/*
 * Shows a premium offer screen with no trial switch. Once the shared PremiumViewModel publishes
 * its product list, the fragment attaches discounted price info to each product and picks a
 * default selection. It then fills the discount text and the struck-through original price, and
 * hands the list to the promo offer layout. Tapping an offer stores it as the view model's
 * selected product, and the buy button asks the view model to launch the purchase for that
 * selection. Clicks are reported through EventTracker, and a DailyRewardEvent from the event bus
 * closes the hosting activity.
 */
package com.privimex.beloved.feature.premium

import android.os.Bundle
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.billing.PaymentPriceFactory
import org.greenrobot.eventbus.Subscribe
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.bean.response.getAttributeValue
import com.privimex.beloved.bean.response.getSelectedIndex
import com.privimex.beloved.databinding.FragmentPremiumNoTrialBinding
import com.privimex.beloved.feature.base.SimpleFragment
import com.privimex.beloved.feature.premium.model.PremiumViewModel
import events.DailyRewardEvent
import app.track.EventTracker
import app.util.HtmlText

class PremiumNoTrialFragment : SimpleFragment<FragmentPremiumNoTrialBinding>() {

    /**
     * Scoped to the activity, so the product list, selection and purchase flow are shared with any
     * other fragment of the same activity that uses this view model.
     */
    private val viewModel: PremiumViewModel by activityViewModels()
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    @Subscribe
    fun onRestoreSuccessEvent(event: DailyRewardEvent) {
        // Finishes the whole activity, not just this fragment, and does nothing if the fragment is
        // no longer attached.
        activity?.finish()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPremiumNoTrialBinding {
        return FragmentPremiumNoTrialBinding.inflate(inflater, container, false)
    }


    fun bindListeners(binding: FragmentPremiumNoTrialBinding) {
        // Closing goes back through the dispatcher, then sends both a click_premium_full event and
        // a subscribe_click event, each with the detail close.
        binding.navigationView.setOnIconClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
            EventTracker.trackEvent("click_premium_full", Bundle().apply {
                putString("click_detail", "close")
            })
            trackSubscribeClick("close")
        }
        // The tapped product is stored in the view model so that a later buy tap purchases it; the
        // index argument is not used.
        binding.promoOfferLayout.setCallback { index, product ->
            viewModel.selectedProduct = product
            trackSubscribeClick(getAttributeValue(product))
        }
        binding.subscriptionText.setOnClickListener {
            trackSubscribeClick("restore")
            showRestoreDialog()
        }

        // The fragment itself is the listener, and buy taps are handled in onBindingClick.
        binding.buyButton.setOnClickListener(this)
    }

    override fun FragmentPremiumNoTrialBinding.onBindingClick(v: View?) {
        when {
            v == buyButton -> {
                // Launches the purchase for whichever product the view model has selected at tap
                // time.
                startPurchase()
                EventTracker.trackEvent("click_premium_full", Bundle().apply {
                    putString("click_detail", "continue")
                })
                trackSubscribeClick("continue")
            }
        }
    }

    override fun bindViews(binding: FragmentPremiumNoTrialBinding) {
        bindListeners(binding)
        observeProducts()
    }

    private fun showRestoreDialog() {
        activity?.let {
            PremiumRestoreDialog.show(it.supportFragmentManager)
        }
    }

    private fun startPurchase() {
        activity?.let {
            viewModel.launchPurchase(it)
        }
    }

    private fun observeProducts() {
        // Every emission rebuilds the offers by asking the view model again, instead of using the
        // emitted value.
        viewModel.productListLiveData.observe(this, Observer {
            loadProducts()
        })
    }

    private fun trackSubscribeClick(detail: String) {
        // The outer runCatching swallows any failure in adding the detail or sending the event, so
        // analytics cannot break a click handler.
        kotlin.runCatching {
            // Falls back to an empty map when the base parameters can't be built
            val params = kotlin.runCatching { viewModel.analyticsParams() }.getOrDefault(ArrayMap())
            params.put("click_detail", detail)
            EventTracker.trackEventWithParams("subscribe_click", params)
        }
    }

    private fun loadProducts() {
        // A null list or an empty list leaves the screen untouched, and the promo layout is not
        // made visible.
        val paymentProductList: List<PaymentProduct> = viewModel.tryOutOrDirectProducts() ?: return
        if (paymentProductList.isEmpty()) return
        bindProducts(paymentProductList)
    }

    private fun bindProducts(paymentProductList: List<PaymentProduct>) {
        if (paymentProductList.isEmpty()) return
        // Price info is attached to every product first, before any text is built or the list
        // reaches the offer layout.
        applyPriceInfo(paymentProductList)
        var selectIndex = getSelectedIndex(paymentProductList)
        // A negative index means no product is marked as selected. For example, -1 falls back to
        // index 0, the first product.
        if (selectIndex < 0) {
            selectIndex = 0
        }
        val selectedProduct = paymentProductList[selectIndex]
        viewModel.selectedProduct = selectedProduct
        binding.discountText.text =
            getString(R.string.premium_save, selectedProduct.discountRateStr)
        val originalPriceText =
            getString(R.string.premium_original_price, selectedProduct.originalPriceStr)
        // The strikethrough span covers the whole original-price string, so it shows as the
        // crossed-out price beside the discount.
        val strikeSpan = HtmlText.from(originalPriceText)
        strikeSpan.all().setSpan(StrikethroughSpan())
        binding.billingText.text = strikeSpan.build()
        binding.promoOfferLayout.run {
            // The offer layout is made visible only here, once at least one product exists.
            visibility = View.VISIBLE
            setProducts(paymentProductList, selectIndex)
        }

        setStaticTexts()
    }

    private fun setStaticTexts() {
        binding.titleText.text = getString(R.string.premium_try_one_week_free)
        binding.subtitleText.text = getString(R.string.premium_full_desc)
    }

    private fun applyPriceInfo(paymentProductList: List<PaymentProduct>) {
        for (paymentProduct in paymentProductList) {
            paymentProduct.priceInfo = PaymentPriceFactory.buildDiscountedPriceInfo(paymentProduct)
        }
    }

    companion object
}
