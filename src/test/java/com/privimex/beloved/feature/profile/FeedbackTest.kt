/*
 * Checks the feedback screen against the test server in three ways: images picked through the
 * app's picker are uploaded and sent, bad input blocks sending, and the image list holds three
 * slots. One helper opens the screen through FeedbackActivity.launch. Another taps the list's last
 * row, which holds the add slot while there is room, and answers the picker with a file URI. What
 * was actually sent is read from the server's records for the user under "feedback".
 */
package com.privimex.beloved.feature.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.privimex.beloved.R
import com.privimex.beloved.feature.common.AlertDialog
import com.privimex.beloved.feature.profile.adapter.FeedbackImageAdapter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.AppStart
import start.Couple
import stubs.server.BelovedServer
import java.io.File
import java.net.URL
import start.until

/** Feedback: the picked images are uploaded, then the text, address and image addresses are sent. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    /**
     * A plain caller activity lets launch build the real intent, which is then read from the
     * caller's shadow. visible() is needed so the RecyclerView lays out and binds its rows.
     */
    private fun open(): FeedbackActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        FeedbackActivity.launch(caller, 7)
        return Robolectric.buildActivity(FeedbackActivity::class.java, shadowOf(caller).nextStartedActivity).setup().visible().get()
    }

    private fun pick(activity: FeedbackActivity, file: File) {
        val list = activity.binding.recyclerView
        val adapter = list.adapter as FeedbackImageAdapter
        // Counts the filled slots before the pick, so the wait below knows when the new image has
        // arrived. With one image already picked, picked is 1 and the wait ends at 2.
        val picked = adapter.items!!.count { it.imageUri != null }
        // The last row may not be bound yet, so the helper waits for its view holder before
        // clicking its frame.
        until { list.findViewHolderForAdapterPosition(adapter.itemCount - 1) != null }
        list.findViewHolderForAdapterPosition(adapter.itemCount - 1)!!.itemView.findViewById<View>(R.id.frame).performClick()
        shadowOf(activity).run { receiveResult(nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file))) }
        until { adapter.items!!.count { it.imageUri != null } == picked + 1 }
    }

    @Test
    fun imagesAreUploadedAndTheFeedbackSent() {
        val email = "set-feedback@example.com"
        Couple.signIn(email)
        val activity = open()
        val photo = File(activity.cacheDir, "feedback.jpg").apply { writeBytes(byteArrayOf(9, 8, 7)) }
        pick(activity, photo)
        activity.binding.emailInput.setText("reader@example.com")
        activity.binding.inputField.setText("The quiz froze")
        activity.binding.emptyText.performClick()
        // The success alert appears only after the uploads and the send, so its tag marks the end
        // of the flow.
        until { activity.supportFragmentManager.findFragmentByTag("AlertDialogFeedbackSuccess") is AlertDialog }

        val sent = BelovedServer.records(email, "feedback").single().asJsonObject
        assertEquals("reader@example.com", sent["contact"].asString)
        assertEquals("The quiz froze", sent["content"].asString)
        // The single image address must serve the same three bytes that were picked. This shows
        // the file was uploaded before its address was sent.
        assertArrayEquals(photo.readBytes(), URL(sent["images"].asJsonArray.single().asString).readBytes())
    }

    @Test
    fun aBadAddressNoTextOrAnUnreadableImageSendsNothing() {
        val email = "set-feedback-rules@example.com"
        Couple.signIn(email)
        val activity = open()
        activity.binding.emailInput.setText("not-an-address")
        activity.binding.inputField.setText("Hello")
        activity.binding.emptyText.performClick()
        // An invalid contact address is refused with this toast, and nothing is sent.
        assertEquals(activity.getString(R.string.error_email_invalid), ShadowToast.getTextOfLatestToast())
        activity.binding.emailInput.setText("reader@example.com")
        activity.binding.inputField.setText("")
        activity.binding.emptyText.performClick()
        // With empty text, the progress indicator stays hidden, so sending never began.
        assertEquals(View.GONE, activity.binding.progressIndicator.visibility)

        val gone = File(activity.cacheDir, "gone.jpg").apply { writeBytes(byteArrayOf(1)) }
        pick(activity, gone)
        // Deleting the file after it was picked leaves a slot whose image cannot be read when
        // sending.
        gone.delete()
        activity.binding.inputField.setText("Hello")
        activity.binding.emptyText.performClick()
        // This time sending starts, as the indicator shows. The wait below lets it end before the
        // server is checked.
        assertEquals(View.VISIBLE, activity.binding.progressIndicator.visibility)
        until { activity.binding.progressIndicator.visibility == View.GONE }
        // The unreadable image must leave no feedback record on the server and no success alert.
        assertEquals(emptyList<Any>(), BelovedServer.records(email, "feedback"))
        assertNull(activity.supportFragmentManager.findFragmentByTag("AlertDialogFeedbackSuccess"))
    }

    @Test
    fun theThirdImageTakesTheAddSlot() {
        Couple.signIn("set-feedback-slots@example.com")
        val activity = open()
        val file = File(activity.cacheDir, "one.jpg").apply { writeBytes(byteArrayOf(1)) }
        // Each pick taps the last row. After the third pick, the add slot is gone, so there are
        // three rows and all of them hold images.
        repeat(3) { pick(activity, file) }
        val adapter = activity.binding.recyclerView.adapter as FeedbackImageAdapter
        assertEquals(3, adapter.items!!.count { it.imageUri != null })
        assertEquals(3, adapter.itemCount)
    }
}
