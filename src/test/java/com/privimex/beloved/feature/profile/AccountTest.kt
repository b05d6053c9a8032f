/*
 * Drives the account screens under Robolectric against a server started once for the class, then
 * reads the user back from that server to check what was sent. The first test reaches
 * AccountActivity from the settings screen. Each edit follows the app's own path: a result
 * activity for the nickname, a dialog fragment for the gender, and two chained result activities
 * (picker, then crop) for the avatar. Results are passed back by hand through the activity's
 * shadow, so each started-for-result intent must be read before the next click. The second test
 * drives the nickname editor alone.
 */
package com.privimex.beloved.feature.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import app.api.UserService
import com.privimex.beloved.feature.setting.SettingActivity
import com.privimex.beloved.ui.view.SettingView
import com.yalantis.ucrop.UCrop
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppStart
import start.Couple
import java.io.File
import java.net.URL
import start.until

/** The user as the server has them now. */
internal fun serverUser() = Couple.await(UserService.fetchSingleUser()).singleUser!!

/** Account: the nickname from its editor, the gender from its sheet and a cropped avatar reach the server. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * Starts the shared server once, before any test in the class runs; each test then signs in
     * under its own address.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    /**
     * Reads a settings row's value from its second child. The cast needs that child to be a
     * TextView; if the layout changes there, it throws ClassCastException.
     */
    private fun content(row: SettingView) = (row.getChildAt(1) as TextView).text.toString()

    @Test
    fun nicknameGenderAndAvatarReachTheServer() {
        Couple.signIn("set-account@example.com")
        Robolectric.buildActivity(SettingActivity::class.java).setup().get().binding.settingItem2.performClick()
        // nextStarted(2000) returns the intent the settings row started, so the account screen
        // opens the way the app opened it.
        val account = Robolectric.buildActivity(AccountActivity::class.java, AppStart.nextStarted(2000)).setup().get()
        val shadow = shadowOf(account)

        account.binding.settingSecond.performClick()
        val editing = shadow.nextStartedActivityForResult
        val editor = Robolectric.buildActivity(NicknameUpdateActivity::class.java, editing.intent).setup().get()
        editor.binding.nicknameInput.setText("Robin")
        editor.binding.titleText.performClick()
        // Robolectric does not pass results between these activities, so the editor's result code
        // and intent are handed back to the account screen by hand.
        shadow.receiveResult(editing.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        until { content(account.binding.settingSecond) == "Robin" }

        account.binding.settingFirst.performClick()
        // Idling the main looper lets the pending fragment transaction commit; without it,
        // findFragmentByTag returns null and the cast fails.
        shadowOf(Looper.getMainLooper()).idle()
        (account.supportFragmentManager.findFragmentByTag("SelectGenderDialog") as SelectGenderDialog)
            .binding.femaleRadio.performClick()
        until { content(account.binding.settingFirst) == "Female" }

        account.binding.avatar.performClick()
        val photo = File(account.cacheDir, "picked.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // Answers the picker with a file URI; the account screen then starts the crop, and the
        // crop's intent is read next.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val crop = shadow.nextStartedActivityForResult.intent
        val cropped = crop.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        // No crop runs here, so the picked bytes are copied to the crop's output path. The upload
        // then carries exactly these four bytes, which the last assertion compares with what the
        // avatar URL serves.
        photo.copyTo(File(cropped.path!!), overwrite = true)
        shadow.receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped))
        // The upload finishes only after the crop result arrives, so the server is polled until
        // the user has an avatar URL.
        until { serverUser().avatarUrl != null }

        val user = serverUser()
        assertEquals("Robin", user.nickname)
        // Picking the female radio must store gender 2.
        assertEquals(2, user.gender)
        assertArrayEquals(photo.readBytes(), URL(user.avatarUrl).readBytes())
    }

    @Test
    fun theNicknameEditorRefusesABlankOrOverlongName() {
        // The editor reads the current name from the "nK" extra and returns the new one under the
        // same key.
        val intent = Intent(RuntimeEnvironment.getApplication(), NicknameUpdateActivity::class.java).putExtra("nK", "Alex")
        val editor = Robolectric.buildActivity(NicknameUpdateActivity::class.java, intent).setup().get()
        editor.binding.nicknameInput.setText("   ")
        // A name made only of spaces leaves the confirm text disabled.
        assertTrue(!editor.binding.titleText.isEnabled)
        editor.binding.nicknameInput.setText("x".repeat(21))
        // Twenty-one characters is too long, so this click must not finish the editor.
        editor.binding.titleText.performClick()
        assertTrue(!editor.isFinishing)
        // Twenty x's with a space on each side come back as the bare 20 x's. The name is therefore
        // trimmed before its length is checked.
        editor.binding.nicknameInput.setText(" " + "x".repeat(20) + " ")
        editor.binding.titleText.performClick()
        assertEquals("x".repeat(20), shadowOf(editor).resultIntent.getStringExtra("nK"))
    }
}
