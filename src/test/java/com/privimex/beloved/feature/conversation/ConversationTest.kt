/*
 * Drives ConversationActivity as a card would, through NavigationHelper.openConversation from a
 * bare caller activity. The tests then wait on the main looper with ContentScreens.until while
 * server calls and UI updates complete. Each test pairs a fresh couple, using a nanoTime-based
 * email, and posts the partner's or a stranger's part through Couple.Phone.call. After acting in
 * the UI, each test checks both what is shown and what the server returns. The answer tab covers
 * drafts, sending and showing both answers. The discussion tab covers messages in both directions
 * and sending after a recreate. Sharing an answer covers seeing what others wrote.
 */
package com.privimex.beloved.feature.conversation

import android.view.View
import app.navigation.NavigationHelper
import app.preferences.UserPreferencesStore
import com.google.gson.JsonObject
import com.privimex.beloved.feature.content.ContentDiscussFragment
import com.privimex.beloved.feature.content.ContentScreens.caller
import com.privimex.beloved.feature.content.ContentScreens.fragment
import com.privimex.beloved.feature.content.ContentScreens.next
import com.privimex.beloved.feature.content.ContentScreens.texts
import com.privimex.beloved.feature.content.ContentScreens.until
import com.privimex.beloved.feature.conversation.dialog.AnswersExchangeDialog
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

/** A conversation: the answer (kept as a draft, then sent), the partner's answer once both answered, the discussion and what others wrote. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConversationTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            // Started once before all tests in the class.
            AppStart.startServer()
        }
    }

    /** Opens the conversation as a card does. */
    private fun open(id: Int): ConversationActivity {
        // The conversation is opened from a plain activity, and the screen is built from the
        // intent that this activity started, so its extras match what a card sends.
        val caller = caller()
        NavigationHelper.openConversation(caller, id, "explore")
        return next(caller, ConversationActivity::class.java)
    }

    /**
     * Returns null when the answer fragment is not attached. When several are attached, the last
     * one wins.
     */
    private fun answerPage(activity: ConversationActivity) = activity.fragment<ConversationAnswerFragment>()

    private fun answer(id: Int, text: String) = JsonObject().apply { addProperty("id", id); addProperty("answer", text) }

    /** Types and sends an answer on the answer tab. */
    private fun send(activity: ConversationActivity, text: String) {
        // The input bar must be visible before text is typed, or the send button's click may come
        // too early.
        until { activity.binding.constraintLayout5.visibility == View.VISIBLE }
        activity.binding.editText2.setText(text)
        activity.binding.imageView3.performClick()
    }

    @Test
    fun draftIsKeptAndPartnersAnswerShowsOnceBothAnswered() {
        // A unique email gives each run a new couple, so answers from earlier runs cannot show up.
        val partner = Couple.paired("conversation-${System.nanoTime()}@example.com")
        partner.call("POST", "/client/content/conversation/answer", answer(101, "Your coffee this morning"))

        var activity = open(101)
        until { activity.binding.textView3.text.toString() == "What made you smile today?" }
        // The partner already answered, but their answer stays hidden until this user answers too.
        assertFalse(texts(answerPage(activity)?.view).contains("Your coffee this morning"))

        activity.binding.editText2.setText("Your laugh at breakfast")
        val drafts = DatabaseModule.provideDraftAnswerDao(DatabaseModule.provideUserDatabase(RuntimeEnvironment.getApplication()))
        // Waits until the typed text is stored as this user's draft for 101, so finishing the
        // screen next cannot lose it.
        until { drafts.getDrafts(UserPreferencesStore.getUid(), 101).blockingGet().firstOrNull()?.content == "Your laugh at breakfast" }
        activity.finish()

        activity = open(101)
        // The reopened screen fills the input from the stored draft.
        until { activity.binding.editText2.text.toString() == "Your laugh at breakfast" }
        // Sends the draft text without typing it again.
        activity.binding.imageView3.performClick()
        until { texts(answerPage(activity)?.view).containsAll(listOf("Your laugh at breakfast", "Your coffee this morning")) }
        until { activity.supportFragmentManager.findFragmentByTag("ConversationBothFinishDialog") != null }
        // The server must now hold both answers for 101.
        assertEquals(2, partner.call("GET", "/client/content/conversation/info?id=101")["answers"].asJsonArray.size())
    }

    @Test
    fun discussionThreadGoesBothWays() {
        val partner = Couple.paired("discussion-${System.nanoTime()}@example.com")
        partner.call("POST", "/client/content/discuss_content/upload", JsonObject().apply {
            addProperty("content_type", 1); addProperty("content_id", 101); addProperty("discuss_content", "Shall we talk tonight?")
        })
        val activity = open(101)
        // Tab 1 is the discussion tab.
        activity.binding.tabLayout.getTabAt(1)!!.select()
        val page = { activity.fragment<ContentDiscussFragment>()?.view }
        until { texts(page()).contains("Shall we talk tonight?") }

        activity.binding.editText1.setText("Yes, after dinner")
        activity.binding.imageView1.performClick()
        until { texts(page()).contains("Yes, after dinner") }
        val thread = partner.call("GET", "/client/content/discuss_content/list?content_type=1&content_id=101")["results"]
            .asJsonArray.map { it.asJsonObject["discuss_content"].asString }
        // The partner sees the thread in order: their own message first, then this user's reply.
        assertEquals(listOf("Shall we talk tonight?", "Yes, after dinner"), thread)
    }

    @Test
    fun othersAnswersOpenOnceMineIsSharedAndElseTheEmptyDialog() {
        // The stranger is not paired with anyone. Answering and then calling /public makes their
        // answer visible to others for 101.
        val stranger = Couple.Phone("stranger-${System.nanoTime()}@example.com", "Robin")
        stranger.call("POST", "/client/content/conversation/answer", answer(101, "A sunny walk to work"))
        stranger.call("POST", "/client/content/conversation/public", JsonObject().apply { addProperty("conversation_id", 101) })
        // The couple is signed in after the stranger's posts, so this user is the one who answers
        // in the UI.
        Couple.paired("others-${System.nanoTime()}@example.com")

        /** Answers first (the partner has not), then asks to see what others wrote and agrees to share. */
        fun answerAndAskToSee(id: Int): ConversationActivity {
            val activity = open(id)
            send(activity, "The rain stopped")
            // This dialog appears when only this user has answered.
            until { activity.supportFragmentManager.findFragmentByTag("ConversationMeFinishDialog") != null }
            answerPage(activity)!!.binding.photoLayout.performClick()
            until { activity.fragment<AnswersExchangeDialog>()?.view != null }
            // Tapping seventhText in the exchange dialog agrees to share this user's answer.
            activity.fragment<AnswersExchangeDialog>()!!.binding.seventhText.performClick()
            return activity
        }

        val first = answerAndAskToSee(101)
        val written = next(first, ConversationOtherWrittenActivity::class.java)
        until { texts(written.window.decorView).contains("A sunny walk to work") }
        val shared = stranger.call("GET", "/client/content/conversation/public/list?conversation_id=101")["results"]
            .asJsonArray.map { it.asJsonObject["answer"].asString }
        // Agreeing must also publish this user's answer, so the stranger can see it.
        assertTrue(shared.contains("The rain stopped"))

        // Conversation 102 has no shared answers, so the empty dialog shows instead of a new
        // screen.
        val empty = answerAndAskToSee(102)
        until { empty.supportFragmentManager.findFragmentByTag("ConversationNoAnswersDialog") != null }
        // No activity may have been started for the empty case.
        assertNull(org.robolectric.Shadows.shadowOf(empty).nextStartedActivity)
    }

    @Test
    fun discussionMessageSentAfterTheScreenIsRecreatedShows() {
        Couple.paired("discussion-recreated-${System.nanoTime()}@example.com")
        val caller = caller()
        NavigationHelper.openConversation(caller, 101, "explore")
        val screen = Robolectric.buildActivity(ConversationActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        screen.get().binding.tabLayout.getTabAt(1)!!.select()
        until { screen.get().fragment<ContentDiscussFragment>()?.view != null }

        // recreate() rebuilds the activity, as a configuration change would, and the discussion
        // tab is selected again on the new instance.
        val activity = screen.recreate().get()
        activity.binding.tabLayout.getTabAt(1)!!.select()
        val page = { activity.fragment<ContentDiscussFragment>()?.view }
        until { page() != null }
        activity.binding.editText1.setText("See you at eight")
        activity.binding.imageView1.performClick()
        // A message sent from the recreated screen must still appear in its discussion page.
        until { texts(page()).contains("See you at eight") }
    }
}
