/*
 * Opens the relationship questionnaire from settings and picks an answer for the second row
 * through its bottom sheet. It then checks that the row shows the answer and that the sheet is
 * closing. Finishing the activity is followed by a wait for a questionnaire/record entry on the
 * server, which must hold the answer.
 */
package com.privimex.beloved.feature.setting

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ItemAboutYourRelationshipBinding
import com.privimex.beloved.feature.setting.dialog.AboutYourRelationshipDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppStart
import start.Couple
import stubs.server.BelovedServer
import java.time.Duration
import start.until

/** About your relationship: an answer picked in the question's sheet is shown and recorded on closing. */
@RunWith(RobolectricTestRunner::class)
class AboutYourRelationshipTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    /**
     * Binds the item layout to the view holder at that position. The !! fails if the row is not
     * laid out, which is why the activity is made visible.
     */
    private fun row(list: RecyclerView, position: Int) =
        ItemAboutYourRelationshipBinding.bind(list.findViewHolderForAdapterPosition(position)!!.itemView)

    @Test
    fun pickedAnswerIsShownAndRecorded() {
        val email = "set-about@example.com"
        Couple.signIn(email)
        Robolectric.buildActivity(SettingActivity::class.java).setup().get().binding.settingItem1.performClick()
        val intent = AppStart.nextStarted(2000)!!
        val about = Robolectric.buildActivity(AboutYourRelationShipActivity::class.java, intent).setup().visible().get()
        row(about.binding.list, 1).root.performClick()
        // Lets the sheet's show transaction commit before the sheet is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = about.supportFragmentManager.findFragmentByTag("AboutYourRelationshipDialog") as AboutYourRelationshipDialog
        // Position 2 in the sheet is expected to read as chat_chat_rship_bd.
        sheet.binding.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Advances the clock 400 ms so work posted within that time runs before the row and the
        // sheet are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val married = RuntimeEnvironment.getApplication().getString(R.string.chat_chat_rship_bd)
        assertEquals(married, row(about.binding.list, 1).titleText.text.toString())
        // Either state counts as dismissed, because the removal may still be in progress.
        assertTrue(sheet.isRemoving || !sheet.isAdded)

        about.finish()
        until { BelovedServer.records(email, "questionnaire/record").isNotEmpty() }
        val recorded = BelovedServer.records(email, "questionnaire/record").single().asJsonObject
        // The record must carry scene 8, and its extra_data must contain the chosen answer's text.
        assertEquals(8, recorded["scene"].asInt)
        assertTrue(recorded["extra_data"].asString.contains(married))
    }
}
