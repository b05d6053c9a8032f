/*
 * Checks that Home's third tab lists a conversation both partners answered, leaves out one that
 * only this user answered, and starts ConversationActivity when the listed item is tapped. The
 * block given to HomeScreen.open posts the partner's answer to conversation 101. This user then
 * answers 101 and 102 through the content API, so only 101 has answers from both sides. The
 * session is closed in finally, so a failed assertion still releases the home screen.
 */
package com.privimex.beloved.feature.completed

import android.view.View
import com.google.gson.JsonObject
import com.privimex.beloved.R
import com.privimex.beloved.bean.request.AnswerConversationRequest
import com.privimex.beloved.feature.conversation.ConversationActivity
import com.privimex.beloved.feature.home.HomeScreen
import di.module.ServiceModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.AppStart
import start.Couple

/** The Completed ("Discuss") tab lists what both partners finished, and opens it again. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CompletedTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            // Runs once before any test in the class, because @BeforeClass needs a static method
            // and @JvmStatic makes the companion function one.
            AppStart.startServer()
        }
    }

    @Test
    fun contentsBothAnsweredAreListedAndOneOnlyIAnsweredIsNot() {
        val session = HomeScreen.open("completed@example.com") { partner ->
            partner.call("POST", "/client/content/conversation/answer", JsonObject().apply {
                addProperty("id", 101); addProperty("answer", "Your message this morning")
            })
        }
        try {
            val api = ServiceModule.provideContentApi(ServiceModule.provideRetrofit())
            // Both answers are awaited before the tab is opened, so the list that the tab loads
            // already includes them.
            Couple.await(api.answerConversation(AnswerConversationRequest(101, "A walk in the sun", null)))
            Couple.await(api.answerConversation(AnswerConversationRequest(102, "A cabin by a lake", null)))
            HomeScreen.tab(session.home, R.id.tabThree)
            // Waits until the header text appears, and fails here if it never does.
            assertTrue(HomeScreen.await(session.home, "Question · Communication"))
            val texts = HomeScreen.texts(session.home)
            // The message lists every text on screen, so a failure shows what was rendered
            // instead.
            assertTrue(texts.toString(), texts.contains("Question · Communication"))
            // Only this user answered 102, so its item must be missing even though this user did
            // answer it.
            assertFalse(texts.contains("Our perfect weekend"))
            HomeScreen.click(session.home, "What made you smile today?")
            // A null result means no activity started within 1000 ms, and the !! turns that into a
            // test failure.
            val started = AppStart.nextStarted(1000)!!
            assertEquals(ConversationActivity::class.java.name, started.component!!.className)
            // The conversation id travels in the int extra "a". Its default of 0 would fail this
            // check if the extra were missing.
            assertEquals(101, started.getIntExtra("a", 0))
        } finally {
            session.close()
        }
    }
}
