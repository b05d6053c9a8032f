/*
 * Hosts the premium purchase screen on top of the shared PremiumViewModel. onCreate hands the
 * intent's payment order to the view model, adds PremiumFragment to the frame container, asks for
 * products and then observes the view model's LiveData. Loading state toggles the progress
 * indicator, a product list hides the content layout and logs a subscribe view, and a successful
 * purchase opens a success dialog whose result code 1 closes the page. finish is overridden so
 * that closing through it plays the fade animation and logs a subscribe close with the view
 * model's analytics params.
 */
package com.privimex.beloved.feature.premium

import android.os.Bundle
import androidx.activity.viewModels
import androidx.collection.ArrayMap
import app.cache.ResponseCache
import app.track.EventTracker
import app.util.ViewUtils
import com.privimex.beloved.R
import com.privimex.beloved.bean.PaymentOrderExt
import com.privimex.beloved.databinding.ActivityPremiumBinding
import com.privimex.beloved.databinding.ActivityPremiumWrapperSkeletonBinding
import com.privimex.beloved.feature.premium.model.PremiumViewModel
import dagger.hilt.android.AndroidEntryPoint
import events.DailyRewardEvent
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class PremiumActivity : Hilt_PremiumActivity<ActivityPremiumBinding>() {

    private var skeletonBinding: ActivityPremiumWrapperSkeletonBinding? = null

    val viewModel: PremiumViewModel by viewModels()

    /**
     * Lazy, so the intent extra is read once, on first access in bindPaymentOrder; it is null when
     * the intent or the extra is absent.
     */
    val paymentOrder: PaymentOrderExt? by lazy {
        getPaymentOrderFromIntent()
    }

    override fun createBinding(): ActivityPremiumBinding {
        return ActivityPremiumBinding.inflate(layoutInflater)
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * The event's contents are ignored: any DailyRewardEvent delivered while the bus is enabled
     * closes the page.
     */
    @Subscribe
    fun onRestoreSuccessEvent(event: DailyRewardEvent) {
        finish()
    }

    fun getPaymentOrderFromIntent(): PaymentOrderExt? {
        return intent?.getParcelableExtra<PaymentOrderExt>("key_payment_order_source")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The payment order reaches the view model before the product request is issued, and
        // observers are attached only after the fragment has been added.
        bindPaymentOrder()
        setupContent()
        requestProducts()
        observeViewModel()
        trackPageView()
    }

    fun bindPaymentOrder() {
        viewModel.setPaymentOrder(paymentOrder)
    }

    private fun requestProducts() {
        viewModel.loadProductDetail()
    }

    private fun observeViewModel() {
        // Every emission hides the content layout that setupContent made visible, whatever the
        // response holds, and logs subscribe_view again.
        viewModel.productListLiveData.observe(this) { response ->
            binding.contentLayout.visibility = android.view.View.GONE
            trackSubscribeView()
        }

        viewModel.loadingLiveData.observe(this) { loading ->
            if (loading == true) {
                showSkeleton()
            } else {
                hideSkeleton()
            }
        }

        // Only a true value opens the dialog; false or null does nothing.
        viewModel.purchasingLiveData.observe(this) { success ->
            if (success == true) {
                showSuccessDialog()
            }
        }
    }

    private fun setupContent() {
        // Binds the skeleton layout to the same root view, so its navigation icon can close the
        // page.
        skeletonBinding = ActivityPremiumWrapperSkeletonBinding.bind(binding.root)

        skeletonBinding?.navigationView?.setOnIconClickListener {
            finish()
        }

        binding.contentLayout.visibility = android.view.View.VISIBLE

        // runCatching swallows any failure from the transaction, and commitAllowingStateLoss lets
        // the add go through even after state has been saved.
        runCatching {
            val fragment = PremiumFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .add(binding.frameContainer.id, fragment, "PremiumFragment")
                .commitAllowingStateLoss()
        }
    }

    private fun showSkeleton() {
        ViewUtils.setAllVisibility(android.view.View.VISIBLE, binding.progressIndicator)
    }

    private fun hideSkeleton() {
        ViewUtils.setAllVisibility(android.view.View.GONE, binding.progressIndicator)
    }

    private fun showSuccessDialog() {
        val callbackTag = "PremiumSuccessDialog"
        // The callback is registered under a fixed tag before the dialog shows and removes itself
        // after its first result whatever the code; for example, code 0 keeps the page open but
        // still unregisters.
        ResponseCache.putCallback(callbackTag) { tag, code, data ->
            // Result code 1 from the dialog closes this page
            if (1 == code) {
                finish()
            }
            ResponseCache.removeCallback(tag)
        }
        PremiumSuccessDialog.show(supportFragmentManager)
    }

    private fun trackPageView() {
        EventTracker.trackEvent("view_premium_full")
    }

    fun trackSubscribeView() {
        runCatching {
            // If analyticsParams throws, an empty ArrayMap is sent instead, and the outer
            // runCatching keeps tracking errors away from the caller.
            val params = runCatching { viewModel.analyticsParams() }.getOrDefault(ArrayMap())
            EventTracker.trackEventWithParams("subscribe_view", params)
        }
    }

    fun trackSubscribeClose() {
        runCatching {
            val params = runCatching { viewModel.analyticsParams() }.getOrDefault(ArrayMap())
            EventTracker.trackEventWithParams("subscribe_close", params)
        }
    }

    /**
     * The back icon, the reward event and the success dialog all close through here, so each of
     * them logs subscribe_close after the fade transition is set.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out)
        trackSubscribeClose()
    }

    companion object
}
