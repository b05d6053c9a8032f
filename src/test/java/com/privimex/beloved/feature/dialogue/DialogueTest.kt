package com.privimex.beloved.feature.dialogue

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.scene.MessageWrapper
import com.google.gson.JsonObject
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ItemDialogueDailyContentMessageBinding
import com.privimex.beloved.feature.dialogue.dialog.DialogueFeelingRightDialog
import com.privimex.beloved.feature.home.HomeActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import start.AppStart
import start.Couple
import java.time.Duration

/**
 * The daily dialogue, shown in Home's tab frame (it shares Home's view model with the Today tab): the mood, the
 * topic, a chat with the bot, and the reminder of a topic that the partner answered.
 */
@RunWith(RobolectricTestRunner::class)
class DialogueTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    private fun until(millis: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    private fun nodes(v: View): List<SemanticsNode> = when {
        !v.isShown -> emptyList()
        v is ViewRootForTest -> generateSequence(listOf(v.semanticsOwner.rootSemanticsNode)) { it.flatMap { n -> n.children }.ifEmpty { null } }.flatten().toList()
        v is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown choice (a Compose button) whose text is [text], if any. */
    private fun choice(dialogue: DialogueFragment, text: String) = nodes(dialogue.binding.composeDialogueLayout).firstOrNull {
        it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true
    }

    private fun shown(dialogue: DialogueFragment) = dialogue.messageAdapter.items.map { (it as MessageWrapper).displayText }

    @Test
    fun feelingTopicAndChatThenTheReminderOfTheTopicThePartnerAnswered() {
        val email = "dialogue-${System.nanoTime()}@example.com"
        val partner = Couple.paired(email)
        partner.call("POST", "/client/content/conversation/answer", JsonObject().apply { addProperty("id", 101); addProperty("answer", "A walk") })
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().visible()
        val dialogue = DialogueFragment()
        home.get().supportFragmentManager.beginTransaction().add(R.id.frame, dialogue).commitNow()

        // The greeting plays, then the moods: "Other" asks for the feeling in words.
        until { choice(dialogue, "Other (Tell me more)") != null }
        choice(dialogue, "Other (Tell me more)")!!.config[SemanticsActions.OnClick].action!!.invoke()
        var feeling: DialogueFeelingRightDialog? = null
        until { feeling = dialogue.parentFragmentManager.fragments.filterIsInstance<DialogueFeelingRightDialog>().firstOrNull(); feeling?.view != null }
        feeling!!.binding.inputEditText.setText("Hopeful")
        feeling!!.binding.finishText.performClick()

        // The feeling is said, the day's prompts play, then the topics: the chosen one is answered by the bot.
        until { "Hopeful" in shown(dialogue) && choice(dialogue, "Discuss emotions and challenges") != null }
        choice(dialogue, "Discuss emotions and challenges")!!.config[SemanticsActions.OnClick].action!!.invoke()
        until { shown(dialogue).any { it.startsWith("You asked: \"Discuss emotions and challenges\"") } &&
            dialogue.binding.layoutHeader.visibility == View.VISIBLE && dialogue.binding.layoutContainer.visibility == View.VISIBLE }

        // Then the user writes freely and gets an answer.
        dialogue.binding.richText.setText("How do we plan a trip?")
        dialogue.binding.imageViewBack.performClick()
        until { shown(dialogue).last().startsWith("You asked: \"How do we plan a trip?\"") }

        // Back on the tab, the topic the partner answered is reminded; tapping the notice clears the reminder.
        home.pause().resume()
        var notice: View? = null
        until { notice = dialogue.binding.listContainer.findViewById(R.id.remind_view); notice != null }
        // Dragged up less than half its height and let go, it slides back and stays.
        val lift = notice!!.height / 3f
        assertTrue(lift > ViewConfiguration.get(home.get()).scaledTouchSlop)
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to -lift, MotionEvent.ACTION_UP to -lift)) {
            notice!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, 200f + y, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(notice!!.parent != null)
        notice!!.performClick()
        val otherDevice = Couple.Phone(email)
        until { otherDevice.call("GET", "/client/content/topic_content/remind").getAsJsonArray("remind_list").size() == 0 }
    }

    @Test
    fun theDayCardIsLikedOnALaterVisit() {
        val email = "like-${System.nanoTime()}@example.com"
        Couple.paired(email)
        val phone = Couple.Phone(email)
        phone.call("GET", "/client/content/chat/info") // an earlier visit today: the day's card is given
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().visible()
        val dialogue = DialogueFragment()
        home.get().supportFragmentManager.beginTransaction().add(R.id.frame, dialogue).commitNow()
        until { dialogue.dialogueViewModel.isTopicScene() } // the day's info is read: the scene is idle, the history known
        dialogue.dialogueViewModel.loadHistoryAndPlay() // what the pull-to-refresh calls; its gesture doesn't fire under Robolectric
        val list = dialogue.binding.recyclerView
        var card: ItemDialogueDailyContentMessageBinding? = null
        until {
            card = (0 until list.childCount).firstNotNullOfOrNull { runCatching { ItemDialogueDailyContentMessageBinding.bind(list.getChildAt(it)) }.getOrNull() }
            card?.optionCard?.viewBinding?.optionLayout?.visibility == View.VISIBLE
        }
        card!!.optionCard.viewBinding.leftIcon.performClick()
        until { phone.call("GET", "/client/content/chat/info").toString().contains("\"like_status\":\"1\"") }
    }
}
