/*
 * Walks AboutYouActivity's questionnaire by tapping Compose nodes by their text. Option titles are
 * read from the activity's own AboutYouViewModel, so the taps match what the screen shows. The
 * first test answers every step, pauses frames, then checks that HomeActivity starts, the activity
 * finishes, and the server's questionnaire holds the tapped answers. The other two tests check the
 * back-stack names and what the back button does on the first steps. Each test signs in with its
 * own email, so the saved answers belong to that user alone.
 */
package com.privimex.beloved.feature.about

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.api.ChallengeRepository
import com.privimex.beloved.R
import com.privimex.beloved.feature.about.viewmodel.AboutYouViewModel
import com.privimex.beloved.feature.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import start.AppStart
import start.Compose
import start.Couple

/** The "About You" questionnaire: welcome, six steps, then the answers are uploaded and Home opens. */
@RunWith(RobolectricTestRunner::class)
class AboutYouTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun answersAreUploadedThenHomeOpens() {
        Couple.signIn("about-you@example.com")
        val activity = Robolectric.buildActivity(AboutYouActivity::class.java, Intent(app, AboutYouActivity::class.java))
            .setup().visible().get()
        val options = ViewModelProvider(activity)[AboutYouViewModel::class.java]

        Compose.tap(activity, app.getString(R.string.str_about_you_welcome_get_started))
        val age = options.getAgeOptions()[1].title!!
        val gender = options.getGenderOptions()[0].title!!
        Compose.tap(activity, age)
        Compose.tap(activity, gender)
        Compose.tap(activity, app.getString(R.string.continue_label))
        val stage = options.getRelationshipStageOptions()[0].title!!
        val needs = options.getIntimacyNeedsOptions()[0].title!!
        val stress = options.getStressLevelOptions()[0].title!!
        val goals = options.getRelationshipGoalsOptions()[0].title!!
        listOf(stage, needs, stress, goals).forEach { Compose.tap(activity, it) }
        // Two topics are picked, and they are saved as one comma-joined string in tap order:
        // titles A and B become "A,B".
        val topics = options.getTopicOptions().take(2).map { it.title!! }
        topics.forEach { Compose.tap(activity, it) }
        Compose.tap(activity, app.getString(R.string.about_you_common_next))
        Compose.tap(activity, app.getString(R.string.go_to_home))
        // The button now shows an endless loading animation: frames stop here, so the looper only runs the upload.
        ShadowChoreographer.setPaused(true)

        // nextStarted waits up to 5000 ms; if nothing starts, the null result fails the class-name
        // comparison.
        assertEquals(HomeActivity::class.java.name, AppStart.nextStarted(5000)?.component?.className)
        assertTrue(activity.isFinishing)
        val saved = Couple.await(ChallengeRepository.getQuestionnaire())
        // The order here must match the field order below: age, gender, the four single-choice
        // steps, then the joined topics.
        assertEquals(listOf(age, gender, stage, needs, stress, goals, topics.joinToString(",")),
            listOf(saved.age, saved.gender, saved.relationshipStage, saved.intimacyNeeds, saved.stressLevel,
                saved.relationshipGoals, saved.topicPreference))
    }

    @Test
    fun continueNeedsAgeAndGenderAndBackClearsTheStepLeft() {
        Couple.signIn("about-you-back@example.com")
        val activity = Robolectric.buildActivity(AboutYouActivity::class.java, Intent(app, AboutYouActivity::class.java))
            .setup().visible().get()
        val answers = ViewModelProvider(activity)[AboutYouViewModel::class.java]
        Compose.tap(activity, app.getString(R.string.str_about_you_welcome_get_started))
        Compose.tap(activity, answers.getAgeOptions()[0].title!!)
        // Continue is tapped with only an age chosen; idle() runs pending fragment transactions so
        // the back-stack check below sees their result.
        Compose.tap(activity, app.getString(R.string.continue_label))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("AboutYouFragment01"), steps(activity))

        Compose.tap(activity, answers.getGenderOptions()[0].title!!)
        // Back pops the one entry and clears every answer picked so far, including the gender
        // picked on this step.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(emptyList<String>(), steps(activity))
        assertNull(answers.getAge())
        assertNull(answers.getGender())
    }

    @Test
    fun backOnTheWelcomePageLeaves() {
        Couple.signIn("about-you-leave@example.com")
        val activity = Robolectric.buildActivity(AboutYouActivity::class.java, Intent(app, AboutYouActivity::class.java))
            .setup().visible().get()
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /**
     * Lists the back-stack entry names from bottom to top; an empty back stack gives an empty
     * list.
     */
    private fun steps(activity: AboutYouActivity) =
        (0 until activity.supportFragmentManager.backStackEntryCount).map { activity.supportFragmentManager.getBackStackEntryAt(it).name }
}
