/*
 * Plays quiz 401 through QuizActivity against the test server. Partners' answers are posted
 * straight to the server, so the result screen has something to compare with. playQuiz walks the
 * start, play and analyzing fragments and taps the start-conversation text. openAnalysis scrolls
 * the result list to the analysis card and passes the disclaimer to reach
 * AiAnalysisResultActivity. The first test checks the compatibility bar at zero suitability. The
 * second opens the analysis twice, each time from a fresh QuizActivity, and expects the same text
 * both times.
 */
package com.privimex.beloved.feature.quiz

import android.app.Activity
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.navigation.NavigationHelper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.privimex.beloved.R
import com.privimex.beloved.feature.content.ContentAnalyzingFragment
import com.privimex.beloved.feature.content.ContentScreens.caller
import com.privimex.beloved.feature.content.ContentScreens.clickComposeText
import com.privimex.beloved.feature.content.ContentScreens.fragment
import com.privimex.beloved.feature.content.ContentScreens.next
import com.privimex.beloved.feature.content.ContentScreens.texts
import com.privimex.beloved.feature.content.ContentScreens.until
import com.privimex.beloved.feature.content.ContentScreens.views
import com.privimex.beloved.feature.quiz.dialog.QuizAIDisclaimerDialog
import com.privimex.beloved.ui.widget.quiz.QuizCompatibilityLayout
import com.privimex.beloved.ui.widget.quiz.QuizQuestionLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import start.AppStart
import start.Couple

/** A quiz played by both: start, play, analyzing, result, then the AI analysis behind its disclaimer. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QuizTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    /** Frames come as the clock moves on, so that endless animations let the looper rest. */
    @Before
    fun frames() {
        ShadowChoreographer.setPaused(true)
    }

    /**
     * Returns the enabled choice views of the page bound at that adapter position in the pager's
     * inner RecyclerView. A page that is not bound yet gives an empty list, which the wait in
     * playQuiz retries past.
     */
    private fun choices(pager: ViewPager2, page: Int): List<QuizQuestionLayout> =
        views((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(page)?.itemView)
            .filterIsInstance<QuizQuestionLayout>().filter { it.isEnabled }

    /** Opens the AI analysis from the result's analysis card, through the disclaimer. */
    private fun openAnalysis(quiz: QuizActivity): AiAnalysisResultActivity {
        // Kept as a lambda, so each call looks the card up again after scrolling and rebinding.
        val card = { views(quiz.fragment<QuizResultAnswerFragment>()?.view).firstOrNull { it is ComposeView && it.id == R.id.analyzeCompose } }
        until { quiz.fragment<QuizResultAnswerFragment>()?.view != null }
        // Scrolls the result list to position 3 so the analysis card gets bound.
        quiz.fragment<QuizResultAnswerFragment>()!!.recyclerView.scrollToPosition(3)
        // Waits for the card, then clicks the card's parent view rather than the ComposeView
        // itself.
        until(shown = { texts(quiz.window.decorView) }) { card() != null }
        (card()!!.parent as android.view.View).performClick()
        until { quiz.fragment<QuizAIDisclaimerDialog>()?.view != null }
        // Tapping the disclaimer's message text starts the analysis activity that is read next.
        quiz.fragment<QuizAIDisclaimerDialog>()!!.binding.messageText.performClick()
        val intent = shadowOf(quiz).nextStartedActivity
        return Robolectric.buildActivity(AiAnalysisResultActivity::class.java, intent).setup().get()
    }

    /**
     * Posts the same view level for all three questions, 4011 to 4013, of quiz 401 as that phone's
     * user.
     */
    private fun answer(phone: Couple.Phone, level: Int) = phone.call("POST", "/client/content/quiz/answer", JsonParser.parseString(
        """{"id":401,"answer":[{"question_id":4011,"view_level":$level},{"question_id":4012,"view_level":$level},{"question_id":4013,"view_level":$level}]}""").asJsonObject)

    /** Opens quiz 401 from [caller], picks the first choice on each page and starts the conversation. */
    private fun playQuiz(caller: Activity): QuizActivity {
        // next builds the QuizActivity that openQuiz started from the caller.
        NavigationHelper.openQuiz(caller, 401, "explore")
        val quiz = next(caller, QuizActivity::class.java)
        until { quiz.fragment<QuizStartFragment>()?.view != null }
        quiz.fragment<QuizStartFragment>()!!.binding.badgeShape.performClick()
        until { quiz.fragment<QuizPlayFragment>()?.view != null }
        val pager = quiz.fragment<QuizPlayFragment>()!!.binding.viewPagerView
        for (page in 0 until 3) {
            // Waits until the pager is on this page and the page's choices are bound and enabled,
            // since tapping one moves the pager on.
            until { pager.currentItem == page && choices(pager, page).isNotEmpty() }
            choices(pager, page).first().performClick()
        }
        until { quiz.fragment<ContentAnalyzingFragment>()?.view != null }
        val label = quiz.getString(R.string.action_start_conversation)
        // The analyzing screen gets a longer 15000 wait; clickComposeText is retried until it
        // finds and clicks the label.
        until(15000) { clickComposeText(quiz.fragment<ContentAnalyzingFragment>()!!.requireView(), label) }
        return quiz
    }

    @Test
    fun aSuitabilityOfZeroLeavesTheAverageShown() {
        // Another couple who agree on everything keeps the average above zero.
        val one = Couple.Phone("quiz-one-${System.nanoTime()}@example.com")
        val two = Couple.Phone("quiz-two-${System.nanoTime()}@example.com")
        // Pairs one and two: two posts the bind code that one fetched.
        two.call("POST", "/client/user/single/bind", JsonObject().apply { addProperty("bind_code", one.call("GET", "/client/user/bind_code")["bind_code"].asString) })
        // Both answer 3 on every question, so this couple's answers match exactly.
        answer(one, 3)
        answer(two, 3)
        // The first choice is level 5, so the partner's 1s give a suitability of zero.
        val partner = Couple.paired("quiz-zero-${System.nanoTime()}@example.com")
        answer(partner, 1)
        // The signed-in user plays through the app and takes the first choice on every page.
        val quiz = playQuiz(caller())
        val bar = { views(quiz.fragment<QuizResultAnswerFragment>()?.view).filterIsInstance<QuizCompatibilityLayout>().firstOrNull() }
        until(shown = { texts(quiz.window.decorView) }) { bar() != null }

        val info = partner.call("GET", "/client/content/quiz/info?id=401")
        // The partner's view of quiz 401 gives the suitability as the string "0%".
        assertEquals("0%", info["suitability"].asString)
        assertEquals("0% complete", bar()!!.findViewById<TextView>(R.id.primaryText).text.toString())
        // The secondary line must show the server's average, not the zero.
        assertEquals("${info["avg_suitability"].asString} complete", bar()!!.findViewById<TextView>(R.id.secondaryText).text.toString())
    }

    @Test
    fun playedQuizShowsTheResultAndTheAiAnalysisStreamedOnceThenKept() {
        // The partner answers 1, 5 and 3; the analysis below expects a suitability of 50%.
        val partner = Couple.paired("quiz-${System.nanoTime()}@example.com")
        partner.call("POST", "/client/content/quiz/answer", JsonParser.parseString(
            """{"id":401,"answer":[{"question_id":4011,"view_level":1},{"question_id":4012,"view_level":5},{"question_id":4013,"view_level":3}]}""").asJsonObject)
        val caller = caller()
        var quiz = playQuiz(caller)
        until(shown = { texts(quiz.window.decorView) }) { quiz.fragment<QuizResultFragment>()?.view != null }

        val analysis = "Your suitability on \"How we handle conflict\" is 50%."
        var ai = openAnalysis(quiz)
        // startsWith allows more text after the opening sentence.
        until(shown = { texts(ai.window.decorView) }) { texts(ai.window.decorView).any { it.startsWith(analysis) } }
        ai.finish()

        // Opens the quiz again from the same caller; the second analysis must show the same
        // opening sentence.
        NavigationHelper.openQuiz(caller, 401, "explore")
        quiz = next(caller, QuizActivity::class.java)
        ai = openAnalysis(quiz)
        until(shown = { texts(ai.window.decorView) }) { texts(ai.window.decorView).any { it.startsWith(analysis) } }
    }
}
