/*
 * Signs in, opens Home's fourth tab and taps its couple card. With no couple photo stored, the tap
 * must start the system image picker. The test then stores a background URL through the user API
 * and resumes the session. It waits until the ProfileFragment's view model reports that URL before
 * tapping again, so the second tap takes the branch for a couple that has a photo. That tap starts
 * CoupleInfoActivity, which must show both names. Tapping its image must show constraintLayout1.
 * Both the couple page and the session are closed in finally blocks.
 */
package com.privimex.beloved.feature.couple

import android.provider.MediaStore
import com.privimex.beloved.R
import com.privimex.beloved.feature.home.HomeScreen
import com.privimex.beloved.feature.profile.ProfileFragment
import di.module.ServiceModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import profile.UserBackgroundBean
import start.AppStart
import start.Couple

/** The couple card of the Profile tab: without a couple photo it asks for one, with one it opens the couple's page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CoupleInfoTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            // Started once before all tests in the class.
            AppStart.startServer()
        }
    }

    @Test
    fun theCoupleCardAsksForAPhotoThenOpensTheCouplesPageThatSavesIt() {
        val session = HomeScreen.open("couple-info@example.com")
        try {
            val home = session.home
            HomeScreen.tab(home, R.id.tabFour)
            home.findViewById<android.view.View>(R.id.tickerContainer).performClick()
            val app = shadowOf(RuntimeEnvironment.getApplication())
            // No photo is stored yet, so the card asks for one with ACTION_PICK_IMAGES.
            assertEquals(MediaStore.ACTION_PICK_IMAGES, app.nextStartedActivity?.action)

            Couple.await(ServiceModule.provideUserApi(ServiceModule.provideRetrofit())
                .updateBackground(UserBackgroundBean("https://cdn.example.com/couple.jpg")))
            // Resuming lets the profile load the couple info again, now with the background set.
            session.resume()
            // Waits on the view model instead of the view, so the next tap sees the stored photo.
            HomeScreen.until { home.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single().profileViewModel.getCoupleInfo()?.backgroundUrl != null }
            home.findViewById<android.view.View>(R.id.tickerContainer).performClick()
            // The couple page is built from the intent that the second tap started.
            val controller = Robolectric.buildActivity(CoupleInfoActivity::class.java, AppStart.nextStarted(1000)).setup().visible()
            try {
                val couple = controller.get()
                assertTrue(HomeScreen.texts(couple).containsAll(listOf("Alex", "Sam")))
                couple.binding.imageView1.performClick()
                // the saved picture is shown for a check
                assertTrue(HomeScreen.until { couple.binding.constraintLayout1.isShown })
            } finally {
                // The couple page is shut down before the session, even when an assertion fails.
                controller.pause().stop().destroy()
            }
        } finally {
            // Runs whatever happens in the inner block, so the home session is always closed.
            session.close()
        }
    }
}
