/*
 * Exercises the partner chat. Each test signs a user in or pairs a couple, loads the partner's
 * profile and connects ChatManager's IM. It then builds the chat screen from the intent the app
 * starts and checks both what the screen lays out and what the server's /im routes hold. The
 * partner's side runs through the partner's own calls: it gets an IM token and sends texts to the
 * app's user, and inbox() polls /im/poll for what the app's user sent. @After logs the IM out, and
 * most tests log out again at their start, so one test's IM session does not carry into the next.
 */
package com.privimex.beloved.feature.chat

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.chat.ChatManager
import app.navigation.NavigationHelper
import app.preferences.UserPreferencesStore
import app.util.TimeFormats
import app.state.GlobalState
import callback.LoadCallback
import com.google.gson.JsonObject
import com.privimex.beloved.R
import com.privimex.beloved.feature.chat.message.CardMessage
import com.privimex.beloved.feature.home.HomeActivity
import com.privimex.beloved.feature.login.BindActivityOld
import com.privimex.beloved.feature.login.model.BindViewModelOld
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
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
import start.runLaidOut

/** The partner chat over the IM stand-in, which relays through the replacement server's /im routes. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    /**
     * The activity run() lays out; tests set it after building each chat screen, and again after
     * recreate.
     */
    private var shown: Activity? = null

    /** Runs the main looper with real time until [done], laying the screen out as a window would. */
    private fun run(millis: Long = 8000, done: () -> Boolean) = runLaidOut({ shown }, millis, done)

    /** The texts that the list shows (the window is not attached, so isShown can't tell). */
    private fun texts(view: View): List<String> = when {
        // A view that isn't VISIBLE is skipped along with all its children, so only text a user
        // could see is returned.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** What the IM server holds for [imToken]'s user from the app's user, oldest first. */
    private fun inbox(imToken: String): List<JSONObject> {
        val base = System.getProperty("beloved.server.url")
        // Only messages whose senderUserId is the app user's id are kept, so the counts checked in
        // the tests are the app's own sends.
        val array = JSONArray(URL("${base}im/poll?token=$imToken&after=0").readText())
        return (0 until array.length()).map { array.getJSONObject(it) }
            .filter { it.getString("senderUserId") == UserPreferencesStore.getUserId().toString() }
    }

    @After
    fun signOutOfIm() {
        // Runs after every test, a failing one included, so the next test connects the IM from a
        // logged-out state.
        ChatManager.logout()
    }

    @Test
    fun pairedCoupleExchangesTextAndAPhoto() {
        // the app's sign-out step: an earlier test's user may still hold the IM connection
        ChatManager.logout()
        val partner = Couple.paired("chat-couple@example.com")
        // the partner's profile, as BindActivityOld loads it once the pairing succeeds
        BindViewModelOld().loadLoverAndVip(true)
        // run() polls until the stored partner id is no longer 0, which the asynchronous
        // loadLoverAndVip call must bring about.
        assertTrue(run { UserPreferencesStore.getPartnerId() != 0 })
        // The partner's IM token both authorises the partner's sends and names the inbox that
        // inbox() reads.
        val imToken = partner.call("POST", "/client/user/rong/token")["token"].asString
        fun partnerSays(text: String) = partner.call("POST", "/im/send", JsonObject().apply {
            addProperty("token", imToken)
            addProperty("targetId", UserPreferencesStore.getUserId().toString())
            addProperty("conversationType", 1)
            addProperty("objectName", "RC:TxtMsg")
            // The content field is itself a JSON string holding the text, which is why the checks
            // below parse content a second time to reach it.
            addProperty("content", JsonObject().apply { addProperty("content", text) }.toString())
        })
        // Sent before the app user's IM is connected, so the opened chat must show a message that
        // arrived earlier.
        partnerSays("Are you free tonight?")

        // Home connects the IM and opens the chat of the push route open.chat
        var connected = false
        val listener = object : LoadCallback {
            override fun onError() = Unit
            override fun onSuccess() { connected = true }
        }
        // The listener is registered before Home starts, so a connection made during Home's
        // startup is not missed.
        ChatManager.addConnectionListener(listener)
        HomeActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get(), "beloved://open.chat")
        Robolectric.buildActivity(HomeActivity::class.java, AppStart.nextStarted(1000)).create().start().postCreate(null).resume()
        val intent = AppStart.nextStarted(3000)!!
        assertEquals(ChatActivity::class.java.name, intent.component?.className)
        assertTrue(run { connected })
        ChatManager.removeConnectionListener(listener)
        // SmartRefreshLayout can't attach here, so the window isn't shown; run() lays it out
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).create().start().postCreate(null).resume().get()
        shown = chat

        assertTrue(run { "Are you free tonight?" in texts(chat.binding.messageList) })
        // With an empty input the send button is hidden; tapping it with text sends the text,
        // clears the input and hides the button again.
        assertEquals(View.GONE, chat.binding.emojiButton.visibility)
        chat.binding.chatEditText.setText("Dinner at eight?")
        chat.binding.emojiButton.performClick()
        assertEquals("", chat.binding.chatEditText.text.toString())
        assertEquals(View.GONE, chat.binding.emojiButton.visibility)
        assertTrue(run { "Dinner at eight?" in texts(chat.binding.messageList) })
        // single() also checks that the app has sent exactly one message so far.
        assertEquals("Dinner at eight?", JSONObject(inbox(imToken).single().getString("content")).getString("content"))

        partnerSays("Yes, see you there")
        assertTrue(run { "Yes, see you there" in texts(chat.binding.messageList) })

        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        chat.binding.attachButton.performClick()
        val pick = shadowOf(chat).nextStartedActivityForResult
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The photo's upload and its IM message arrive asynchronously, so the second message in
        // the inbox is awaited.
        assertTrue(run { inbox(imToken).size == 2 })
        val image = inbox(imToken).last()
        assertEquals("RC:ImgMsg", image.getString("objectName"))
        // The remote URI in the image message must serve exactly the bytes of the picked PNG.
        assertArrayEquals(photo.readBytes(), URL(JSONObject(image.getString("content")).getString("remoteUri")).readBytes())
        // Four rows at this point: the two partner texts, the typed text and the photo.
        assertTrue(run { chat.chatViewModel.messages.last().type == 3 && chat.binding.messageList.childCount == 4 })
    }

    /** Connects the IM with a fresh token and waits until it is connected. */
    private fun connectIm() {
        var connected = false
        val listener = object : LoadCallback {
            override fun onError() = Unit
            override fun onSuccess() { connected = true }
        }
        ChatManager.addConnectionListener(listener)
        // refreshToken is what starts the connection here, and the listener is added first so its
        // success is not missed.
        ChatManager.refreshToken()
        assertTrue(run { connected })
        ChatManager.removeConnectionListener(listener)
    }

    @Test
    fun aSharedCardIsSentOnceWhenTheScreenTurns() {
        ChatManager.logout()
        val partner = Couple.paired("chat-card@example.com")
        BindViewModelOld().loadLoverAndVip(true)
        assertTrue(run { UserPreferencesStore.getPartnerId() != 0 })
        val imToken = partner.call("POST", "/client/user/rong/token")["token"].asString
        connectIm()

        // a challenge's share button opens the chat with its card; the screen turns at once
        ChatActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get(),
            CardMessage.challengeCard(301, "Cook a new recipe together", null))
        val chat = Robolectric.buildActivity(ChatActivity::class.java, AppStart.nextStarted(1000))
            .create().start().postCreate(null).resume()
        shown = chat.get()
        // recreate() builds a new activity from the same intent, which still carries the card;
        // shown is reset so run() lays out the live screen.
        chat.recreate()
        shown = chat.get()
        assertTrue(run { inbox(imToken).isNotEmpty() })
        // Two more seconds with no exit condition give any second send time to reach the inbox
        // before it is counted.
        run(2000) { false }
        // Exactly one message: the recreated activity must not send the card again.
        assertEquals(1, inbox(imToken).size)
    }

    @Test
    fun aSentPhotoOpensInTheViewerWithItsSendTime() {
        ChatManager.logout()
        Couple.paired("chat-viewer@example.com")
        BindViewModelOld().loadLoverAndVip(true)
        assertTrue(run { UserPreferencesStore.getPartnerId() != 0 })
        connectIm()
        NavigationHelper.openChat(Robolectric.buildActivity(Activity::class.java).setup().get())
        val chat = Robolectric.buildActivity(ChatActivity::class.java, AppStart.nextStarted(1000))
            .create().start().postCreate(null).resume().get()
        shown = chat

        // a text first, so the photo right after it shows no date of its own
        chat.binding.chatEditText.setText("Look at this")
        chat.binding.emojiButton.performClick()
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "viewer.png")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        chat.binding.attachButton.performClick()
        val pick = shadowOf(chat).nextStartedActivityForResult
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertTrue(run { chat.chatViewModel.messages.lastOrNull()?.type == 3 && chat.binding.messageList.childCount == 2 })
        val sentTime = chat.chatViewModel.messages.last().message.sentTime
        // Child 1 is the photo's row, as the two-row check above ensures.
        chat.binding.messageList.getChildAt(1).findViewById<View>(R.id.chat_image_message_send_photo).performClick()
        var viewer: View? = null
        assertTrue(run { viewer = chat.supportFragmentManager.findFragmentByTag("ImageViewerDialogFragment")?.view; viewer != null })
        // The viewer must show the send time as TimeFormats.formatDayTimeUpper formats it, found
        // among the texts of its view.
        assertTrue(TimeFormats.formatDayTimeUpper(sentTime) in texts(viewer!!))
    }

    @Test
    fun userWithoutPartnerGetsTheUnboundScreenThatLeadsToPairing() {
        Couple.signIn("chat-single@example.com")
        // what skipping the pairing step stores (BindFragment.skip)
        GlobalState.saveVipState(true)
        // Waits until the saved state reads back as subscribed before the chat is opened.
        assertTrue(run { GlobalState.isSubscribed() })
        NavigationHelper.openChat(Robolectric.buildActivity(Activity::class.java).setup().get())
        val intent = AppStart.nextStarted(1000)
        // With no partner stored, openChat starts ChatUnboundActivity instead of the chat.
        assertEquals(ChatUnboundActivity::class.java.name, intent?.component?.className)
        val unbound = Robolectric.buildActivity(ChatUnboundActivity::class.java, intent).setup().get()
        unbound.binding.optionLayout.performClick()
        // Tapping the option layout on the unbound screen must start the pairing screen
        // BindActivityOld.
        assertEquals(BindActivityOld::class.java.name, AppStart.nextStarted(1000)?.component?.className)
    }
}
