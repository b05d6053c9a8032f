/*
 * Opens the home screen for a fresh couple and reads the Today cards through the texts the screen
 * shows. It checks the welcome game card and the intent its tap starts. It checks the partner's
 * answer card with its elapsed time. It checks the monthly anniversary card, for which the partner
 * sets a date one year back.
 */
package com.privimex.beloved.feature.today

import app.preferences.UserPreferencesStore
import com.google.gson.JsonObject
import com.privimex.beloved.feature.game.GameActivity
import com.privimex.beloved.feature.home.HomeScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.AppStart
import java.time.LocalDate

/** The Today tab: its cards come from the server's content, and a card opens its content. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TodayTest {
    /**
     * Starts the replacement server once for the class.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    @Test
    fun cardsShowTheServersContentAndATapOpensIt() {
        val session = HomeScreen.open("today-cards@example.com")
        try {
            val texts = HomeScreen.texts(session.home)
            // the first welcome card: the game of the remote config's welcome ids, as the server holds it
            for (text in listOf("Guess my favorites", "Fun", "Pick your answer, then guess your partner's.")) {
                // The failure message lists every text read, so a missing card shows what was
                // there instead.
                assertTrue("$text in $texts", texts.contains(text))
            }
            // Without a stored anniversary, no "months together" card appears.
            assertFalse(texts.any { it.contains("months together") })
            HomeScreen.click(session.home, "Guess my favorites")
            val started = AppStart.nextStarted(1000)!!
            assertEquals(GameActivity::class.java.name, started.component!!.className)
            // The game id travels in the extra `"a"`; the default 0 means it was missing.
            assertEquals(201, started.getIntExtra("a", 0))
        } finally {
            session.close()
        }
    }

    @Test
    fun theYourTurnCardShowsHowLongAgoThePartnerAnswered() {
        // The partner answers question 101 while the session is set up, so a your-turn card
        // exists.
        val session = HomeScreen.open("today-your-turn@example.com") { partner ->
            partner.call("POST", "/client/content/conversation/answer", JsonObject().apply {
                addProperty("id", 101); addProperty("answer", "A good coffee")
            })
        }
        try {
            val name = UserPreferencesStore.getPartnerDisplayName()
            val texts = HomeScreen.texts(session.home)
            // the partner's name, then the time since they answered (just now)
            val card = texts.firstOrNull { it.startsWith(name) && "\n\n" in it }
            assertEquals(texts.toString(), "within a minute", card?.substringAfterLast("\n"))
        } finally {
            session.close()
        }
    }

    @Test
    fun aMonthlyAnniversaryOfTheCoupleLeadsTheCards() {
        val email = "today-anniversary@example.com"
        // A date exactly one year back gives "12 months together".
        val since = LocalDate.now().minusYears(1)
        val session = HomeScreen.open(email) { partner ->
            partner.call("POST", "/client/user/favorite", JsonObject().apply {
                addProperty("favorite_type", 1)
                addProperty("favorite_year", since.year)
                addProperty("favorite_month", since.monthValue)
                addProperty("favorite_day", since.dayOfMonth)
            })
        }
        try {
            assertTrue(HomeScreen.texts(session.home).contains("12 months together"))
        } finally {
            session.close()
        }
    }
}
