package com.privimex.beloved.feature.conversation

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.navigation.NavigationHelper
import app.preferences.UserPreferencesStore
import com.google.gson.JsonObject
import di.module.DatabaseModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.AppStart
import start.Couple
import java.time.Duration

/** A conversation answered by both: the draft is kept, the answer sent, and the partner's answer shows once both answered. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConversationTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }

        /** Runs the main looper with real time until [done] holds. */
        fun until(millis: Long = 10000, shown: () -> Any? = { "" }, done: () -> Boolean) {
            val end = System.currentTimeMillis() + millis
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out: ${shown()}" }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(10)
            }
        }

        /** The texts of the shown text views under [view]. */
        fun texts(view: View?): List<String> = when {
            view == null || view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        /** Opens the conversation as the app does, from a card's activity. */
        fun open(id: Int): ConversationActivity {
            val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
            NavigationHelper.openConversation(caller, id, "explore")
            val intent = shadowOf(caller).nextStartedActivity
            return Robolectric.buildActivity(ConversationActivity::class.java, intent).setup().visible().get()
        }

        fun answerPage(activity: ConversationActivity): View? =
            activity.supportFragmentManager.fragments.filterIsInstance<ConversationAnswerFragment>().firstOrNull()?.view

        fun discussion(partner: Couple.Phone, id: Int): List<String> =
            partner.call("GET", "/client/content/discuss_content/list?content_type=1&content_id=$id")["results"].asJsonArray
                .map { it.asJsonObject["discuss_content"].asString }

        fun publicAnswers(phone: Couple.Phone, id: Int): List<String> =
            phone.call("GET", "/client/content/conversation/public/list?conversation_id=$id")["results"].asJsonArray
                .map { it.asJsonObject["answer"].asString }

        fun answer(id: Int, text: String) = JsonObject().apply { addProperty("id", id); addProperty("answer", text) }
    }

    @Test
    fun draftIsKeptAndPartnersAnswerShowsOnceBothAnswered() {
        val partner = Couple.paired("conversation-${System.nanoTime()}@example.com")
        partner.call("POST", "/client/content/conversation/answer", answer(101, "Your coffee this morning"))

        var activity = open(101)
        until { activity.binding.textView3.text.toString() == "What made you smile today?" }
        assertFalse(texts(answerPage(activity)).contains("Your coffee this morning"))

        activity.binding.editText2.setText("Your laugh at breakfast")
        val drafts = DatabaseModule.provideDraftAnswerDao(DatabaseModule.provideUserDatabase(RuntimeEnvironment.getApplication()))
        until { drafts.getDrafts(UserPreferencesStore.getUid(), 101).blockingGet().firstOrNull()?.content == "Your laugh at breakfast" }
        activity.finish()

        activity = open(101)
        until { activity.binding.editText2.text.toString() == "Your laugh at breakfast" }
        activity.binding.imageView3.performClick()
        until { texts(answerPage(activity)).containsAll(listOf("Your laugh at breakfast", "Your coffee this morning")) }
        until { activity.supportFragmentManager.findFragmentByTag("ConversationBothFinishDialog") != null }
        assertEquals(2, partner.call("GET", "/client/content/conversation/info?id=101")["answers"].asJsonArray.size())
    }

    @Test
    fun discussionThreadGoesBothWays() {
        val partner = Couple.paired("discussion-${System.nanoTime()}@example.com")
        partner.call("POST", "/client/content/discuss_content/upload", JsonObject().apply {
            addProperty("content_type", 1); addProperty("content_id", 101); addProperty("discuss_content", "Shall we talk tonight?")
        })
        val activity = open(101)
        activity.binding.tabLayout.getTabAt(1)!!.select()
        val page = { activity.supportFragmentManager.fragments.filterIsInstance<com.privimex.beloved.feature.content.ContentDiscussFragment>().firstOrNull()?.view }
        until(shown = { "${page()} ${texts(page())} ${discussion(partner, 101)}" }) { texts(page()).contains("Shall we talk tonight?") }

        activity.binding.editText1.setText("Yes, after dinner")
        activity.binding.imageView1.performClick()
        until { texts(page()).contains("Yes, after dinner") }
        until { discussion(partner, 101) == listOf("Shall we talk tonight?", "Yes, after dinner") }
    }

    @Test
    fun othersAnswersOpenOnceMineIsSharedAndElseTheEmptyDialog() {
        val stranger = Couple.Phone("stranger-${System.nanoTime()}@example.com", "Robin")
        stranger.call("POST", "/client/content/conversation/answer", answer(101, "A sunny walk to work"))
        stranger.call("POST", "/client/content/conversation/public", JsonObject().apply { addProperty("conversation_id", 101) })
        Couple.paired("others-${System.nanoTime()}@example.com")

        fun answerAndAskToSee(id: Int): ConversationActivity {
            val activity = open(id)
            until { activity.binding.constraintLayout5.visibility == View.VISIBLE }
            activity.binding.editText2.setText("The rain stopped")
            activity.binding.imageView3.performClick()
            val page = activity.supportFragmentManager.fragments.filterIsInstance<ConversationAnswerFragment>().first()
            until { page.binding.photoLayout.visibility == View.VISIBLE }
            page.binding.photoLayout.performClick()
            until { activity.supportFragmentManager.findFragmentByTag("AnswersExchangeDialog")?.view != null }
            val exchange = activity.supportFragmentManager.findFragmentByTag("AnswersExchangeDialog")
                as com.privimex.beloved.feature.conversation.dialog.AnswersExchangeDialog
            exchange.binding.seventhText.performClick()
            return activity
        }

        answerAndAskToSee(101)
        val others = AppStart.nextStarted(5000)
        assertEquals(ConversationOtherWrittenActivity::class.java.name, others?.component?.className)
        val written = Robolectric.buildActivity(ConversationOtherWrittenActivity::class.java, others).setup().get()
        until { texts(written.window.decorView).contains("A sunny walk to work") }
        assertTrue(publicAnswers(stranger, 101).contains("The rain stopped"))

        val empty = answerAndAskToSee(102)
        until { empty.supportFragmentManager.findFragmentByTag("ConversationNoAnswersDialog") != null }
        assertNull(AppStart.nextStarted(300))
    }
}
