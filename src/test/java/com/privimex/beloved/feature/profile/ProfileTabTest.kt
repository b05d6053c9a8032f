package com.privimex.beloved.feature.profile

import android.app.Activity
import android.view.ViewGroup
import com.privimex.beloved.R
import com.privimex.beloved.feature.home.HomeScreen
import com.privimex.beloved.feature.special.SpecialDayEditActivity
import com.privimex.beloved.ui.dialog.BelovedDatePickerDialog
import di.module.ServiceModule
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import profile.UserBackgroundBean
import start.AppStart
import start.Couple
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileTabTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    @Test
    fun profile() {
        val s = HomeScreen.open("profile-tab@example.com")
        (s.home.binding.homeTabs.getChildAt(0) as ViewGroup).getChildAt(3).performClick()
        HomeScreen.run(2000)
        println("TEXTS1 " + HomeScreen.texts(s.home))
        HomeScreen.click(s.home, "Couple Anniversary")
        HomeScreen.run(1000)
        println("TEXTS2 " + HomeScreen.texts(s.home))
        HomeScreen.click(s.home, "Birthday")
        val intent = AppStart.nextStarted(1000)
        println("STARTED $intent")
        val c = Robolectric.buildActivity(SpecialDayEditActivity::class.java, intent).setup().visible()
        val edit = c.get()
        HomeScreen.run(500)
        println("TEXTS3 " + HomeScreen.texts(edit))
        edit.binding.titleText.performClick()
        HomeScreen.run(500)
        println("TEXTS4 " + HomeScreen.texts(edit))
        val picker = edit.supportFragmentManager.fragments.filterIsInstance<BelovedDatePickerDialog>().first()
        picker.binding.btnConfirm.performClick()
        HomeScreen.run(500)
        println("TEXTS5 " + HomeScreen.texts(edit) + " enabled=" + edit.binding.optionLayout.isEnabled)
        edit.binding.optionLayout.performClick()
        HomeScreen.run(1500)
        println("SERVER " + s.partner.call("GET", "/client/user/favorite") + " finishing=" + edit.isFinishing)
        c.pause().stop().destroy()
        HomeScreen.run(500)
        println("TEXTS6 " + HomeScreen.texts(s.home))
        HomeScreen.click(s.home, "Our activities")
        HomeScreen.run(1500)
        println("TEXTS7 " + HomeScreen.texts(s.home))
        Couple.await(ServiceModule.provideUserApi(ServiceModule.provideRetrofit()).updateBackground(UserBackgroundBean("https://cdn.example.com/couple.jpg")))
        s.home.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().first().onResume()
        HomeScreen.run(1000)
        s.home.findViewById<android.view.View>(R.id.tickerContainer).performClick()
        val intent2 = AppStart.nextStarted(1000)
        println("STARTED2 $intent2 ${intent2?.extras?.keySet()}")
        val c2 = Robolectric.buildActivity(Class.forName(intent2!!.component!!.className) as Class<Activity>, intent2).setup().visible()
        HomeScreen.run(1000)
        println("TEXTS8 " + HomeScreen.texts(c2.get()))
        AppStart.screenshot(c2.get(), File("/tmp/home/couple.png"))
        c2.get().findViewById<android.view.View>(R.id.imageView1).performClick()
        HomeScreen.run(1500)
        println("TEXTS9 " + HomeScreen.texts(c2.get()) + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        c2.pause().stop().destroy()
        s.close()
    }
}
