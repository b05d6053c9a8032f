/*
 * Presents the loyal-friend subscription offer, with a free-trial switch and a product picker, on
 * the activity-scoped PremiumViewModel. Whenever the product list updates or the switch flips,
 * refreshUi takes the trial-or-direct list from the view model, attaches trial price info, picks a
 * selected product and rewrites the description text. The switch and the picker write tryOutMode
 * and selectedProduct back into the view model, and the purchase button then launches billing for
 * the host activity. A DailyRewardEvent received over the event bus finishes that activity.
 */
package com.privimex.beloved.feature.premium

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.bean.response.canTrial
import com.privimex.beloved.bean.response.getAttributeValue
import com.privimex.beloved.bean.response.getSelectedIndex
import com.privimex.beloved.databinding.FragmentPremiumLoyalFriend02Binding
import com.privimex.beloved.feature.base.SimpleFragment
import com.privimex.beloved.feature.premium.model.PremiumViewModel
import app.billing.PaymentPriceFactory
import events.DailyRewardEvent
import org.greenrobot.eventbus.Subscribe
import app.track.EventTracker

@StabilityInferred(parameters = 0)
class PremiumLoyalFriend02Fragment() : SimpleFragment<FragmentPremiumLoyalFriend02Binding>() {
    private val viewModel by activityViewModels<PremiumViewModel>()
    /**
     * Limits the discount subtitle to the first product list shown, so later refreshes or switch
     * changes never rewrite it.
     */
    private var discountTextShown = false

    companion object {}

    override fun isEventBusEnabled(): Boolean = true

    @Subscribe
    fun onRestoreSuccessEvent(event: DailyRewardEvent) {
        activity?.finish()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPremiumLoyalFriend02Binding {
        return FragmentPremiumLoyalFriend02Binding.inflate(inflater, container, false)
    }

    fun setupListeners(
        binding: FragmentPremiumLoyalFriend02Binding
    ) {
        binding.navigationView.setOnIconClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
            trackClick("close")
        }
        binding.notificationSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.tryOutMode = isChecked
            refreshUi()
            trackClick("free_switch")
        }
        binding.productLayout.setCallback { _, product ->
            updateButtons(product)
            viewModel.selectedProduct = product
            trackClick(getAttributeValue(product))
        }
        binding.coverageText.setOnClickListener {
            trackClick("restore")
            showRestoreDialog()
        }
        binding.contentLayout.setOnClickListener(this)
    }

    override fun bindViews(binding: FragmentPremiumLoyalFriend02Binding) {
        setupListeners(binding)
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.productListLiveData.observe(this) {
            refreshUi()
        }
    }

    private fun refreshUi() {
        // The list depends on tryOutMode; a null or empty list keeps the products already shown,
        // but the switch and schedule section are still updated.
        val list = viewModel.tryOutOrDirectProducts()
        if (!list.isNullOrEmpty()) {
            showProducts(list)
        }
        val freeStyle = viewModel.fullProfileStyleId()
        binding.notificationSwitch.isChecked = viewModel.tryOutMode
        // The schedule section shows only for a style id above 1: 2 shows it, while 0 or 1 hides
        // it.
        binding.scheduleLayout.visibility = if (freeStyle <= 1) View.GONE else View.VISIBLE
    }

    private fun assignPriceInfo(product: List<PaymentProduct>) {
        for (item in product) {
            // Every product's priceInfo is replaced with the trial form, whether or not that
            // product can trial.
            item.priceInfo = PaymentPriceFactory.buildTrialPriceInfo(item)
        }
    }

    private fun updateButtons(selectedProduct: PaymentProduct) {
        val canTrial = canTrial(selectedProduct)
        // Trial wording needs both the switch on and a product that can trial; either one alone
        // falls back to the plain description.
        if (viewModel.tryOutMode && canTrial) {
            binding.sinceDateText.text = getString(R.string.premium_loyal_friend_desc_text_02_2)
        } else {
            binding.sinceDateText.text = getString(R.string.premium_loyal_friend_desc_text)
        }
        binding.badgeText.text = if (viewModel.tryOutMode && canTrial) {
            getString(R.string.text_start_free_trial)
        } else {
            getString(R.string.text_start_free_trial)
        }
    }

    private fun showRestoreDialog() {
        val activity = activity ?: return
        PremiumRestoreDialog.show(activity.supportFragmentManager)
    }

    private fun showProducts(products: List<PaymentProduct>) {
        if (products.isNotEmpty()) {
            assignPriceInfo(products)
            var selectedIndex = getSelectedIndex(products)
            // Any negative index from getSelectedIndex falls back to the first product, e.g. -1
            // selects products[0].
            if (selectedIndex < 0) selectedIndex = 0
            val selected = products[selectedIndex]
            // The default choice is stored even if the picker is never touched.
            viewModel.selectedProduct = selected
            if (!discountTextShown) {
                discountTextShown = true
                // The rate comes from the product selected on the first showing.
                binding.dateText.text = getString(R.string.premium_loyal_friend_sub_title_text, selected.discountRateStr)
            }
            binding.productLayout.visibility = View.VISIBLE
            binding.productLayout.setProducts(products, selectedIndex)
            updateButtons(selected)
        }
    }

    override fun FragmentPremiumLoyalFriend02Binding.onBindingClick(view: View?) {
        if (view == contentLayout) {
            launchBilling()
            // The analytics detail follows tryOutMode at click time and is recorded after
            // launchPurchase is called.
            if (viewModel.tryOutMode) {
                trackClick("start_free_trial")
            } else {
                trackClick("continue")
            }
        }
    }

    private fun launchBilling() {
        val activity = activity ?: return
        viewModel.launchPurchase(activity)
    }

    private fun trackClick(clickDetail: String) {
        try {
            // A failing analyticsParams falls back to an empty map carrying only click_detail.
            val params = runCatching { viewModel.analyticsParams() }.getOrDefault(ArrayMap())
            params["click_detail"] = clickDetail
            EventTracker.trackEventWithParams("subscribe_click", params)
        } catch (e: Throwable) {
        }
    }
}
