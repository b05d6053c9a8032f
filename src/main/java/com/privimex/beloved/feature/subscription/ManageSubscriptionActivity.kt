/*
 * Hosts the subscription-cancel flow in one container, where the manage, reason, optional discount
 * and see-you fragments replace each other in binding.content. Each show method first registers a
 * ResponseCache callback under that step's tag and then commits the fragment. When a step reports
 * RESULT_CANCEL, its callback opens the next step. The final step asks the view model for an order
 * id, and the orderUuidLiveData observer turns that id into a store-subscriptions intent. Loading
 * and purchase-success LiveData drive the progress indicator and a success dialog, and onDestroy
 * removes the four step callbacks.
 */
package com.privimex.beloved.feature.subscription

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.commit
import app.cache.ResponseCache
import app.deeplink.DeepLinkRouter
import app.extensions.ActivityTransitions
import app.util.DeviceInfo
import app.util.ViewUtils
import com.privimex.beloved.databinding.ActivityCancelSubscriptionBinding
import com.privimex.beloved.feature.premium.PremiumSuccessDialog
import com.privimex.beloved.feature.subscription.viewmodel.ManageSubscriptionViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ManageSubscriptionActivity : Hilt_ManageSubscriptionActivity<ActivityCancelSubscriptionBinding>() {
    val viewModel: ManageSubscriptionViewModel by viewModels()

    override fun createBinding(): ActivityCancelSubscriptionBinding {
        return ActivityCancelSubscriptionBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a fresh start the flow begins at the manage step. After recreation, the restored step
        // is found by tag, latest step first, and its show method runs again. That re-registers
        // its callback, which onDestroy had removed, and replaces the restored fragment with a new
        // instance. The manage fragment is committed without a tag, so it falls through to else.
        when {
            savedInstanceState == null -> showManageFragment()
            supportFragmentManager.findFragmentByTag(CancelSubscriptionSeeYouFragment.TAG) != null -> showSeeYouFragment()
            supportFragmentManager.findFragmentByTag("CancelSubscriptionDiscountFragment") != null -> showDiscountFragment()
            supportFragmentManager.findFragmentByTag("CancelSubscriptionReasonFragment") != null -> showReasonFragment()
            else -> showManageFragment()
        }
        observeViewModel()
    }

    override fun ActivityCancelSubscriptionBinding.onBindingClick(view: View?) {
    }

    override fun finish() {
        super.finish()
        // Applied after super.finish, so every finish uses the backward transition, including
        // navigateToHomeTab and the see-you keep button.
        ActivityTransitions.applyBackwardTransition(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ResponseCache.instance.run {
            removeCallback("ManageSubscriptionFragment")
            removeCallback("CancelSubscriptionReasonFragment")
            removeCallback("CancelSubscriptionDiscountFragment")
            removeCallback(CancelSubscriptionSeeYouFragment.TAG)
        }
    }

    private fun observeViewModel() {
        // A null id is ignored by openStoreForSku, while an empty id opens the general
        // subscriptions page.
        viewModel.orderUuidLiveData.observe(this) { subId ->
            openStoreForSku(subId)
        }
        viewModel.getLoading().observe(this) { isLoading ->
            handlePremiumChanged(isLoading)
        }
        viewModel.getPurchaseSuccess().observe(this) { isCanceled ->
            handlePremiumSuccess(isCanceled)
        }
    }

    fun showManageFragment() {
        // Registered before the commit so the callback already exists when the new fragment
        // reports; the lambda also checks the tag before acting.
        ResponseCache.instance.putCallback("ManageSubscriptionFragment") { tag, result, _ ->
            if (tag == "ManageSubscriptionFragment" && result == RESULT_CANCEL) {
                showReasonFragment()
            }
        }
        runCatching {
            // allowStateLoss lets the transaction run even after state is saved, and runCatching
            // discards any exception, so a failed switch leaves the current step on screen.
            supportFragmentManager.commit(allowStateLoss = true) {
                replace(binding.content.id, ManageSubscriptionFragment.newInstance())
            }
        }
    }

    fun showReasonFragment() {
        ResponseCache.instance.putCallback("CancelSubscriptionReasonFragment") { tag, result, _ ->
            if (tag == "CancelSubscriptionReasonFragment" && result == RESULT_CANCEL) {
                // Decides whether the discount offer step is inserted between the reason step and
                // the see-you step.
                if (viewModel.hasCancelProduct()) {
                    showDiscountFragment()
                } else {
                    showSeeYouFragment()
                }
            }
        }
        runCatching {
            supportFragmentManager.commit(allowStateLoss = true) {
                replace(binding.content.id, CancelSubscriptionReasonFragment.create(), "CancelSubscriptionReasonFragment")
            }
        }
    }

    fun showDiscountFragment() {
        ResponseCache.instance.putCallback("CancelSubscriptionDiscountFragment") { tag, result, _ ->
            if (tag == "CancelSubscriptionDiscountFragment" && result == RESULT_CANCEL) {
                showSeeYouFragment()
            }
        }
        runCatching {
            supportFragmentManager.commit(allowStateLoss = true) {
                replace(binding.content.id, CancelSubscriptionDiscountFragment.create(), "CancelSubscriptionDiscountFragment")
            }
        }
    }

    fun showSeeYouFragment() {
        ResponseCache.instance.putCallback(CancelSubscriptionSeeYouFragment.TAG) { tag, result, _ ->
            if (tag == CancelSubscriptionSeeYouFragment.TAG && result == RESULT_CANCEL) {
                // The store is not opened here; the id comes back through orderUuidLiveData, which
                // observeViewModel handles.
                viewModel.fetchOrderUuid()
            }
        }
        runCatching {
            supportFragmentManager.commit(allowStateLoss = true) {
                replace(binding.content.id, CancelSubscriptionSeeYouFragment.newInstance(), CancelSubscriptionSeeYouFragment.TAG)
            }
        }
    }

    private fun openStoreForSku(subId: String?) {
        subId?.let {
            openPlayStoreSubscriptions(subId)
        }
    }

    private fun openPlayStoreSubscriptions(subId: String) {
        runCatching {
            // Example: subId "" gives the plain account subscriptions URL, while subId "abc" gives
            // the URL with sku=abc and package set to DeviceInfo.packageName.
            val url = if (subId.isEmpty()) {
                "https://play.google.com/store/account/subscriptions"
            } else {
                String.format(
                    "https://play.google.com/store/account/subscriptions?sku=%s&package=%s",
                    subId,
                    DeviceInfo.packageName
                )
            }
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            }.also {
                // Inside runCatching, so failing to start an activity for the URL is swallowed and
                // the screen stays as it is.
                startActivity(it)
            }
        }
    }

    private fun showProgress() {
        ViewUtils.setAllVisibility(View.VISIBLE, binding.progressIndicator)
    }

    private fun hideProgress() {
        ViewUtils.setAllVisibility(View.GONE, binding.progressIndicator)
    }

    private fun handlePremiumSuccess(isCanceled: Boolean?) {
        // Null or false shows nothing; only an explicit true opens the success dialog.
        if (isCanceled == true) {
            showPremiumSuccess()
        }
    }

    private fun showPremiumSuccess() {
        ResponseCache.instance.putCallback("PremiumSuccessDialog") { tag, result, _ ->
            if (1 == result) {
                navigateToHomeTab()
            }
            ResponseCache.instance.removeCallback(tag)
        }
        PremiumSuccessDialog.show(supportFragmentManager)
    }

    fun navigateToHomeTab() {
        // If the route resolves to null, no navigation happens, but the activity still finishes.
        DeepLinkRouter.resolveRoute("beloved://open.tabbar?index=1")?.invoke(this)
        finish()
    }

    private fun handlePremiumChanged(isLoading: Boolean?) {
        if (isLoading == true) {
            showProgress()
        } else {
            hideProgress()
        }
    }

    companion object {
        /**
         * Must match the value the steps report; CancelSubscriptionSeeYouFragment sends its own
         * RESULT_CANCEL, which is also 1.
         */
        private const val RESULT_CANCEL = 1
    }
}
