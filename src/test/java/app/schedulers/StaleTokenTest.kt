/*
 * Signs a user in, has the server expire its tokens, and checks the first call fails with reason
 * AccessTokenExpired. The app then replaces the stored access token on its own, after which the
 * same call succeeds and no activity starts within 300 ms.
 */
package app.schedulers

import app.api.UserService
import app.network.NetworkResponseError
import app.preferences.UserPreferencesStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppStart
import start.Couple
import stubs.server.BelovedServer
import start.until

/** A stale access token: the app signs in again with its refresh token, without the user, and calls work again. */
@RunWith(RobolectricTestRunner::class)
class StaleTokenTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    @Test
    fun expiredTokenIsRenewedSilently() {
        Couple.signIn("stale-token@example.com")
        val stale = UserPreferencesStore.getAccessToken()
        BelovedServer.expireTokens()

        val error = runCatching { Couple.await(UserService.fetchSpecialDay()) }.exceptionOrNull() as NetworkResponseError
        assertEquals("AccessTokenExpired", error.reason)
        // Waits until the stored token differs from the one captured before expiry, so the retry
        // below runs with the renewed token.
        until { UserPreferencesStore.getAccessToken() != stale }
        Couple.await(UserService.fetchSpecialDay())
        assertNull(AppStart.nextStarted(300)) // no sign-in screen
    }
}
