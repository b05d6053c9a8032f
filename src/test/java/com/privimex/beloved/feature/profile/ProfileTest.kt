/*
 * Opens the home screen for a user whose partner answers conversation 101 during setup, while the
 * user answers it through the app's content API. The test then switches to the profile tab and
 * checks the couple's names, the anniversary text and the completion line. After that it opens Our
 * activities and reads its counters. The session is closed in finally, so it is released even when
 * an assertion fails.
 */
package com.privimex.beloved.feature.profile

import com.google.gson.JsonObject
import com.privimex.beloved.R
import com.privimex.beloved.bean.request.AnswerConversationRequest
import com.privimex.beloved.feature.home.HomeScreen
import di.module.ServiceModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.AppStart
import start.Couple

/** The Profile tab shows the couple, and its "Our activities" page what each of them finished. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    @Test
    fun profileShowsTheCoupleAndWhatTheyFinished() {
        val session = HomeScreen.open("profile@example.com") { partner ->
            partner.call("POST", "/client/content/conversation/answer", JsonObject().apply {
                addProperty("id", 101); addProperty("answer", "Your message this morning")
            })
            // Builds the content API from the app's own Retrofit module, so this answer goes out
            // the way the app sends it.
            val api = ServiceModule.provideContentApi(ServiceModule.provideRetrofit())
            Couple.await(api.answerConversation(AnswerConversationRequest(101, "A walk in the sun", null)))
        }
        try {
            val home = session.home
            HomeScreen.tab(home, R.id.tabFour)
            assertTrue(HomeScreen.await(home, "Couple Anniversary"))
            val texts = HomeScreen.texts(home)
            assertTrue(texts.toString(), texts.containsAll(listOf("Alex", "Sam", "Couple Anniversary")))
            // the completion line reads as a percent
            assertTrue(texts.toString(), texts.any { Regex("Profile \\d+% complete").matches(it) })

            HomeScreen.click(home, "Our activities")
            // The "/2" counter shows that the activities page has loaded.
            assertTrue(HomeScreen.await(home, "/2"))
            val activities = home.supportFragmentManager.fragments.filterIsInstance<UsActivityFragment>().single().requireView()
            // challenges done of all, then conversations (mine, my partner's), game wins, quizzes (the counts, less the labels)
            val counts = HomeScreen.texts(activities).filter { it.first().isDigit() || it.startsWith("/") }
            // Keeping only texts that begin with a digit or a slash drops the labels. The two 1s
            // are the conversation answers each partner gave during setup.
            assertEquals(listOf("0", "/2", "1", "1", "0", "0", "0", "0"), counts)
        } finally {
            session.close()
        }
    }
}
