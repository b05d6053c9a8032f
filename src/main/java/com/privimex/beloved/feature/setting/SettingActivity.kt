/*
 * Builds the settings screen and routes each tapped row to a screen, dialog or web page, logging
 * most taps as analytics events. The visibility of the subscription rows is recomputed whenever
 * user preferences or the view model's manage-subscription flag change. Unpair and logout first
 * show a confirmation dialog whose callback is registered in ResponseCache under the same key
 * passed to the dialog. The view model's results then drive the follow-up navigation: a successful
 * unbind leads to the premium screen, and any logout emission leads to login.
 */
package com.privimex.beloved.feature.setting

import android.app.Activity
import android.content.Intent
import com.privimex.beloved.feature.subscription.ManageSubscriptionActivity
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.collection.arrayMapOf

import app.cache.ResponseCache
import purchase.OrderUuidCallback
import app.model.UserStatus
import app.constants.WebUrls
import app.extensions.ActivityTransitions
import app.extensions.ResourceUtils
import app.navigation.NavigationHelper
import app.preferences.UserPreferencesStore
import app.startup2.AppInitializer
import app.state.GlobalState
import app.billing2.BillingManager
import app.track.EventTracker
import app.util.DeviceInfo
import app.util.ViewUtils

import com.privimex.beloved.R
import com.privimex.beloved.databinding.ActivitySettingBinding
import com.privimex.beloved.feature.common.AlertDialog
import com.privimex.beloved.feature.config.DeveloperOptionsActivity
import com.privimex.beloved.feature.contact.ContactUsDialog
import com.privimex.beloved.feature.login.LoginActivity
import com.privimex.beloved.feature.premium.PremiumRestoreDialog
import com.privimex.beloved.feature.profile.AccountActivity
import com.privimex.beloved.feature.profile.AccountDeleteActivity
import com.privimex.beloved.feature.profile.NotificationSettingActivity
import com.privimex.beloved.feature.setting.viewmodel.SettingViewModel
import com.privimex.beloved.feature.web.WebViewActivity

import dagger.hilt.android.AndroidEntryPoint

import events.TimerEvent

@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity<ActivitySettingBinding>() {

    companion object Launcher {
        /**
         * Starts the screen from the calling activity and then applies the forward transition, so
         * the animation pairs with the backward one applied in finish.
         */
        fun launch(context: Activity) {
            val intent = Intent(context, SettingActivity::class.java)
            context.startActivity(intent)
            ActivityTransitions.applyForwardTransition(context)
        }
    }

    /**
     * Blocks overlapping order lookups in fetchSubscriptionUrl; it is cleared only when the
     * billing callback runs.
     */
    private var requestInFlight = false

    val viewModel: SettingViewModel by viewModels()

    override fun createBinding(): ActivitySettingBinding =
        ActivitySettingBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViews(binding)
        setupClickListener()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()

        // Only VIP users need the manage-subscription flag refreshed; the answer comes back
        // through manageSubscriptionShowLive, whose observer updates the views.
        if (UserPreferencesStore.isVip()) {
            viewModel.getManageSubscriptionShow()
        }
    }

    override fun finish() {
        super.finish()
        ActivityTransitions.applyBackwardTransition(this)
    }

    private fun observeViewModel() {

        // Both observers call the same method, which reads the current state directly, so
        // whichever source changes the views end up consistent.
        UserPreferencesStore.getPreferencesLiveData().observe(this) {
            updateSubscriptionViews()
        }

        viewModel.manageSubscriptionShowLive.observe(this) {
            updateSubscriptionViews()
        }

        viewModel.unbindResult.observe(this) { result ->

            result?.onSuccess {
                // The local VIP flag and status are cleared before navigating, so screens opened
                // next see the user as unbound.
                GlobalState.saveVipState(false)
                UserPreferencesStore.setStatus(UserStatus.UNBOUND.status)
                openPremium()
            }
        }

        // The emitted result is not inspected, so any emission resets timers, reinitializes app
        // components and opens login.
        viewModel.logoutResult.observe(this) { result ->
            org.greenrobot.eventbus.EventBus.getDefault().post(TimerEvent())
            AppInitializer.initAll()

            openLogin()
        }
    }

    fun updateSubscriptionViews() {
        // For a VIP user with the flag on, the footer and manage row show and the options hide.
        // With the flag off, the footer and manage row are hidden. For a non-VIP user, the footer
        // and options show and the manage row stays hidden.
        if (UserPreferencesStore.isVip()) {
            val subActive = viewModel.isManageSubscriptionShow()
            binding.footerLayout.visibility = if (subActive) View.VISIBLE else View.GONE
            binding.settingItem9.visibility = if (!subActive) View.GONE else View.VISIBLE
            binding.optionGroup.visibility = View.GONE
        } else {
            binding.footerLayout.visibility = View.VISIBLE
            binding.optionGroup.visibility = View.VISIBLE
            binding.settingItem9.visibility = View.GONE
        }
    }

    fun bindViews(binding: ActivitySettingBinding) {
        binding.navigationView.showTitle(getString(R.string.s_settings))
        binding.navigationView.setOnIconClickListener {
            finish()
        }

        // Every row uses the activity as its listener, so all taps arrive in onBindingClick.
        binding.settingItem2.setOnClickListener(this)
        binding.settingItem1.setOnClickListener(this)
        binding.settingItem10.setOnClickListener(this)
        binding.settingItem11.setOnClickListener(this)
        binding.settingItem9.setOnClickListener(this)
        binding.settingItem4.setOnClickListener(this)
        binding.settingItem3.setOnClickListener(this)
        binding.settingItem8.setOnClickListener(this)
        binding.settingItem5.setOnClickListener(this)
        binding.settingItem6.setOnClickListener(this)
        binding.settingItem7.setOnClickListener(this)
        // The unpair row's visibility is decided once here, from the subscription state at bind
        // time, and is not revisited by updateSubscriptionViews.
        binding.settingItem7.visibility = if (!GlobalState.isSubscribed()) View.VISIBLE else View.GONE
        binding.actionButton.setOnClickListener(this)
        binding.iconImage.setOnClickListener(this)
    }

    private fun setupClickListener() {
        // Makes the icon visible and sets the activity as its listener again; a later
        // setOnClickListener replaces the earlier one, so only one listener stays attached.
        binding.iconImage.apply {
            ViewUtils.setAllVisibility(View.VISIBLE, this)
            setOnClickListener(this@SettingActivity)
        }
    }

    fun openAboutRelationship() {
        AboutYourRelationShipActivity.start(this)
    }

    fun openAccount() {
        AccountActivity.start(this)
    }

    fun showContactUs() {
        ContactUsDialog.show(supportFragmentManager, "Setting page", UserPreferencesStore.getEmail())
    }

    fun openSubscriptionsPage(sku: String) {
        runCatching {
            // An empty sku opens the general subscriptions list. Otherwise the sku and this app's
            // package name fill the two placeholders in that order, pointing at one subscription.
            val url = if (sku.isEmpty()) {
                "https://play.google.com/store/account/subscriptions"
            } else {
                "https://play.google.com/store/account/subscriptions?sku=%s&package=%s"
                    .format(sku, DeviceInfo.packageName)
            }
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            }
            // runCatching swallows a failure to start the intent, for example when no installed
            // app handles ACTION_VIEW for the URL.
            startActivity(intent)
        }
    }

    fun openManageSubscription() {
        startActivity(Intent(this, ManageSubscriptionActivity::class.java))
    }

    private fun openAccountDelete() {
        AccountDeleteActivity.launch(this)
    }

    fun openNotificationSettings() {
        NotificationSettingActivity.start(this)
    }

    fun openFullProfile() {
        NavigationHelper.navigateToPremium(this, "full_profile")
    }

    fun showRestorePurchase() {
        PremiumRestoreDialog.show(supportFragmentManager)
    }

    fun showUnpairDialog() {
        // The key must match the last argument of AlertDialog.show so the dialog's action reaches
        // this callback. The callback removes itself after any action, so each call re-registers
        // it.
        ResponseCache
            .putCallback(
                "AlertDialogUnbind"
            ) { cacheKey: String?, action: Int, data: Any? ->
                // action 2 confirms the dialog
                if (2 == action) {
                    // A confirmed unbind goes through the view model, and its outcome arrives in
                    // the unbindResult observer.
                    viewModel.unbind()
                }
                ResponseCache.removeCallback(cacheKey)
            }
        AlertDialog.show(
            supportFragmentManager,
            ResourceUtils.getString(R.string.s_warning),
            ResourceUtils.getString(R.string.s_unbind_current_partner_prompt),
            true,
            false,
            ResourceUtils.getString(R.string.s_unbind_cancel),
            "",
            ResourceUtils.getString(R.string.s_confirm),
            "AlertDialogUnbind"
        )
    }

    fun showLogoutDialog() {
        // Follows the same register, show and self-remove pattern as the unpair dialog, under its
        // own key.
        ResponseCache
            .putCallback(
                "AlertDialogInitiativeLogout"
            ) { cacheKey: String?, action: Int, data: Any? ->
                // action 2 confirms the dialog
                if (2 == action) {
                    // A confirmed logout is reported back through logoutResult, whose observer
                    // performs the reset and navigation.
                    viewModel.logout()
                }
                ResponseCache.removeCallback(cacheKey)
            }
        AlertDialog.show(
            supportFragmentManager,
            ResourceUtils.getString(R.string.s_logout_login),
            ResourceUtils.getString(R.string.s_login_current_account_prompt),
            true,
            false,
            ResourceUtils.getString(R.string.s_cancel),
            "",
            ResourceUtils.getString(R.string.s_logout),
            "AlertDialogInitiativeLogout"
        )
    }

    fun openPremium() {
        NavigationHelper.openBindWith(this, 3)
    }

    private fun openLogin() {
        LoginActivity.start(this)
    }

    private fun openDeveloperOptions() {
        DeveloperOptionsActivity.start(this)
    }

    fun openPrivacyPolicy() {
        WebViewActivity.start(this, WebUrls.privacyPolicyUrl())
    }

    fun openTermsConditions() {
        WebViewActivity.start(this, WebUrls.termsUrl())
    }

    /**
     * Matches the tapped view by comparison against each binding field. Each branch acts first and
     * then logs, so a tracking failure cannot block the action.
     */
    override fun ActivitySettingBinding.onBindingClick(v: View?) {
        if (v == settingItem1) {
            openAboutRelationship()
            // This row logs its own simple event rather than the shared click event used by the
            // other rows.
            runCatching {
                EventTracker.trackSimpleEvent("settings_about_relationship_click")
            }
        } else if (v == settingItem2) {
            openAccount()
            trackClick("account_information")
        } else if (v == settingItem10) {
            openFullProfile()
            trackClick("get_premium")
        } else if (v == settingItem11) {
            showRestorePurchase()
            trackClick("restore_purchase")
        } else if (v == settingItem9) {
            openManageSubscription()
            trackClick("manage_subscription")
        } else if (v == settingItem4) {
            openTermsConditions()
            trackClick("terms_conditions")
        } else if (v == settingItem3) {
            openPrivacyPolicy()
            trackClick("privacy_policy")
        } else if (v == settingItem8) {
            openNotificationSettings()
            trackClick("notification_preferences")
        } else if (v == settingItem5) {
            showContactUs()
            trackClick("help_feedback")
        } else if (v == settingItem6) {
            openAccountDelete()
            trackClick("delete_account")
        } else if (v == settingItem7) {
            showUnpairDialog()
            trackClick("unpair_my_partner")
        } else if (v == actionButton) {
            showLogoutDialog()
            trackClick("log_out")
        } else if (v == iconImage) {
            // The icon opens developer options and logs no event.
            openDeveloperOptions()
        }
    }

    /**
     * Every row except the first and the icon logs the same event name, told apart only by the
     * click_detail value; runCatching keeps tracking errors out of click handling.
     */
    private fun trackClick(detail: String) {
        runCatching {
            val params = arrayMapOf(
                "click_detail" to detail
            )
            EventTracker.trackEventWithParams("click_us_settings", params)
        }
    }

    fun fetchSubscriptionUrl() {
        // A tap while a lookup is still pending is ignored rather than queued.
        if (requestInFlight)  return
        requestInFlight = true
        // The callback clears the guard first. A null result opens nothing, and a non-null string
        // is passed as the sku argument of openSubscriptionsPage.
        BillingManager.requestOrderUuid(OrderUuidCallback { url ->
            requestInFlight = false
            url?.let { openSubscriptionsPage(it) }
        })
    }
}
