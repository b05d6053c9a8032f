package com.privimex.beloved.feature.home

import android.view.View
import app.deeplink.DeepLinkRouter
import com.privimex.beloved.R
import com.privimex.beloved.feature.completed.CompletedFragment
import com.privimex.beloved.feature.explore.ExploreFragment
import com.privimex.beloved.feature.profile.ProfileFragment
import com.privimex.beloved.feature.today.TodayFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import start.AppStart

/** Home hosts the four tabs over one frame; a tap or a tab-bar link changes the tab. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }

        /** The tab fragment shown in Home's frame. */
        fun shownTab(home: HomeActivity): Class<*> =
            home.supportFragmentManager.fragments.single { it.id == R.id.frame && it.isVisible }.javaClass
    }

    @Test
    fun pairedUserSeesTodayAndEachTabOnItsTap() {
        val session = HomeScreen.open("home-tabs@example.com")
        try {
            val home = session.home
            assertEquals(TodayFragment::class.java, shownTab(home))
            val tabs = listOf(
                R.id.tabTwo to ExploreFragment::class.java, R.id.tabThree to CompletedFragment::class.java,
                R.id.tabFour to ProfileFragment::class.java, R.id.tabOne to TodayFragment::class.java,
            )
            for ((tab, fragment) in tabs) {
                home.findViewById<View>(tab).performClick()
                HomeScreen.run(100)
                assertEquals(fragment, shownTab(home))
            }
        } finally {
            session.close()
        }
    }

    @Test
    fun tabBarLinkChangesTheOpenHomeOrTheHomeThatOpensWithIt() {
        val session = HomeScreen.open("home-link@example.com")
        // A push opened while Home is up: the splash hands the link on to the router.
        DeepLinkRouter.resolveRoute("beloved://open.tabbar?index=4")!!.invoke(session.home)
        HomeScreen.run(100)
        assertEquals(ProfileFragment::class.java, shownTab(session.home))
        session.close()

        // A push that starts the app: Home opens with the link and shows its tab.
        val next = HomeScreen.start(session.partner, "beloved://open.tabbar?index=2")
        try {
            assertEquals(ExploreFragment::class.java, shownTab(next.home))
        } finally {
            next.close()
        }
    }
}
