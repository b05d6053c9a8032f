/*
 * Builds a paid subscriber through the app's own payment services against the replacement server.
 * It then drives the manage flow from the Settings row through its fragment steps: plan, cancel
 * reason, stay offer, goodbye. The tests check, in turn, the recorded reason, the store page
 * intent, a recreated screen, a bought offer and an empty restore. Every activity controller goes
 * into `opened`. After each test, `close` tears those controllers down, consumes the store's
 * purchases and clears the vip flag, so no state carries into the next test.
 */
package com.privimex.beloved.feature.subscription

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import app.api.PaymentService
import app.api.UserService
import app.remote.SubscriptionApi
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.QueryPurchasesParams
import com.privimex.beloved.bean.request.PaymentOrderRequest
import di.module.ServiceModule
import app.preferences.UserPreferencesStore
import com.privimex.beloved.R
import com.privimex.beloved.bean.request.GoogleBillingVerifyRequest
import com.privimex.beloved.feature.premium.PremiumRestoreDialog
import com.privimex.beloved.feature.setting.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import start.AppStart
import start.Couple
import stubs.server.BelovedServer
import start.until

/** Settings' subscription rows: managing (and cancelling) a subscription, restoring a purchase. */
@RunWith(RobolectricTestRunner::class)
class ManageSubscriptionTest {
    /**
     * Starts the replacement server once for the class, before any test runs.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Holds every controller built here, so `close` can destroy them even when a test stops
     * midway.
     */
    private val opened = ArrayList<ActivityController<*>>()

    @After
    fun close() {
        opened.forEach { it.pause().stop().destroy() }
        // the store keeps no purchase for later tests
        val client = BillingClient.newBuilder(app).setListener { _, _ -> }.build()
        // Starting at -1 keeps the wait below from passing before the query callback has set the
        // count. With no purchases, `list.size` sets it to 0 and the wait ends at once. Otherwise
        // each consume callback counts one down.
        var left = -1
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()) { _, list ->
            left = list.size
            list.forEach { p -> client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(p.purchaseToken).build()) { _, _ -> left-- } }
        }
        until("the store") { left == 0 }
        UserPreferencesStore.setVip(false)
        // Waits until the flag reads back false, rather than assuming the write has landed.
        until("the store") { !UserPreferencesStore.isVip() }
    }

    private fun openSettings(): SettingActivity =
        Robolectric.buildActivity(SettingActivity::class.java).setup().also { opened += it }.get()

    /** A user who bought the monthly plan: the app's order, then the store's token that the server verified. */
    private fun subscriber(email: String) {
        Couple.signIn(email)
        // The order's `orderUUID` is what the verification below ties the store token to.
        val order = Couple.await(PaymentService.createOrder(PaymentOrderRequest.newGooglePaymentOrderRequestInstance(2)))
        val token = "token-$email"
        // The token is marked paid on the server before the verify call presents it.
        BelovedServer.markPurchasePaid(token)
        Couple.await(PaymentService.verifyGoogleBilling(GoogleBillingVerifyRequest(token, "beloved_premium_monthly", order.orderUUID!!)))
        // The vip flag comes from the server's answer, not from the purchase alone; the wait holds
        // until the stored flag reads true.
        UserPreferencesStore.setVip(Couple.await(UserService.fetchVipInfo()).isVip == true)
        until("the vip state") { UserPreferencesStore.isVip() }
    }

    /**
     * Waits until a fragment of type `F` is attached and has a view, then returns it. A fragment
     * without a view would have no binding to click.
     */
    private inline fun <reified F : Fragment> ManageSubscriptionActivity.step(): F {
        var found: F? = null
        until(F::class.java.simpleName) {
            found = supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()?.takeIf { it.view != null }
            found != null
        }
        return found!!
    }

    /** Settings' manage row, the plan, cancel, a reason, continue: the stay offer. */
    private fun openOffer(email: String): ManageSubscriptionActivity {
        val setting = openSettings()
        until("the manage row") { setting.binding.settingItem9.isShown }
        setting.binding.settingItem9.performClick()
        // The manage screen is built from the intent the row click started, waiting up to 3000 ms.
        val manage = Robolectric.buildActivity(ManageSubscriptionActivity::class.java, AppStart.nextStarted(3000))
            .setup().also { opened += it }.get()

        val plan = manage.step<ManageSubscriptionFragment>()
        // The flow expects exactly one plan, the monthly one bought in `subscriber`, and its price
        // label shown before it is tapped.
        until("the plan") { plan.adapter.itemCount == 1 && plan.binding.priceLabel.isShown }
        plan.binding.priceLabel.performClick()

        val reasons = manage.step<CancelSubscriptionReasonFragment>()
        // An unlaid-out RecyclerView has no children, so it is measured and laid out at 1080×1920
        // first. Child 0 is then the first reason, which the check below expects to be the
        // "expensive" one.
        reasons.binding.recyclerView.run { measure(0, 0); layout(0, 0, 1080, 1920); getChildAt(0).performClick() }
        reasons.binding.optionLayout.performClick()
        until("the questionnaire") { BelovedServer.records(email, "questionnaire/record").isNotEmpty() }
        val answer = BelovedServer.records(email, "questionnaire/record").single().asJsonObject
        // `extra_data` holds the chosen reasons as a JSON array of their display texts; one pick
        // gives a one-element array.
        assertEquals("[\"${app.getString(R.string.cancel_reason_expensive)}\"]", answer["extra_data"].asString)
        return manage
    }

    @Test
    fun cancellingGoesThroughPlanReasonOfferAndGoodbyeToTheStore() {
        subscriber("manage-cancel@example.com")
        val manage = openOffer("manage-cancel@example.com")
        // The label on the offer step declines it and leads to the goodbye step, whose button
        // opens the store.
        manage.step<CancelSubscriptionDiscountFragment>().binding.labelText.performClick()
        manage.step<CancelSubscriptionSeeYouFragment>().binding.shapeButton.performClick()
        // the store's own page, where the subscription is cancelled
        var store: Intent? = null
        // Polls the started activities and keeps the first one found, which should be the store's
        // subscriptions page.
        until("the store") { shadowOf(app).nextStartedActivity?.also { store = it } != null }
        assertEquals(Intent.ACTION_VIEW, store!!.action)
        assertTrue(store!!.dataString!!.startsWith("https://play.google.com/store/account/subscriptions"))
    }

    @Test
    fun aRecreatedScreenStaysOnTheStepItShowed() {
        subscriber("manage-recreate@example.com")
        openOffer("manage-recreate@example.com")
        @Suppress("UNCHECKED_CAST")
        val manage = (opened.last() as ActivityController<ManageSubscriptionActivity>).recreate().get()
        manage.step<CancelSubscriptionDiscountFragment>().binding.labelText.performClick()
        manage.step<CancelSubscriptionSeeYouFragment>()
    }

    @Test
    fun theStayOfferBoughtReplacesThePlan() {
        subscriber("manage-offer@example.com")
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        val manage = openOffer("manage-offer@example.com")
        // The token for the next purchase of the offer product is marked paid on the server. The
        // purchase started by the note text then verifies.
        BelovedServer.markPurchasePaid(BillingClient.setNextPurchasePaidForTest("beloved_premium_monthly_offer"))
        manage.step<CancelSubscriptionDiscountFragment>().binding.noteText.performClick()
        until("the success dialog") { manage.supportFragmentManager.findFragmentByTag("PremiumSuccessDialog") != null }
        // The server's current plan is read back: after the offer purchase it names the offer
        // product.
        val plan = Couple.await(SubscriptionApi(ServiceModule.providePaymentApi(ServiceModule.provideRetrofit())).getSubscriptionPlans())
        assertEquals("beloved_premium_monthly_offer", plan.channelProductId)
    }

    @Test
    fun anUnpaidUsersRestoreFindsNothing() {
        Couple.signIn("manage-restore@example.com")
        val setting = openSettings()
        setting.binding.settingItem11.performClick()
        // Idling the main looper commits the dialog's fragment transaction, so the lookup by tag
        // finds it.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = setting.supportFragmentManager.findFragmentByTag("PremiumRestoreDialog") as PremiumRestoreDialog
        // The message is filled in only once the restore check answers, so the test waits for
        // non-empty text.
        until("the answer") { dialog.binding.messageText.text.isNotEmpty() }
        assertEquals(app.getString(R.string.restore_failed_message), dialog.binding.messageText.text.toString())
    }
}
