/*
 * Walks the Profile tab to the anniversary editor and confirms the date picker without moving it,
 * so the test expects the picker to start on today. After the save it checks the result from the
 * partner's side by reading today's year, month and day back over HTTP. Each screen comes from the
 * intent the previous one started. The activity and the session are released in `finally` blocks,
 * so a failed assertion still tears them down.
 */
package com.privimex.beloved.feature.special

import com.privimex.beloved.R
import com.privimex.beloved.feature.home.HomeScreen
import com.privimex.beloved.ui.dialog.BelovedDatePickerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import start.AppStart
import java.time.LocalDate

/** The couple's anniversary, set from the Profile tab: a date is picked and saved on the server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SpecialDayEditTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    @Test
    fun theAnniversaryIsSavedOnceADateIsPicked() {
        val session = HomeScreen.open("special-day@example.com")
        try {
            HomeScreen.tab(session.home, R.id.tabFour)
            assertTrue(HomeScreen.await(session.home, "Couple Anniversary"))
            HomeScreen.click(session.home, "Couple Anniversary")
            assertTrue(HomeScreen.await(session.home, "Birthday"))
            HomeScreen.click(session.home, "Birthday")
            // Robolectric does not launch started activities itself, so the editor is built from
            // the intent the "Birthday" click started. `nextStarted` waits up to 1000 ms for it.
            val controller = Robolectric.buildActivity(SpecialDayEditActivity::class.java, AppStart.nextStarted(1000)).setup().visible()
            try {
                val edit = controller.get()
                // nothing to save before a date is picked
                assertFalse(edit.binding.optionLayout.isEnabled)
                edit.binding.titleText.performClick()
                HomeScreen.run(300)
                // `single()` fails if no picker dialog is attached yet or if more than one was
                // opened.
                edit.supportFragmentManager.fragments.filterIsInstance<BelovedDatePickerDialog>().single().binding.btnConfirm.performClick()
                HomeScreen.run(300)
                assertTrue(edit.binding.optionLayout.isEnabled)
                edit.binding.optionLayout.performClick()
                // The editor finishes only after the save has gone through, so `isFinishing` is
                // the signal that it ended.
                assertTrue(HomeScreen.until { edit.isFinishing })
                assertEquals(edit.getString(R.string.save_success), ShadowToast.getTextOfLatestToast())
            } finally {
                controller.pause().stop().destroy()
            }
            // the couple's day: the partner's phone reads it too
            val today = LocalDate.now()
            val day = session.partner.call("GET", "/client/user/favorite")["fell_in_love_favorite"].asJsonObject
            // Comparing three-element lists shows the whole stored date when any part differs.
            assertEquals(listOf(today.year, today.monthValue, today.dayOfMonth),
                listOf("favorite_year", "favorite_month", "favorite_day").map { day[it].asInt })
        } finally {
            session.close()
        }
    }
}
