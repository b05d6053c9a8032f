/*
 * Tests the change-password screen, a Compose form hosted in a view, under Robolectric against the
 * test server. composeNodes and submit fill the form through semantics actions: the fields get the
 * current, new and confirmation passwords in tree order, then the save button is tapped by its
 * text. The first test reaches the screen from the account screen, where a wrong current password
 * is refused and the screen stays; the right one changes the password and finishes it. The second
 * checks that a short new password and a mismatched confirmation each get their own toast, and
 * that the old password still signs in afterwards.
 */
package com.privimex.beloved.feature.password

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.children
import app.api.UserService
import com.privimex.beloved.R
import com.privimex.beloved.feature.profile.AccountActivity
import org.junit.Assert.assertEquals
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
import start.Compose
import start.Couple
import start.until

/** The merged semantics nodes of the first Compose root under [view], after the looper ran. */
internal fun composeNodes(view: View): List<SemanticsNode> {
    // Depth first over the view tree, the first view that is a ViewRootForTest wins; views that
    // are not groups have no children to search.
    fun root(v: View): ViewRootForTest? = v as? ViewRootForTest ?: (v as? ViewGroup)?.children?.firstNotNullOfOrNull { root(it) }
    // Idling first lets earlier input and recomposition settle, so the nodes match the current
    // screen.
    shadowOf(Looper.getMainLooper()).idle()
    // !! fails the test if no Compose root exists under [view].
    return root(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
}

/** Change password: a wrong current password shows the server's error; the right one changes it. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    /**
     * confirm defaults to new, so a third argument is given only to test a mismatch; zip fills at
     * most three fields and leaves any further one untouched.
     */
    private fun submit(activity: ChangePasswordActivity, current: String, new: String, confirm: String = new) {
        composeNodes(activity.binding.composeView).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
            .zip(listOf(current, new, confirm)) { field, text -> field.config[SemanticsActions.SetText].action!!(AnnotatedString(text)) }
        Compose.tap(activity, activity.getString(R.string.password_save))
    }

    @Test
    fun wrongCurrentPasswordIsRefusedAndTheRightOneChangesIt() {
        val email = "set-password@example.com"
        Couple.signIn(email)
        // settingThird on the account screen starts the change screen, whose intent is then opened
        // as its own activity.
        Robolectric.buildActivity(AccountActivity::class.java).setup().get().binding.settingThird.performClick()
        val activity = Robolectric.buildActivity(ChangePasswordActivity::class.java, AppStart.nextStarted(2000)).setup().visible().get()

        submit(activity, "not-my-password", "newpass99")
        until { ShadowToast.getTextOfLatestToast() == "The current password is incorrect." }
        // The refused attempt must leave the screen open for another try.
        assertTrue(!activity.isFinishing)

        submit(activity, Couple.PASSWORD, "newpass99")
        until { activity.isFinishing }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.reset_password_success), ShadowToast.getTextOfLatestToast())
        // isNew false from a login with the new password shows that the change reached the server.
        assertEquals(false, Couple.await(UserService.loginWithEmail(email, "newpass99", null)).isNew)
    }

    @Test
    fun aShortOrUnconfirmedNewPasswordIsRefusedBeforeTheServer() {
        val email = "set-password-rules@example.com"
        Couple.signIn(email)
        val activity = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().visible().get()
        // "abc" is too short, so the toast is read at once with no wait, before any server reply
        // could come.
        submit(activity, Couple.PASSWORD, "abc")
        assertEquals(activity.getString(R.string.account_validate_new_password), ShadowToast.getTextOfLatestToast())
        submit(activity, Couple.PASSWORD, "newpass99", "newpass98")
        assertEquals(activity.getString(R.string.account_validate_password_match), ShadowToast.getTextOfLatestToast())
        // Signing in with the original password shows that neither refused attempt changed it.
        assertEquals(false, Couple.await(UserService.loginWithEmail(email, Couple.PASSWORD, null)).isNew)
    }
}
