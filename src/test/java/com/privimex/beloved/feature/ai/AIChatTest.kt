package com.privimex.beloved.feature.ai

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.NavigationHelper
import app.preferences.UserPreferencesStore
import com.privimex.beloved.R
import com.privimex.beloved.feature.premium.PremiumWrapperActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import start.AppStart
import start.Couple
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread
import start.runLaidOut

/** The AI coach chat, opened as the Us tab opens it, against the replacement server's streaming answer. */
@RunWith(RobolectricTestRunner::class)
class AIChatTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    private var shown: Activity? = null

    /** Runs the main looper with real time until [done], laying the screen out as a window would. */
    private fun run(millis: Long = 8000, done: () -> Boolean) = runLaidOut({ shown }, millis, done)

    /** Opens the chat as UsProfileFragment does. SmartRefreshLayout can't attach here, so the window isn't shown. */
    private fun open(): ActivityController<AIChatActivity> {
        NavigationHelper.openAIChat(Robolectric.buildActivity(Activity::class.java).setup().get())
        val intent: Intent = AppStart.nextStarted(1000)!!
        assertEquals(AIChatActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(AIChatActivity::class.java, intent).create().start().postCreate(null).resume()
            .also { shown = it.get() }
    }

    /** The texts that the list shows (the window is not attached, so isShown can't tell). */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A new user gets the greeting and the role chooser; picking a role types its welcome and opens the input. */
    private fun pickRole(chat: AIChatActivity) {
        var roles: RecyclerView? = null
        assertTrue(run { roles = chat.binding.messageList.findViewById(R.id.styleList); (roles?.childCount ?: 0) > 0 })
        roles!!.getChildAt(0).performClick()
        assertTrue(run { chat.binding.inputBar.visibility == View.VISIBLE })
        assertTrue("Hi, I'm your relationship coach. What's on your mind?" in texts(chat.binding.messageList))
    }

    @Test
    fun replyIsShownAsItStreamsAndTheTalkIsShownAgainOnReopening() {
        Couple.signIn("ai-coach@example.com")
        val first = open()
        val chat = first.get()
        pickRole(chat)
        assertEquals(View.GONE, chat.binding.sendButton.visibility)

        val question = "How can we argue less about chores?"
        chat.binding.input.setText(question)
        chat.binding.sendButton.performClick()
        assertEquals("", chat.binding.input.text.toString())
        val replies = LinkedHashSet<String>()
        assertTrue(run {
            texts(chat.binding.messageList).filter { it.startsWith("You asked") }.forEach { replies += it }
            replies.any { it.endsWith("this week.") }
        })
        // a part of the reply was on screen before the whole of it; the first question goes in the role's prompt
        assertTrue(replies.toString(), replies.size > 1)
        assertTrue(replies.last().contains("answer Alex: $question"))
        first.pause().stop().destroy()

        val again = open().get()
        assertTrue(run { texts(again.binding.messageList).containsAll(listOf(question, replies.last())) })
        assertEquals(1, again.viewModel.messageCount?.todayCount)
        assertEquals(View.VISIBLE, again.binding.inputBar.visibility)
    }

    @Test
    fun aLongQuestionWithoutSpacesInChineseComesBackWhole() {
        Couple.signIn("ai-coach-zh@example.com")
        val chat = open().get()
        pickRole(chat)
        // one word of over 2048 bytes, so the reply's piece that holds it is read in parts
        val question = "我们怎样才能少为家务争吵".repeat(80)
        chat.binding.input.setText(question)
        chat.binding.sendButton.performClick()
        var reply: String? = null
        assertTrue(run { reply = texts(chat.binding.messageList).firstOrNull { it.startsWith("You asked") }; reply?.endsWith("this week.") == true })
        assertTrue(reply!!.contains(question))
    }

    @Test
    fun usedUpDayClosesTheInputAndOffersPremium() {
        Couple.signIn("ai-limit@example.com")
        // the day's free questions (20) used up from another device of the same account
        val token = UserPreferencesStore.getAccessToken()
        (1..20).map {
            thread {
                val c = URL(System.getProperty("beloved.server.url") + "client/user/ai/streaming/chat")
                    .openConnection() as HttpURLConnection
                c.requestMethod = "POST"
                c.doOutput = true
                c.setRequestProperty("x-token", token)
                c.outputStream.use { it.write("{\"question\":\"Question $it\"}".toByteArray()) }
                c.inputStream.use { it.readBytes() }
            }
        }.forEach { it.join() }

        val chat = open().get()
        pickRole(chat)
        chat.binding.input.setText("One more question?")
        chat.binding.sendButton.performClick()
        var card: View? = null
        assertTrue(run { card = chat.binding.messageList.findViewById(R.id.container); card != null })
        assertTrue(generateSequence<View>(chat.binding.input) { it.parent as? View }.any { it.visibility == View.GONE })
        assertTrue(texts(chat.binding.messageList).none { it.startsWith("You asked") })

        card!!.performClick()
        assertEquals(PremiumWrapperActivity::class.java.name, AppStart.nextStarted(1000)?.component?.className)
    }
}
