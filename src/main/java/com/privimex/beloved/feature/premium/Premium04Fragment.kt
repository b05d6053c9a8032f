/*
 * Shows a premium purchase screen: a RecyclerView of title, cards, testimonials, price options and
 * a purchase note, plus a bottom action panel. setupViews registers one binder per item type and
 * wires the clicks, and only then does observeProducts start listening to the product list in the
 * activity-scoped view model. Each non-empty list goes through bindProducts, which derives a
 * discount label, picks the yearly product, chooses the default selection and rebuilds the items.
 * Price, close and continue clicks update the shared selectedProduct or start a purchase, and each
 * sends tracking events.
 */
package com.privimex.beloved.feature.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.fragment.app.activityViewModels
import app.state.PremiumCardCatalog
import dagger.hilt.android.AndroidEntryPoint
import app.premium.model.Premium04CommentData
import app.premium.model.PremiumFlagBean
import app.premium.model.PremiumMarker
import app.track.EventTracker
import com.privimex.beloved.R
import com.privimex.beloved.bean.premium.PaymentProductPriceInfo
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.bean.response.PaymentProductListResponse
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
import com.privimex.beloved.feature.premium.binder.Premium04CardBinder
import com.privimex.beloved.feature.premium.binder.Premium04CommentBinder
import com.privimex.beloved.feature.premium.binder.Premium04ProductPriceBinder
import com.privimex.beloved.feature.premium.binder.Premium04PurchaseDescBinder
import com.privimex.beloved.feature.premium.binder.Premium04TitleBinder
import com.privimex.beloved.feature.premium.model.PremiumViewModel

/**
 * Premium home — scroll list, price/description panel.
 *
 * Binds the product list, the default selection and the click tracking to the
 * activity-scoped [PremiumViewModel].
 */
@AndroidEntryPoint
class Premium04Fragment : Hilt_Premium04Fragment<ActivityPremium04Binding>() {

    /** Activity-scoped ViewModel. */
    private val viewModel: PremiumViewModel by activityViewModels()

    /**
     * Falls back to 2 when there are no arguments or the key is absent. newInstance leaves the key
     * unset for a null type, so that case also gives 2.
     */
    private val contentType by lazy {
        arguments?.getInt(ARG_CONTENT_TYPE, 2)
            ?: 2
    }
    private val adapter = Premium04Adapter()
    private val items = mutableListOf<Any>()

    private var tryOutDays: Int? = null
    /**
     * Read by updatePriceUi, so bindProducts sets it from the first product before it refreshes
     * the panel.
     */
    private var hasTried = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ActivityPremium04Binding.inflate(inflater, container, false)

    /**
     * Binders must be registered before products can arrive, so the views are set up before
     * observing.
     */
    override fun bindViews(binding: ActivityPremium04Binding) {
        setupViews(binding)
        observeProducts()
    }

    override fun ActivityPremium04Binding.onBindingClick(v: View?) {
        // Only contentLayout is handled here; setupViews passes the fragment as that view's click
        // listener.
        if (v == contentLayout) {
            launchPurchase()
            // Each continue tap sends two events: a fixed click_premium_full event and a
            // subscribe_click event that carries the view model's analytics params.
            EventTracker.trackEvent("click_premium_full", Bundle().apply {
                putString("click_detail", "continue")
            })
            trackClick("continue")
        }
    }

    private fun observeProducts() {
        viewModel.productListLiveData.observe(viewLifecycleOwner) { onProductsLoaded(it) }
    }

    private fun onProductsLoaded(response: PaymentProductListResponse?) {
        // Only the first element of the returned pair is used. A null or empty list is skipped, so
        // the items already shown stay.
        val products = getDefaultProductList(response).first
        if (!products.isNullOrEmpty()) bindProducts(products)
    }

    private fun onCloseClick() {
        // If the fragment has no activity, the back step is skipped but tracking still runs.
        activity?.onBackPressedDispatcher?.onBackPressed()
        EventTracker.trackEvent("click_premium_full", Bundle().apply {
            putString("click_detail", "close")
        })
        trackClick("close")
    }

    private fun onPriceSelected(index: Int, data: PaymentProduct) {
        updatePriceUi(data)
        viewModel.selectedProduct = data
        // The product's attribute value becomes the click_detail of the subscribe_click event.
        trackClick(getAttributeValue(data))
    }

    private fun launchPurchase() {
        activity?.let { viewModel.launchPurchase(it) }
    }

    /** Resolve product list → default selection → set bottom tip + push list items. */
    private fun bindProducts(products: List<PaymentProduct>) {
        if (products.isEmpty()) return

        hasTried = products.firstOrNull()?.hasTried ?: false

        val yearProduct = products.firstOrNull { it.isYear() }
        val appDiscount = getDiscountRate(products)
        // The label exists only for a positive rate; a rate of 20 formats string_content_off with
        // "20".
        val discountContent = if (appDiscount > 0) {
            resources.getString(R.string.string_content_off, appDiscount.toString())
        } else ""

        if (appDiscount > 0 && yearProduct != null) {
            // This sets priceInfo on the same instance that stays in products and dataList.
            yearProduct.priceInfo = PaymentProductPriceInfo(discountPriceStr = discountContent)
        }

        tryOutDays = yearProduct?.paymentProductContent?.tryOutDays ?: 7

        // Before any pick, the panel reflects the yearly product; without one it takes the
        // non-year branch.
        updatePriceUi(yearProduct)

        // Without the full product list only the yearly plan is offered.
        val dataList = if (!viewModel.showMonthPlanVisible() && yearProduct != null) listOf(yearProduct) else products
        // A negative index such as -1 becomes 0.
        val defaultIndex = getSelectedIndex(dataList).takeIf { it >= 0 } ?: 0
        // runCatching turns an out-of-range index, for example on an empty list, into a null
        // selection.
        viewModel.selectedProduct = runCatching { dataList[defaultIndex] }.getOrNull()

        // Assemble list items
        items.clear()
        // The order of these adds sets the display order in the list.
        items += PremiumMarker()
        items.add(PremiumCardCatalog.getCardsForType(contentType))
        items.add(PremiumCardCatalog.buildTestimonials())
        items += Premium04ProductPriceData(dataList)
        items += PremiumFlagBean(hasTried)
        adapter.setData(items)
    }

    private fun updatePriceUi(product: PaymentProduct?) {
        // Both branches set the same background; only the text differs. A yearly product that has
        // not been tried gets subscription_cb_ent, and everything else, including null, gets
        // string_continue.
        if (product?.isYear() == true) {
            binding.contentLayout.setBackgroundResource(R.drawable.solid_white_radius_14)
            binding.actionButton.text = if (hasTried) getString(R.string.string_continue) else getString(R.string.subscription_cb_ent)
        } else {
            binding.contentLayout.setBackgroundResource(R.drawable.solid_white_radius_14)
            binding.actionButton.text = getString(R.string.string_continue)
        }
    }

    /**
     * The whole body is wrapped in runCatching, so a tracking failure never reaches click
     * handling. If analyticsParams throws, an empty map is used.
     */
    private fun trackClick(clickDetail: String) = runCatching {
        val params = runCatching { viewModel.analyticsParams() }.getOrElse { ArrayMap() }
        params["click_detail"] = clickDetail
        EventTracker.trackEventWithParams("subscribe_click", params)
    }

    fun setupViews(binding: ActivityPremium04Binding) {
        binding.shadowLayout.setOnClickListener { onCloseClick() }

        val recyclerView = binding.recyclerView
        // When there is no context, the layout manager, binders and adapter are all skipped.
        if (recyclerView.context != null) {
            recyclerView.layoutManager = LinearLayoutManagerWrapper(recyclerView.context)
            adapter.register<PremiumMarker>(Premium04TitleBinder())
            adapter.register<Premium04Card>(Premium04CardBinder(recyclerView.context))
            adapter.register<Premium04CommentData>(Premium04CommentBinder())
            adapter.register<Premium04ProductPriceData>(
                Premium04ProductPriceBinder { i, p -> onPriceSelected(i, p) }
            )
            adapter.register<PremiumFlagBean>(Premium04PurchaseDescBinder())
            recyclerView.adapter = adapter
        }
        recyclerView.disableItemAnimations()

        binding.contentLayout.setOnClickListener(this@Premium04Fragment)
    }

    companion object {
        private const val ARG_CONTENT_TYPE = "key_content_type"

        /**
         * A null contentType leaves the bundle empty, so the fragment's type resolves to 2.
         */
        fun newInstance(contentType: Int?): Premium04Fragment {
            val bundle = Bundle()
            if (contentType != null) bundle.putInt(ARG_CONTENT_TYPE, contentType)
            return Premium04Fragment().apply { arguments = bundle }
        }
    }
}
