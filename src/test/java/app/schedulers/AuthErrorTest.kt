/*
 * Robolectric tests of what happens when the stub server refuses the session. Each test signs in,
 * opens the paywall from the settings screen and taps buy, which sends an order request. When the
 * session has ended on the server, the app must start LoginActivity and clear the stored token.
 * When the token has only expired, a new token must be stored and no screen started. Every
 * activity a test builds is kept in opened and torn down after that test.
 */
package app.schedulers

import app.api.UserService
import app.preferences.UserPreferencesStore
import com.privimex.beloved.R
import com.privimex.beloved.feature.login.LoginActivity
import com.privimex.beloved.feature.premium.Premium23Fragment
import com.privimex.beloved.feature.premium.PremiumFragment
import com.privimex.beloved.feature.premium.PremiumWrapperActivity
import com.privimex.beloved.feature.setting.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import start.AppStart
import start.Couple
import stubs.server.BelovedServer
import start.until

/** A call that the server refuses for the session: an expired token is renewed, an ended session signs the app out. */
@RunWith(RobolectricTestRunner::class)
class AuthErrorTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    private val opened = ArrayList<ActivityController<*>>()

    @After
    fun close() = opened.forEach { it.pause().stop().destroy() }

    /** The paywall, whose buy button creates an order on the server. */
    private fun paywall(): PremiumWrapperActivity {
        // Tapping settingItem10 starts the paywall. The next started intent, taken from AppStart
        // with a 3000 limit, builds the paywall activity under test.
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().also { opened += it }.get()
        setting.binding.settingItem10.performClick()
        val premium = Robolectric.buildActivity(PremiumWrapperActivity::class.java, AppStart.nextStarted(3000))
            .setup().also { opened += it }.get()
        // Waits until content_frame holds at least two fragments before the current page is used.
        until("the pages") { premium.supportFragmentManager.fragments.count { it.id == R.id.content_frame } >= 2 }
        return premium
    }

    /**
     * Taps the price text on whichever of the two page types is current; any other page fails the
     * test at once.
     */
    private fun buy(premium: PremiumWrapperActivity) = when (val page = premium.currentFragment) {
        is PremiumFragment -> page.binding.priceText.performClick()
        is Premium23Fragment -> page.binding.priceText.performClick()
        else -> error("no page: $page")
    }

    @Test
    fun anEndedSessionSignsTheAppOut() {
        Couple.signIn("auth-ended@example.com")
        val premium = paywall()
        // the session ends on the server, as after a sign-out elsewhere
        Couple.await(UserService.logout())
        buy(premium)
        assertEquals(LoginActivity::class.java.name, AppStart.nextStarted(5000)?.component?.className)
        // the store is cleared asynchronously
        until("the token cleared") { UserPreferencesStore.getAccessToken() == "" }
    }

    @Test
    fun anExpiredTokenIsRenewedWithoutSigningOut() {
        Couple.signIn("auth-expired@example.com")
        val premium = paywall()
        // Kept so the test can tell a renewed token apart from the one the server has just
        // expired.
        val before = UserPreferencesStore.getAccessToken()
        BelovedServer.expireTokens()
        buy(premium)
        until("a new token") { UserPreferencesStore.getAccessToken().let { it.isNotEmpty() && it != before } }
        // Nothing is started within 500, so renewing the token did not send the user to the login
        // screen.
        assertNull(AppStart.nextStarted(500))
        assertNotEquals("", UserPreferencesStore.getAccessToken())
    }
}
