/*
 * Covers three settings actions, each confirmed through the app's AlertDialog: logging out,
 * unpairing and deleting the account. Each test taps the action, confirms through the dialog found
 * by its tag, and reads which activity the app started next. It then checks what changed in the
 * stored preferences or on the server.
 */
package com.privimex.beloved.feature.setting

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.preferences.UserPreferencesStore
import com.privimex.beloved.R
import com.privimex.beloved.feature.common.AlertDialog
import com.privimex.beloved.feature.login.BindActivityOld
import com.privimex.beloved.feature.login.LoginActivity
import com.privimex.beloved.feature.profile.AccountDeleteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.AppStart
import start.Couple
import start.until

/** Settings: log out, unpair and delete the account, each confirmed in the app's alert. */
@RunWith(RobolectricTestRunner::class)
class SettingTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }

        /** Taps the alert's confirming text (result 2) of the dialog shown under [tag]. */
        fun confirm(activity: FragmentActivity, tag: String) {
            // Idles the looper first so the dialog's transaction has committed; otherwise the
            // lookup returns null and the cast throws.
            shadowOf(Looper.getMainLooper()).idle()
            (activity.supportFragmentManager.findFragmentByTag(tag) as AlertDialog).binding.titleText.performClick()
        }
    }

    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    /**
     * Class name of the next started activity, or null if no activity starts within 5000.
     */
    private fun started(): String? = AppStart.nextStarted(5000)?.component?.className

    @Test
    fun logOutGoesToLoginAndForgetsTheToken() {
        Couple.signIn("set-logout@example.com")
        // A signed-in user starts with a token, so the emptiness check at the end shows that
        // logout cleared it.
        assertTrue(UserPreferencesStore.getAccessToken().isNotEmpty())
        val setting = settings()
        setting.binding.actionButton.performClick()
        confirm(setting, "AlertDialogInitiativeLogout")
        assertEquals(LoginActivity::class.java.name, started())
        // the stored token, which the next start reads
        until { UserPreferencesStore.getDataStore().data().blockingFirst().accessToken.isEmpty() }
    }

    @Test
    fun unpairUnbindsOnTheServerAndOpensPairing() {
        // paired returns the partner's phone, so after unbinding the server is queried from the
        // other side.
        val partner = Couple.paired("set-unpair@example.com")
        val setting = settings()
        setting.binding.settingItem7.performClick()
        confirm(setting, "AlertDialogUnbind")
        assertEquals(BindActivityOld::class.java.name, started())
        // The partner's lover lookup must no longer contain a lover field once unbinding has
        // reached the server.
        assertFalse(partner.call("GET", "/client/user/lover").has("lover"))
    }

    @Test
    fun deleteAccountNeedsTheAgreementThenRemovesTheAccount() {
        val email = "set-delete@example.com"
        Couple.signIn(email)
        settings().binding.settingItem6.performClick()
        val intent: Intent = AppStart.nextStarted(2000)!!
        assertEquals(AccountDeleteActivity::class.java.name, intent.component?.className)
        val delete = Robolectric.buildActivity(AccountDeleteActivity::class.java, intent).setup().get()
        // The delete button starts disabled and is enabled by tapping the agreement icon.
        assertTrue(!delete.binding.titleText.isEnabled)
        delete.binding.icon.performClick()
        delete.binding.titleText.performClick()
        confirm(delete, "AlertDialogAccountDelete")
        // Deletion ends at the Login screen with the delete_success toast.
        assertEquals(LoginActivity::class.java.name, started())
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.delete_success), ShadowToast.getTextOfLatestToast())
        // A separate client checks, without auth, that the deleted address is available for
        // registration again.
        val check = Couple.Phone("set-delete-check@example.com")
            .call("GET", "/client/user/registration/check?email=$email", auth = false)
        assertTrue(check["available"].asBoolean)
    }
}
