/*
 * Shows a timed discount offer that shares PremiumViewModel with its host activity. When the
 * product list arrives, it builds trial price info for each product and picks the selected
 * product, falling back to the first. It then starts the view model's countdown and fills the
 * product layout. Countdown ticks refresh the timer text until they reach zero. At that point the
 * host activity is finished, unless the continue tap has set the continuing flag. A purchasing
 * update clears that flag and, if the countdown has already expired, closes the page half a second
 * later. Continue taps, product choices and the close icon are each logged as subscribe_click.
 */
package com.privimex.beloved.feature.premium

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.billing.PaymentPriceFactory
import app.extensions.ResourceUtils
import app.preferences.UserPreferencesStore
import app.track.EventTracker
import app.util.MainHandler
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.bean.response.canTrial
import com.privimex.beloved.bean.response.getAttributeValue
import com.privimex.beloved.bean.response.getDefaultProductList
import com.privimex.beloved.bean.response.getSelectedIndex
import com.privimex.beloved.databinding.FragmentPremiumDiscountTiming02Binding
import com.privimex.beloved.feature.premium.model.PremiumViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PremiumDiscountTiming2Fragment : Hilt_PremiumDiscountTiming2Fragment<FragmentPremiumDiscountTiming02Binding>() {

    /**
     * Scoped to the activity, so selectedProduct and the countdown are the same objects the host
     * activity and other fragments see.
     */
    private val viewModel: PremiumViewModel by activityViewModels()
    private var isTrial: Boolean = false
    /**
     * Set by the continue tap and cleared on any purchasing update; while true, an expired
     * countdown does not close the page.
     */
    private var continuing: Boolean = false

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPremiumDiscountTiming02Binding {
        return FragmentPremiumDiscountTiming02Binding.inflate(inflater, container, false)
    }

    override fun FragmentPremiumDiscountTiming02Binding.onBindingClick(v: View?) {
        // The flag is set before the purchase launches, so a countdown reaching zero during the
        // purchase flow leaves the page open.
        if (v == savingsLayout) {
            continuing = true
            bindToActivity()
            trackSubscribeClick("continue")
        }
    }

    override fun bindViews(binding: FragmentPremiumDiscountTiming02Binding) {
        setupViews(binding)
        noop()
        observeViewModel()
    }

    fun setupViews(binding: FragmentPremiumDiscountTiming02Binding) {
        binding.navigationView.setOnIconClickListener {
            activity?.finish()
            trackSubscribeClick("close")
        }
        binding.countdownTitleText.text =
            getString(R.string.let_s_unlock_all_feautes_for_taurean_disc, UserPreferencesStore.getTruncatedNickname())
        binding.savingsLayout.setOnClickListener(this)
        // A choice updates the button label and the shared selection, and logs whatever
        // getAttributeValue returns for the product as the click detail.
        binding.productLayout.setCallback { index, product ->
            updateButtonText(product)
            viewModel.selectedProduct = product
            trackSubscribeClick(getAttributeValue(product))
        }
    }

    private fun observeViewModel() {
        viewModel.productListLiveData.observe(this, Observer {
            // Only the first element of the pair returned by getDefaultProductList is used.
            applyProducts(getDefaultProductList(it).first)
        })
        // Receives updates while this fragment is active; a null value throws.
        viewModel.countdownLiveData.observe(this, Observer { millis ->
            updateCountdown(millis!!)
        })

        // Any purchasing value, success or failure, runs checkCountdown.
        viewModel.purchasingLiveData.observe(this, Observer {
            checkCountdown()
        })
    }

    private fun bindToActivity() {
        val activity = activity
        activity?.let {
            viewModel.launchPurchase(it)
        }
    }

    private fun updateCountdown(millis: Long) {
        // Zero and negative values both count as expired; for example, -5 closes just as 0 does.
        if (millis <= 0L) {
            // An expired offer closes the page unless a purchase is in progress
            if (!continuing) {
                closeFragment()
            }
        } else {
            showCountdownText(millis)
        }
    }

    private fun closeFragment() {
        activity?.finish()
        // Dropping the countdown observers stops further expired ticks from calling finish again.
        viewModel.countdownLiveData.removeObservers(this)
    }

    private fun applyProducts(products: List<PaymentProduct>?) {
        runCatching {
            if (products == null || products.isEmpty()) {
                // runCatching is inline, so this returns from applyProducts itself and leaves the
                // view untouched for a null or empty list.
                return
            }
            assignPriceInfo(products)

            var index = getSelectedIndex(products)
            // A negative index falls back to the first product, so -1 becomes 0; an index past the
            // end throws inside runCatching and skips the remaining steps.
            if (index < 0) {
                index = 0
            }
            val product = products[index]
            viewModel.selectedProduct = product
            val time = viewModel.getCountdown()
            // Runs with the starting value before any tick, so an offer that is already expired
            // closes at once, and a live one shows its text immediately.
            updateCountdown(time)
            viewModel.startCountdown(time)
            binding.productLayout.setProducts(products, index)
            updateButtonText(product)
        }
    }

    private fun checkCountdown() {
        continuing = false
        // This is the last value emitted; null means no countdown has run yet, and the page stays
        // open.
        val time = viewModel.countdownLiveData.value
        if (time != null && time <= 0L) {
            MainHandler.mainHandler.postDelayed({ closeFragment() }, 500L)
        }
    }

    private fun showCountdownText(millis: Long?) {
        runCatching {
            millis?.let {
                val countdownText = ResourceUtils.formatCountdown(it)
                binding.countdownValueText.text = countdownText
            }
        }
    }

    private fun trackSubscribeClick(clickDetail: String) {
        runCatching {
            val trackParams = runCatching { viewModel.analyticsParams() }.getOrDefault(ArrayMap())
            // click_detail is added to the map before sending, and an empty fallback map still
            // carries it.
            trackParams.put("click_detail", clickDetail)
            EventTracker.trackEventWithParams("subscribe_click", trackParams)
        }
    }

    private fun assignPriceInfo(products: List<PaymentProduct>) {
        for (product in products) {
            // Overwrites priceInfo on each product in place, before any product is selected or
            // shown.
            product.priceInfo = PaymentPriceFactory.buildTrialPriceInfo(product)
        }
    }

    private fun updateButtonText(product: PaymentProduct?) {
        // Stored in isTrial; products that can trial get the free-trial label, all others the
        // continue label.
        isTrial = canTrial(product)
        if (!isTrial) {
            binding.savingsTitleText.text = getString(R.string.continue_btn)
        } else {
            binding.savingsTitleText.text = getString(R.string.start_your_free_trial_now)
        }
    }

    private fun noop() {}

    companion object
}
