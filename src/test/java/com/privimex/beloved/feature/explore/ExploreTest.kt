/*
 * Works the Explore tab inside a paired Home session from HomeScreen.open, with native graphics so
 * that composed texts can be read through HomeScreen.texts. Each test taps through to an activity
 * start and reads the intent with AppStart.nextStarted. It then either checks the intent's class
 * and its "a" extra, or builds that activity from the intent with Robolectric to go one step
 * further. Every controller and session is torn down in a finally block, inner ones first, so no
 * resumed activity is left over for a later test. The cases cover browsing one content type, a
 * quiz the partner answered first, keyword search, and an expert's article.
 */
package com.privimex.beloved.feature.explore

import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import app.preferences.UserPreferencesStore
import com.google.gson.JsonParser
import com.privimex.beloved.R
import com.privimex.beloved.feature.conversation.ConversationActivity
import com.privimex.beloved.feature.expert.ExpertActivity
import com.privimex.beloved.feature.expert.ExpertArticleActivity
import com.privimex.beloved.feature.home.HomeScreen
import com.privimex.beloved.feature.premium.PremiumWrapperActivity
import com.privimex.beloved.feature.quiz.QuizActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/** The Explore tab: browse a content type to an item, search the contents by keyword, read an expert's article. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExploreTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    @Test
    fun browsingATypeListsItsContentsAndOpensOne() {
        val session = HomeScreen.open("explore-browse@example.com")
        try {
            // tabTwo is the tab that shows ExploreFragment, as HomeTest checks.
            HomeScreen.tab(session.home, R.id.tabTwo)
            // The half second lets the Explore content arrive from the server before a title is
            // tapped.
            HomeScreen.run(500)
            HomeScreen.click(session.home, "Questions")
            // The !! fails the test if no activity starts within 1000 ms.
            val typeIntent = AppStart.nextStarted(1000)!!
            assertEquals(ExploreTypeActivity::class.java.name, typeIntent.component!!.className)
            // The type screen is built from the exact intent Explore sent, so it lists what that
            // intent asks for.
            val controller = Robolectric.buildActivity(ExploreTypeActivity::class.java, typeIntent).setup().visible()
            try {
                val type = controller.get()
                // the conversations still to do, and no other type
                assertTrue(HomeScreen.await(type, "Our perfect weekend"))
                assertTrue(HomeScreen.texts(type).contains("What made you smile today?"))
                // A quiz title must not appear on the Questions type's screen.
                assertFalse(HomeScreen.texts(type).contains("Guess my favorites"))
                HomeScreen.click(type, "What made you smile today?")
                val item = AppStart.nextStarted(1000)!!
                assertEquals(ConversationActivity::class.java.name, item.component!!.className)
                // The conversation's id, 101, travels in the extra named "a".
                assertEquals(101, item.getIntExtra("a", 0))
                // a content of the paid plan opens the paywall for a user without it
                HomeScreen.click(type, "Our perfect weekend")
                assertEquals(PremiumWrapperActivity::class.java.name, AppStart.nextStarted(1000)!!.component!!.className)
            } finally {
                // The type screen is destroyed before the outer session is closed.
                controller.pause().stop().destroy()
            }
        } finally {
            session.close()
        }
    }

    @Test
    fun aQuizThePartnerAnsweredFirstWaitsInItsTypeWithTheirNameAndOpens() {
        // This lambda runs after pairing and before Home opens, so the partner's answers to quiz
        // 401 are on the server when Explore loads.
        val session = HomeScreen.open("explore-partner-first@example.com") { partner ->
            partner.call("POST", "/client/content/quiz/answer", JsonParser.parseString(
                """{"id":401,"answer":[{"question_id":4011,"view_level":1},{"question_id":4012,"view_level":5},{"question_id":4013,"view_level":3}]}""").asJsonObject)
        }
        try {
            HomeScreen.tab(session.home, R.id.tabTwo)
            HomeScreen.run(500)
            HomeScreen.click(session.home, "Quizzes")
            val controller = Robolectric.buildActivity(ExploreTypeActivity::class.java, AppStart.nextStarted(1000)).setup().visible()
            try {
                val type = controller.get()
                // The test switches the type screen to the list labelled by R.string.explore_w.
                HomeScreen.click(type, type.getString(R.string.explore_w))
                // the waiting list binds the partner-first quiz with its tag
                assertTrue(HomeScreen.await(type, type.getString(R.string.str_first_issue_tag_vip, UserPreferencesStore.getPartnerDisplayName())))
                HomeScreen.click(type, "How we handle conflict")
                val item = AppStart.nextStarted(1000)!!
                assertEquals(QuizActivity::class.java.name, item.component!!.className)
                // 401 is the quiz the partner answered in the setup lambda.
                assertEquals(401, item.getIntExtra("a", 0))
            } finally {
                controller.pause().stop().destroy()
            }
        } finally {
            session.close()
        }
    }

    @Test
    fun searchShowsTheMatchingContentsAndOpensOne() {
        val session = HomeScreen.open("explore-search@example.com")
        try {
            val home = session.home
            HomeScreen.tab(home, R.id.tabTwo)
            HomeScreen.run(500)
            // The search field is only used after empty_text has been tapped.
            home.findViewById<View>(R.id.empty_text).performClick()
            val search = home.findViewById<EditText>(R.id.search)
            search.setText("smile")
            // This sends the keyboard's search action; setText on its own does not start a search.
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            assertTrue(HomeScreen.await(home, "What made you smile today?"))
            // A title that does not contain "smile" must be filtered out of the results.
            assertFalse(HomeScreen.texts(home).contains("Our perfect weekend"))
            HomeScreen.click(home, "What made you smile today?")
            val item = AppStart.nextStarted(1000)!!
            assertEquals(ConversationActivity::class.java.name, item.component!!.className)
            assertEquals(101, item.getIntExtra("a", 0))
        } finally {
            session.close()
        }
    }

    @Test
    fun anExpertsArticleShowsTheServersText() {
        val session = HomeScreen.open("explore-expert@example.com")
        try {
            HomeScreen.tab(session.home, R.id.tabTwo)
            // The expert list comes from the server, so the test waits up to 15 s for the name to
            // appear.
            assertTrue(HomeScreen.await(session.home, "Dr. Morgan Lee"))
            HomeScreen.click(session.home, "Dr. Morgan Lee")
            val expertIntent = AppStart.nextStarted(1000)!!
            val expert = Robolectric.buildActivity(ExpertActivity::class.java, expertIntent).setup().visible()
            try {
                assertTrue(HomeScreen.await(expert.get(), "Repair after a fight"))
                HomeScreen.click(expert.get(), "Listening without fixing")
                // The article screen is set up from the intent that the expert screen started.
                val article = Robolectric.buildActivity(ExpertArticleActivity::class.java, AppStart.nextStarted(1000)).setup()
                try {
                    // The second of real time lets the article text load before the WebView is
                    // read.
                    HomeScreen.run(1000)
                    // The shadow records the last loadDataWithBaseURL call, so the check reads the
                    // HTML the screen handed to the WebView.
                    val page = shadowOf(article.get().findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL
                    assertTrue(page.data.contains("ask whether they want advice or a listener"))
                } finally {
                    article.pause().stop().destroy()
                }
            } finally {
                expert.pause().stop().destroy()
            }
        } finally {
            session.close()
        }
    }
}
