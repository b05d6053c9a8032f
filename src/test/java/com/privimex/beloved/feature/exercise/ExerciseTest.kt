/*
 * Drives exercise 501 against the test server, which is started once for the class, by opening
 * ExerciseActivity from the intent that NavigationHelper.openExercise fires from a bare caller
 * activity. Two helpers find the live answer fragment and a list row by its title, and until polls
 * while the looper and server calls progress. The main test has a paired partner answer first,
 * sends this user's pick, checks on the server that it arrived as option 2, and checks that the
 * reloaded screen marks both picks. The other tests check that openReport lands on pager page 1,
 * and that a select, deselect and submit leaves no progress indicator.
 */
package com.privimex.beloved.feature.exercise

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.navigation.NavigationHelper
import com.google.gson.JsonParser
import com.privimex.beloved.feature.exercise.adapter.ExerciseCoupleSingleAdapter
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppStart
import start.Couple
import start.until
import java.time.Duration

/** Exercise 501 of the server's content: pick an option, send it, then both picks show. */
@RunWith(RobolectricTestRunner::class)
class ExerciseTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    /** Opens exercise 501 from Today as the app does, and shows the screen it starts. */
    private fun open(openReport: Boolean = false): ExerciseActivity {
        // A bare Activity starts nothing of its own, so its shadow's next started activity is the
        // intent openExercise sent.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        NavigationHelper.openExercise(caller, 501, "today", openReport = openReport)
        // Building from that intent gives the screen the same extras the app would pass it.
        return Robolectric.buildActivity(ExerciseActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().visible().get()
    }

    /**
     * This yields null until ExerciseFragment is found by its tag and its answer fragment is added
     * with a view, so until can simply retry.
     */
    private fun answerPage(activity: ExerciseActivity): ExerciseAnswerFragment? =
        (activity.supportFragmentManager.findFragmentByTag("ExerciseFragment") as? ExerciseFragment)
            ?.answerFragment?.takeIf { it.isAdded && it.view != null }

    /**
     * Only attached children are scanned, so the row must already be laid out. first throws if no
     * title matches, and the cast fails on any other holder type.
     */
    private fun row(list: RecyclerView, title: String): ExerciseCoupleSingleAdapter.MultiViewHolder =
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as ExerciseCoupleSingleAdapter.MultiViewHolder }
            .first { it.viewBinding.exerciseCoupleView.binding.titleText.text == title }

    @Test
    fun answerIsSentAndBothPicksShow() {
        // The nanoTime suffix gives each run a fresh account, so no answer stored by an earlier
        // run carries over.
        val partner = Couple.paired("exercise-${System.nanoTime()}@example.com")
        // The partner answers question 5011 with option 3 before this user opens the screen, so
        // the later reload has a partner pick to show.
        partner.call("POST", "/client/content/exercise/answer", JsonParser.parseString(
            """{"id":501,"answer":[{"question_id":5011,"option_id":3}]}""").asJsonObject)

        val activity = open()
        var page: ExerciseAnswerFragment? = null
        // The test waits for all three option rows, and keeps this fragment to tell it apart from
        // the one the reload creates.
        until { page = answerPage(activity); page?.binding?.coupleLayout?.binding?.list?.childCount == 3 }
        row(page!!.binding.coupleLayout.binding.list, "Our time together").itemView.performClick()
        // After the row is selected, the test taps titleText to submit the answer.
        page!!.binding.titleText.performClick()

        // The partner's info lists this user's answer under other_answer, which is why the next
        // value is called mine.
        until { partner.call("GET", "/client/content/exercise/info?id=501").get("other_answer")?.isJsonObject == true }
        val mine = partner.call("GET", "/client/content/exercise/info?id=501").getAsJsonObject("other_answer")
        // The tapped row, "Our time together", must arrive on the server as option id 2.
        assertEquals(2, mine.getAsJsonArray("answers")[0].asJsonObject["option_id"].asInt)

        // The screen reloads with both picks: mine on the left, the partner's on the right.
        until { answerPage(activity)?.let { it != page && it.binding.nextStepsLayout.visibility == View.VISIBLE } == true }
        // The list is read from the reloaded fragment, not from the stale page.
        val list = answerPage(activity)!!.binding.coupleLayout.binding.list
        until { list.childCount == 3 }
        row(list, "Our time together").viewBinding.exerciseCoupleView.binding.let {
            assertEquals(View.VISIBLE, it.leftImage.visibility); assertEquals(View.GONE, it.rightImage.visibility)
        }
        row(list, "Your humor").viewBinding.exerciseCoupleView.binding.let {
            assertEquals(View.GONE, it.leftImage.visibility); assertEquals(View.VISIBLE, it.rightImage.visibility)
        }
    }

    @Test
    fun reportOpensTheDiscussionTab() {
        // This user is signed in without being paired.
        Couple.signIn("exercise-report-${System.nanoTime()}@example.com")
        val activity = open(openReport = true)
        // The fragment's view is null before it is created, so the test polls until the pager
        // exists and shows item 1.
        until { (activity.supportFragmentManager.findFragmentByTag("ExerciseFragment") as? ExerciseFragment)
            ?.takeIf { it.view != null }?.binding?.viewPager?.currentItem == 1 }
    }

    @Test
    fun submitTappedAsItSlidesAwayAfterADeselectLeavesNoSpinner() {
        Couple.signIn("exercise-deselect-${System.nanoTime()}@example.com")
        val activity = open()
        var page: ExerciseAnswerFragment? = null
        until { page = answerPage(activity); page?.binding?.coupleLayout?.binding?.list?.childCount == 3 }
        val option = row(page!!.binding.coupleLayout.binding.list, "Our time together").itemView
        // The second click deselects the option that the first click selected.
        option.performClick()
        option.performClick()
        // The tap has to land while titleText is still shown, just as it starts to slide away.
        assertEquals(View.VISIBLE, page!!.binding.titleText.visibility)
        page!!.binding.titleText.performClick()
        // Advancing the clock by one second lets the hide animation and any queued work run before
        // the spinner is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.GONE, activity.binding.progressIndicator.visibility)
    }
}
