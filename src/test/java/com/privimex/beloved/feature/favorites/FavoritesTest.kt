/*
 * Checks the favourites card on Home's third tab. With no favourites the card is hidden. After one
 * favourite is created straight through the content API, the card shows a count of 1. Tapping it
 * opens FavoritesActivity, which lists the item and starts QuizActivity when the item is tapped.
 * The favourite bypasses the UI, so the test leaves the tab and comes back to make the card show
 * the change.
 */
package com.privimex.beloved.feature.favorites

import android.view.View
import com.privimex.beloved.R
import com.privimex.beloved.feature.favorites.model.FavoriteRequest
import com.privimex.beloved.feature.home.HomeScreen
import com.privimex.beloved.feature.quiz.QuizActivity
import di.module.ServiceModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.AppStart
import start.Couple

/** A favourite made on the server shows on the Completed tab's favourites card, which lists it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FavoritesTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    @Test
    fun theFavouritesCardCountsThemAndOpensTheirList() {
        val session = HomeScreen.open("favorites@example.com")
        try {
            val home = session.home
            HomeScreen.tab(home, R.id.tabThree)
            // The second lets the Completed tab finish loading before the card's absence is
            // checked.
            HomeScreen.run(1000)
            // none yet: no card
            assertFalse(home.findViewById<View>(R.id.cardView).isShown)

            // The content API is built from ServiceModule's providers, the same ones the app's
            // code uses.
            val api = ServiceModule.provideContentApi(ServiceModule.provideRetrofit())
            // Couple.await blocks until the request completes, so the favourite exists before Home
            // looks again. 401 is the quiz whose title is expected in the list.
            Couple.await(api.updateFavorite(FavoriteRequest.createFavorite(4, 401)))
            HomeScreen.tab(home, R.id.tabOne)
            // Leaving for tabOne and returning to tabThree makes the tab read its data again.
            HomeScreen.tab(home, R.id.tabThree)
            // HomeScreen.until returns false after 10 s, so a card that never appears fails the
            // assertion instead of hanging the test.
            assertTrue(HomeScreen.until { home.findViewById<View>(R.id.cardView).isShown })
            // The card's texts must include the count, 1, for the one favourite.
            assertTrue(HomeScreen.texts(home.findViewById(R.id.cardView)).contains("1"))

            home.findViewById<View>(R.id.cardView).performClick()
            val favorites = Robolectric.buildActivity(FavoritesActivity::class.java, AppStart.nextStarted(1000)).setup().visible()
            try {
                assertTrue(HomeScreen.await(favorites.get(), "How we handle conflict"))
                // Each entry shows its kind and category under its title.
                assertTrue(HomeScreen.texts(favorites.get()).contains("Quiz · Communication"))
                HomeScreen.click(favorites.get(), "How we handle conflict")
                val started = AppStart.nextStarted(1000)!!
                assertEquals(QuizActivity::class.java.name, started.component!!.className)
            } finally {
                favorites.pause().stop().destroy()
            }
        } finally {
            session.close()
        }
    }
}
