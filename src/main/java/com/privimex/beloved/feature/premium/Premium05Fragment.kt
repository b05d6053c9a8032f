/*
 * Shows a premium subscription screen as a fragment: a recycler of a card, testimonials, a product
 * price list and a purchase note, plus a continue button and a close frame. It observes the
 * product list of the activity-scoped PremiumViewModel, and each emission rebuilds the rows, picks
 * the offered products and stores the selected one back in the view model. Tapping a price row
 * updates the button label, records the selection and logs analytics. Tapping continue asks the
 * view model to purchase whatever product is selected at that moment.
 */
package com.privimex.beloved.feature.premium

import app.track.EventTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.fragment.app.activityViewModels
import app.state.PremiumCardCatalog
import com.privimex.beloved.bean.premium.PaymentProductPriceInfo
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.bean.response.getAttributeValue
import com.privimex.beloved.bean.response.getDefaultProductList
import com.privimex.beloved.bean.response.getDiscountRate
import com.privimex.beloved.bean.response.getSelectedIndex
import com.privimex.beloved.core.recycler.layoutmanager.LinearLayoutManagerWrapper
import com.privimex.beloved.databinding.ActivityPremium04Binding
import com.privimex.beloved.extension.disableItemAnimations
import com.privimex.beloved.feature.premium.adapter.Premium04Adapter
import com.privimex.beloved.feature.premium.bean.Premium04Card
import com.privimex.beloved.feature.premium.bean.Premium04ProductPriceData
import com.privimex.beloved.feature.premium.binder.Premium04CommentBinder
import com.privimex.beloved.feature.premium.binder.Premium04ProductPriceBinder
import com.privimex.beloved.feature.premium.binder.Premium04PurchaseDescBinder
import com.privimex.beloved.feature.premium.binder.Premium05CardBinder
import com.privimex.beloved.feature.premium.model.PremiumViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.premium.model.Premium04CommentData
import app.premium.model.PremiumFlagBean

@AndroidEntryPoint
class Premium05Fragment :
    Hilt_Premium05Fragment<ActivityPremium04Binding>() {
    companion object {
        fun create() = Premium05Fragment()
    }

    /**
     * Scoped to the host activity, so the product list and selectedProduct are shared with
     * anything else using the same activity view model.
     */
    private val viewModel: PremiumViewModel by activityViewModels()
    private val adapter = Premium04Adapter()
    /**
     * Reused across emissions and cleared before each rebuild, so rows never accumulate.
     */
    private var items: MutableList<Any> = mutableListOf()
    /**
     * Falls back to 7 when the yearly product or its content has no value.
     */
    private var tryOutDays: Int? = null
    /**
     * Taken from the last product of each emission and read by updateButtons to pick the yearly
     * label.
     */
    private var hasTried: Boolean = false

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = ActivityPremium04Binding.inflate(inflater, container, false)

    override fun bindViews(binding: ActivityPremium04Binding) {
        setupRecycler(binding)
        observeProducts()
    }

    /**
     * Only contentLayout is handled, and the purchase starts before both analytics events are
     * sent.
     */
    override fun ActivityPremium04Binding.onBindingClick(v: View?) {
        when (v) {
            contentLayout -> {
                launchPurchase()
                EventTracker.trackEvent("click_premium_full", Bundle().apply { putString("click_detail", "continue") })
                trackSubscribe("continue")
            }
        }
    }

    /**
     * Each item class added in bindProducts must have a binder registered here, or the adapter has
     * nothing to render it with.
     */
    private fun setupRecycler(binding: ActivityPremium04Binding) {
        // Close on scroll frame tap
        binding.shadowLayout.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
            EventTracker.trackEvent("click_premium_full", Bundle().apply { putString("click_detail", "close") })
            trackSubscribe("close")
        }

        binding.recyclerView.apply {
            // With no context, neither the layout manager nor the adapter is set and the list
            // stays empty.
            context?.let {
                layoutManager = LinearLayoutManagerWrapper(it)
                adapter = this@Premium05Fragment.adapter.apply {
                    register(Premium04Card::class.java, Premium05CardBinder(it))
                    register(Premium04CommentData::class.java, Premium04CommentBinder())
                    // Stores the tapped product as the view model's selection, which is what
                    // launchPurchase later buys.
                    register(Premium04ProductPriceData::class.java, Premium04ProductPriceBinder { pos, prod ->
                        updateButtons(prod)
                        viewModel.selectedProduct = prod
                        trackSubscribe(getAttributeValue(prod))
                    })
                    register(PremiumFlagBean::class.java, Premium04PurchaseDescBinder())
                }
            }
            disableItemAnimations()
        }
        binding.contentLayout.setOnClickListener(this)
    }

    private fun observeProducts() {
        viewModel.productListLiveData.observe(this) { products ->
            getDefaultProductList(products).first?.let {
                if (it.isNotEmpty()) bindProducts(it)
            }
        }
    }

    private fun bindProducts(list: List<PaymentProduct>) {
        if (list.isEmpty()) return

        // For a list of three products, hasTried comes from the third one.
        val base = list.lastOrNull()
        hasTried = base?.hasTried ?: false

        val yearProduct = list.firstOrNull { it.isYear() }
        val discountRate = getDiscountRate(list)
        // A discount rate of 30 formats a string with "30" that becomes the yearly product's
        // discount text, while 0 leaves the string empty and the price info untouched.
        val centerRemainTime = if (discountRate > 0)
            resources.getString(2132018163, discountRate.toString()) else ""

        if (discountRate > 0) {
            yearProduct?.priceInfo = PaymentProductPriceInfo(
                discountPriceStr = centerRemainTime
            )
        }

        tryOutDays = yearProduct?.paymentProductContent?.tryOutDays ?: 7
        updateButtons(yearProduct)

        // When the month plan is hidden and a yearly product exists, only the yearly product is
        // offered; otherwise the whole list is.
        val buyList = if (!viewModel.showMonthPlanVisible() && yearProduct != null)
            mutableListOf(yearProduct) else list

        val selectedIndex = getSelectedIndex(buyList)
        // An index of -1 falls back to 0, the first offered product.
        val selectedProduct = buyList.getOrNull(if (selectedIndex >= 0) selectedIndex else 0)
        viewModel.selectedProduct = selectedProduct

        // Rows are added in a fixed order: card, testimonials, price list, purchase note.
        items.clear()
        items.add(PremiumCardCatalog.getPlaceholderPremiumCard())
        items.add(PremiumCardCatalog.buildTestimonials())
        items.add(Premium04ProductPriceData(buyList))
        items.add(PremiumFlagBean(hasTried))
        adapter.setData(items)
    }

    private fun updateButtons(product: PaymentProduct?) {
        binding.apply {
            // A yearly product's label depends on hasTried; any other product, or null, gets one
            // fixed label.
            if (product != null && product.isYear()) {
                contentLayout.setBackgroundResource(2131231005)
                actionButton.setText(getString(2132018397))
                actionButton.setText(if (hasTried) getString(2132017492) else getString(2132018397))
            } else {
                contentLayout.setBackgroundResource(2131231005)
                actionButton.setText(getString(2132017492))
            }
        }
    }

    private fun launchPurchase() {
        // Returns without purchasing when the fragment is not attached to an activity.
        viewModel.launchPurchase(activity ?: return)
    }

    private fun trackSubscribe(value: String) {
        // The outer runCatching keeps analytics failures from reaching the caller, and the inner
        // one substitutes an empty map if the view model cannot build parameters.
        runCatching {
            val params = runCatching { viewModel.analyticsParams() }.getOrDefault(ArrayMap())
            params["click_detail"] = value
            EventTracker.trackEventWithParams("subscribe_click", params)
        }
    }
}
