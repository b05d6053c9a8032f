package com.privimex.beloved.feature.premium

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.api.PaymentService
import app.api.UserService
import app.preferences.UserPreferencesStore
import app.navigation.NavigationHelper
import app.state.GlobalState
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.QueryPurchasesParams
import com.privimex.beloved.R
import com.privimex.beloved.bean.request.GoogleBillingVerifyRequest
import com.privimex.beloved.bean.request.PaymentOrderRequest
import com.privimex.beloved.bean.response.PremiumSubscriptionStyle
import com.privimex.beloved.feature.premium.model.PremiumViewModel
import com.privimex.beloved.feature.setting.SettingActivity
import com.privimex.beloved.ui.widget.premium.PremiumProductPriceLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import start.AppStart
import start.Couple
import stubs.server.BelovedServer
import start.until

/** Buying premium from the paywall that Settings' "get premium" row opens. */
@RunWith(RobolectricTestRunner::class)
class PremiumPurchaseTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val opened = ArrayList<ActivityController<*>>()
    private lateinit var setting: SettingActivity

    @After
    fun close() {
        // the paywall's model leaves the billing listeners when its screen goes
        opened.forEach { it.pause().stop().destroy() }
        consumeOwned()
        UserPreferencesStore.setVip(false)
        until("the store") { !UserPreferencesStore.isVip() }
    }

    /** Opens the paywall as Settings does and waits for its products. */
    private fun openPaywall(): PremiumWrapperActivity {
        setting = Robolectric.buildActivity(SettingActivity::class.java).setup().also { opened += it }.get()
        setting.binding.settingItem10.performClick()
        val premium = Robolectric.buildActivity(PremiumWrapperActivity::class.java, AppStart.nextStarted(3000))
            .setup().also { opened += it }.get()
        // the product list adds its page, the style adds the style's page over it, in the order they come
        until("the pages") { premium.supportFragmentManager.fragments.count { it.id == R.id.content_frame } >= 2 }
        return premium
    }

    private fun buy(premium: PremiumWrapperActivity): String {
        when (val page = premium.currentFragment) {
            is PremiumFragment -> page.binding.priceText.performClick()
            is Premium23Fragment -> page.binding.priceText.performClick()
            else -> error("no page: $page")
        }
        return ViewModelProvider(premium)[PremiumViewModel::class.java].selectedProduct!!.productId!!
    }

    private fun serverVip() = Couple.await(UserService.fetchVipInfo()).isVip == true

    /** Consumes what the local store still holds, so that no unverified purchase is left to later tests. */
    private fun consumeOwned() {
        val client = BillingClient.newBuilder(app).setListener { _, _ -> }.build()
        var left = -1
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()) { _, list ->
            left = list.size
            list.forEach { p -> client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(p.purchaseToken).build()) { _, _ -> left-- } }
        }
        until("the store") { left == 0 }
    }

    @Test
    fun paidPurchaseIsVerifiedAndOpensPremium() {
        Couple.signIn("prem-paid@example.com")
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        val premium = openPaywall()

        BelovedServer.markPurchasePaid(BillingClient.setNextPurchasePaidForTest(buy(premium)))

        until("the success dialog") { premium.supportFragmentManager.findFragmentByTag("PremiumSuccessDialog") != null }
        until("the vip state") { UserPreferencesStore.isVip() }
        assertTrue(serverVip())
        // Settings no longer offers the purchase
        until("the settings") { setting.binding.optionGroup.visibility == View.GONE }
        // the gate is open: the paywall closes at once for a vip
        val again = Robolectric.buildActivity(PremiumWrapperActivity::class.java, premium.intent).setup().also { opened += it }.get()
        assertTrue(again.isFinishing)
    }

    @Test
    fun unpaidPurchaseEndsCanceledAndTheGateStaysShut() {
        Couple.signIn("prem-unpaid@example.com")
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        val premium = openPaywall()
        buy(premium)
        until("the cancel toast") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.X00064) }
        assertNull(premium.supportFragmentManager.findFragmentByTag("PremiumSuccessDialog"))
        assertFalse(UserPreferencesStore.isVip())
        assertFalse(serverVip())
        assertFalse(premium.isFinishing)
    }

    @Test
    fun aPaidPurchaseIsVerifiedOnlyForAPlayInstallAndAServerThatConfirmsIt() {
        Couple.signIn("prem-guard@example.com")
        // not installed by the Play Store: the purchase is neither verified nor reported
        var premium = openPaywall()
        BelovedServer.markPurchasePaid(BillingClient.setNextPurchasePaidForTest(buy(premium)))
        until("the purchase") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.X00061) }
        AppStart.nextStarted(1000)
        assertNull(premium.supportFragmentManager.findFragmentByTag("PremiumSuccessDialog"))
        assertFalse(serverVip())
        consumeOwned()

        // installed by the Play Store, but the server can't confirm the purchase: a failure
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        premium = openPaywall()
        BillingClient.setNextPurchasePaidForTest(buy(premium))
        until("the failure toast") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.X00062) }
        assertNull(premium.supportFragmentManager.findFragmentByTag("PremiumSuccessDialog"))
        assertFalse(UserPreferencesStore.isVip())
        assertFalse(serverVip())
    }

    @Test
    fun aLapsedSubscriberSeesThePlansWithTheirPrices() {
        val email = "prem-lapsed@example.com"
        Couple.signIn(email)
        // a monthly subscription that the server verified, then ran out: the history stays, the vip is gone
        val order = Couple.await(PaymentService.createOrder(PaymentOrderRequest.newGooglePaymentOrderRequestInstance(2)))
        BelovedServer.markPurchasePaid("token-$email")
        Couple.await(PaymentService.verifyGoogleBilling(GoogleBillingVerifyRequest("token-$email", "beloved_premium_monthly", order.orderUUID!!)))
        BelovedServer.endVip(email)
        assertFalse(serverVip())

        val page = openPaywall().supportFragmentManager.fragments.filterIsInstance<PremiumFragment>().single()
        // no trial again: every plan is offered to buy at once; the yearly and the monthly row show their price
        // (the app words no price line for the one-time plan, the third row)
        val rows = page.binding.productMultiLayout.recyclerView
        until("the plans") { rows.childCount == 3 }
        for (i in 0..1) {
            val row = rows.getChildAt(i).findViewById<PremiumProductPriceLayout>(R.id.paymentProductPriceLayout)
            assertTrue("plan $i: ${row.binding.titleText.text} ${row.binding.priceText.text} shown=${row.isShown}", row.isShown && row.binding.priceText.text.isNotEmpty())
        }
        assertEquals(app.getString(R.string.premium_purchase), page.binding.priceText.text.toString())
    }

    @Test
    fun theServersStyleOrTheContentTypePicksThePage() {
        Couple.signIn("prem-styles@example.com")
        val pages = mapOf(1 to Premium01Fragment::class, 2 to Premium02Fragment::class, 3 to Premium03Fragment::class,
            4 to Premium05Fragment::class, 5 to PremiumFragment::class, 8 to Premium08Fragment::class,
            9 to PremiumNewFragment::class, 18 to Premium18Fragment::class, 19 to Premium19NewFragment::class)
        try {
            for ((style, page) in pages) {
                // the style as the server gave it earlier
                GlobalState.premiumStyle = PremiumSubscriptionStyle(style, null, viewAllPlan = null)
                val shown = openPaywall().supportFragmentManager.fragments.map { it::class }
                assertTrue("style $style: $shown", page in shown)
            }
            // a game's gate shows the content page whatever the style
            NavigationHelper.openPremiumWrapper(setting, "game", 2)
            val gate = Robolectric.buildActivity(PremiumWrapperActivity::class.java, AppStart.nextStarted(3000)).setup().also { opened += it }.get()
            until("the content page") { gate.supportFragmentManager.fragments.any { it is Premium04Fragment } }
        } finally {
            GlobalState.premiumStyle = null
        }
    }
}
