/*
 * Signs in, opens Settings, taps its icon to reach the developer options, and then taps each row
 * in turn, checking which activity it starts. The open helper pulls the next started intent from
 * AppStart, checks its class and builds that activity, so each screen is built from the real
 * intent. The config screen's radio options are checked against the value of
 * ServerEnvironment.environment they set. The premium test path ends on the premium wrapper
 * screen, and the test then checks that neither the local store nor the server reports VIP.
 */
package com.privimex.beloved.feature.config

import android.app.Activity
import app.api.UserService
import app.config2.ServerEnvironment
import app.preferences.UserPreferencesStore
import com.privimex.beloved.feature.about.AboutYouActivity
import com.privimex.beloved.feature.login.ConnectYourPartnerActivity
import com.privimex.beloved.feature.premium.PremiumWrapperActivity
import com.privimex.beloved.feature.setting.SettingActivity
import com.privimex.beloved.feature.wrapper.FragmentWrapperActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.AppStart
import start.Couple

/** Developer options, reached by the settings icon: each row opens its tool; the premium test makes no one premium. */
@RunWith(RobolectricTestRunner::class)
class DeveloperOptionsTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            // Started once for the whole class, before any test runs.
            AppStart.startServer()
        }
    }

    /** Taps [row] and opens the screen that it starts, which must be [expected]. */
    private fun <T : Activity> open(row: () -> Unit, expected: Class<T>): T {
        row()
        // nextStarted waits up to 2000 ms, and the !! fails the test if no activity was started.
        val intent = AppStart.nextStarted(2000)!!
        assertEquals(expected.name, intent.component?.className)
        // The activity is built from the started intent, so it receives any extras that the tapped
        // row put into it.
        return Robolectric.buildActivity(expected, intent).setup().get()
    }

    @Test
    fun eachToolOpens() {
        Couple.signIn("set-developer@example.com")
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val tools = open({ setting.binding.iconImage.performClick() }, DeveloperOptionsActivity::class.java).binding

        val config = open({ tools.firstSetting.performClick() }, ConfigActivity::class.java)
        // Setting a radio option's checked state is enough to switch the environment. The third
        // option gives 1 and the second gives 0.
        config.binding.thirdOption.isChecked = true
        assertEquals(1, ServerEnvironment.environment)
        config.binding.secondOption.isChecked = true
        assertEquals(0, ServerEnvironment.environment)
        open({ tools.secondSetting.performClick() }, UserDataPersistActivity::class.java)
        open({ tools.thirdSetting.performClick() }, FirebaseDataActivity::class.java)
        open({ tools.fifthSetting.performClick() }, FragmentWrapperActivity::class.java)
        // These two rows are only checked for the activity they start. Their screens are never
        // built.
        for ((row, screen) in listOf(tools.sixthSetting to AboutYouActivity::class.java, tools.seventhSetting to ConnectYourPartnerActivity::class.java)) {
            row.performClick()
            assertEquals(screen.name, AppStart.nextStarted(2000)?.component?.className)
        }

        // The premium test rows come last, after the other tools have been opened.
        val premiumTest = open({ tools.fourthSetting.performClick() }, PremiumTestActivity::class.java)
        val google = open({ premiumTest.binding.optionItemLayout.performClick() }, GooglePremiumTestActivity::class.java)
        google.binding.optionItem1.performClick()
        assertEquals(PremiumWrapperActivity::class.java.name, AppStart.nextStarted(2000)?.component?.className)
        // Tapping the first Google option must leave the user non-VIP both in local preferences
        // and in the server's VIP info. A null isVip counts as not VIP.
        assertFalse(UserPreferencesStore.isVip())
        assertFalse(Couple.await(UserService.fetchVipInfo()).isVip == true)
    }
}
