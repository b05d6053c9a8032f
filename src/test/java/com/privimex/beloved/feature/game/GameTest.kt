/*
 * Plays game 201 through to the end as a paired user whose partner answers later through the
 * server, then checks game 201's start screen across a rotation and the premium gate of game 202.
 * The ContentScreens helpers start from a caller, take the next started activity and its
 * fragments, and poll the looper. options reads the enabled CheckedTextViews of one ViewPager2
 * page. The main test answers four pages: its own picks for the two questions, then its guesses.
 * It then taps the analyzing screen's composed button, checks the waiting text, has the partner
 * post, and reopens the game to see both picks and the winner.
 */
package com.privimex.beloved.feature.game

import android.os.Looper
import android.view.View
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.navigation.NavigationHelper
import app.preferences.UserPreferencesStore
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
import com.privimex.beloved.feature.login.model.BindViewModelOld
import com.privimex.beloved.feature.premium.PremiumWrapperActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** A couple game: start, both passes of questions, the analyzing screen, the result; and its premium gate. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GameTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    /** Frames come as the clock moves on, so that the result's endless waiting animation lets the looper rest. */
    @Before
    fun frames() {
        ShadowChoreographer.setPaused(true)
    }

    /**
     * The first child of ViewPager2 is its inner RecyclerView. A page that is not bound has no
     * holder, which gives an empty list, so the caller's until retries. Disabled options are left
     * out.
     */
    private fun options(pager: ViewPager2, page: Int): List<CheckedTextView> =
        views((pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(page)?.itemView)
            .filterIsInstance<CheckedTextView>().filter { it.isEnabled }

    @Test
    fun playedGameWaitsForThePartnerThenShowsTheirPicksAndTheWinner() {
        val partner = Couple.paired("game-${System.nanoTime()}@example.com")
        // the app holds the partner's profile, as the pairing screen leaves it
        val bind = BindViewModelOld().apply { loadLoverAndVip(true) }
        // The test waits until the partner's profile is loaded, because the game texts use the
        // partner's name.
        until { bind.loverLoaded.value != null }
        val caller = caller()
        GameActivity.start(caller, 201, "explore", contentFree = true)
        // game is a var because reopening the game later gives a new activity.
        var game = next(caller, GameActivity::class.java)
        until { game.fragment<GameStartFragment>()?.view != null }
        game.fragment<GameStartFragment>()!!.binding.ctaLayout.performClick()
        until { game.fragment<GamePlayFragment>()?.view != null }
        val pager = game.fragment<GamePlayFragment>()!!.binding.gamePlayQuestionVP
        // Pages 0 and 1 take this user's own picks. Pages 2 and 3 are the guessing pass, which
        // opens with the rule sheet.
        for (page in 0 until 4) {
            // The test waits for the pager to reach the page and for that page's options to be
            // bound and enabled.
            until { pager.currentItem == page && options(pager, page).isNotEmpty() }
            if (page == 2) {
                // the rule sheet of the guessing pass names the partner once a line, with no format sign left
                val name = UserPreferencesStore.getPartnerDisplayName().lowercase()
                // sheet is a lambda, so each call reads the current fragment list. Dialogs with
                // lazyFlag set are skipped.
                val sheet = { game.supportFragmentManager.fragments.filterIsInstance<GameStartDialog>().firstOrNull { !it.lazyFlag } }
                until { sheet()?.view != null }
                val lines = with(sheet()!!.binding) { listOf(textThree, textTwo).map { it.text.toString() } }
                // Splitting on the name gives one more part than there are matches. A line that
                // names the partner once splits into two parts, which gives 1.
                assertEquals(lines.toString(), listOf(1, 1), lines.map { it.split(name).size - 1 })
                assertFalse(lines.toString(), lines.any { '%' in it })
            }
            // The first enabled option is always taken, so each run gives the same answers.
            options(pager, page).first().performClick()
        }
        until { game.fragment<ContentAnalyzingFragment>()?.view != null }
        val label = game.getString(R.string.action_start_conversation)
        // This gives the analyzing screen up to 15 s before its composed button can be found and
        // clicked.
        until(15000) { clickComposeText(game.fragment<ContentAnalyzingFragment>()!!.requireView(), label) }
        val waiting = game.getString(R.string.game_result_partner_answered, UserPreferencesStore.getPartnerNickname())
        until(shown = { texts(game.window.decorView) }) { texts(game.window.decorView).contains(waiting) }
        // "Summer" is one of the partner's picks, and it must not show before the partner has
        // answered.
        assertFalse(texts(game.window.decorView).contains("Summer"))

        // the partner picks otherwise and guesses right
        partner.call("POST", "/client/content/game/answer", JsonParser.parseString("""{"id":201,"answer":[
            {"question_id":2011,"option_id":2,"guess_option_id":1},{"question_id":2012,"option_id":5,"guess_option_id":4}]}""").asJsonObject)
        // The game is reopened through the normal navigation path, so it loads the stored result.
        NavigationHelper.openGame(caller, 201, "explore")
        game = next(caller, GameActivity::class.java)
        // The winner text is the partner's nickname and the has_won string, joined by a newline in
        // one text.
        val won = UserPreferencesStore.getPartnerNickname() + "\n" + game.getString(R.string.has_won)
        until(shown = { texts(game.window.decorView) }) { texts(game.window.decorView).containsAll(listOf("Summer", "Movie at home", won)) }
    }

    @Test
    fun aRotatedStartScreenStaysSingleAndStillStartsTheGame() {
        ShadowChoreographer.setPaused(false) // the recreated window draws at once; no result animation here
        Couple.paired("game-rotate-${System.nanoTime()}@example.com")
        val caller = caller()
        GameActivity.start(caller, 201, "explore", contentFree = true)
        // A controller built straight from the intent is kept so that the activity can be
        // recreated.
        val controller = Robolectric.buildActivity(GameActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        until { controller.get().fragment<GameStartFragment>()?.view != null }
        // recreate destroys the activity and builds it again, as a rotation does, and then
        // restores the fragment state.
        val game = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one GameStartFragment must remain after recreation. A restored fragment plus a
        // newly added one would make two.
        assertEquals(1, game.supportFragmentManager.fragments.filterIsInstance<GameStartFragment>().size)
        game.fragment<GameStartFragment>()!!.binding.ctaLayout.performClick()
        until { game.fragment<GamePlayFragment>()?.view != null }
    }

    @Test
    fun aPremiumGameMeetsTheGateThatStaysShutWithoutPurchase() {
        Couple.paired("game-gate-${System.nanoTime()}@example.com")
        val caller = caller()
        // Game 202 is opened without contentFree, so its premium gate applies.
        NavigationHelper.openGame(caller, 202, "explore")
        val game = next(caller, GameActivity::class.java)
        until { game.fragment<GameStartFragment>()?.view != null }
        val start = game.fragment<GameStartFragment>()!!
        // The start button is hidden on the gated game, and only the footer leads on.
        assertEquals(View.GONE, start.binding.ctaLayout.visibility)
        start.binding.footerLayout.performClick()
        assertEquals(PremiumWrapperActivity::class.java.name, shadowOf(game).nextStartedActivity?.component?.className)
        // Reaching the paywall buys nothing, so the user is still not VIP.
        assertFalse(UserPreferencesStore.isVip())
    }
}
