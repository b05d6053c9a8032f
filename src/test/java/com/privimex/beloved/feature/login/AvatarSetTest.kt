/*
 * Drives the first profile set-up screen under Robolectric against the test server, which the
 * class-level hook starts once. One test answers the photo picker and the crop screen by hand with
 * their result intents, feeding them a generated red PNG. It then saves a padded nickname and
 * checks that the server holds the trimmed name and the exact image bytes. The other test checks
 * the nickname rules: a blank name disables the button, 21 characters shows an error and starts
 * nothing, and 20 characters is saved. Each test signs in its own address with no nickname first.
 */
package com.privimex.beloved.feature.login

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api.UserService
import com.privimex.beloved.R
import com.privimex.beloved.feature.ucrop.UCropActivity
import com.yalantis.ucrop.UCrop
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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

/** First profile set-up: the picked photo is cropped and uploaded, the nickname saved, then pairing is introduced. */
@RunWith(RobolectricTestRunner::class)
class AvatarSetTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun pickedPhotoIsCroppedAndUploadedWithTheNickname() {
        Couple.signIn("avatar-set@example.com", nickname = null)
        // The photo is kept in the app's cache dir so that a file Uri can point to it; at 300 by
        // 200 it is not square, so the 1:1 crop request checked below matters.
        val photo = File(app.cacheDir, "picked.png")
        photo.outputStream().use {
            // PNG at quality 100 is lossless, and the crop output is this same file copied, so the
            // bytes fetched from the avatar URL at the end must equal these exactly.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val controller = Robolectric.buildActivity(AvatarSetActivity::class.java, Intent(app, AvatarSetActivity::class.java)).setup()
        val activity = controller.get()

        // Tapping the avatar starts the picker for a result; the test takes that intent and
        // answers it with RESULT_OK and the photo's Uri as data, as a picker would.
        activity.binding.avatar.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        // The crop screen is answered as it answers (the legacy graphics of Robolectric can't position its image).
        val crop = shadowOf(activity).nextStartedActivityForResult
        assertEquals(UCropActivity::class.java.name, crop.intent.component?.className)
        assertEquals(Uri.fromFile(photo), crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI, Uri::class.java))
        // The crop request must ask for a 1:1 ratio and a 1024 by 1024 ceiling. The int sizes
        // become Float only so that all four values fit one list, and a missing extra reads as 0
        // and fails the compare.
        assertEquals(listOf(1f, 1f, 1024f, 1024f), listOf(crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f),
            crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f), crop.intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0).toFloat(),
            crop.intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0).toFloat()))
        // The output Uri the screen chose for the crop; writing the uncropped photo there makes
        // the later upload the photo byte for byte.
        val cropped = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI, Uri::class.java)!!
        photo.copyTo(File(cropped.path!!), overwrite = true)
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped))
        // Empties the application's queue of started activities, so only starts made after this
        // point remain for the checks below.
        shadowOf(app).clearNextStartedActivities()

        // The spaces around the name must be trimmed before saving, since the server is later
        // expected to hold "Robin".
        activity.binding.nicknameInput.setText("  Robin ")
        activity.binding.option.performClick()
        // Moving on to the pairing introduction, within the 10000 limit, shows that the save went
        // through.
        assertEquals(ConnectYourPartnerActivity::class.java.name, AppStart.nextStarted(10000)?.component?.className)

        val user = Couple.await(UserService.fetchSingleUser()).singleUser!!
        assertEquals("Robin", user.nickname)
        // Downloads the avatar from the URL the server returned and compares its bytes with the
        // original file.
        assertArrayEquals(photo.readBytes(), URL(user.avatarUrl).readBytes())
    }

    @Test
    fun aTooLongNicknameIsRefusedAndOneAloneIsSaved() {
        Couple.signIn("avatar-skip@example.com", nickname = null)
        // visible() attaches the window, so the error text can be found in the decor view later.
        val activity = Robolectric.buildActivity(AvatarSetActivity::class.java, Intent(app, AvatarSetActivity::class.java))
            .setup().visible().get()
        // Only spaces count as empty: the button is disabled, rather than the click being refused.
        activity.binding.nicknameInput.setText("   ")
        assertFalse(activity.binding.option.isEnabled)

        // 21 characters is refused while 20 below is accepted, so the limit is 20 characters.
        activity.binding.nicknameInput.setText("x".repeat(21))
        activity.binding.option.performClick()
        // Runs queued main-looper work so that the error text is in the view tree before the
        // search.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(shown(activity.window.decorView, app.getString(R.string.nickname_too_long)))
        // With the short limit of 300, no screen started, which shows that the long name was not
        // saved.
        assertNull(AppStart.nextStarted(300))

        activity.binding.nicknameInput.setText("y".repeat(20))
        activity.binding.option.performClick()
        assertEquals(ConnectYourPartnerActivity::class.java.name, AppStart.nextStarted(5000)?.component?.className)
        assertEquals("y".repeat(20), Couple.await(UserService.fetchSingleUser()).singleUser!!.nickname)
    }

    /**
     * Searches the view tree depth first for a TextView whose text equals [text] exactly and
     * returns the first match in child order, or null. For example, a ViewGroup holding a Button
     * with that message returns the Button, since Button extends TextView.
     */
    private fun shown(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), text) }
        else -> null
    }
}
