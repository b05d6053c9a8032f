package com.privimex.beloved.feature.splash

import android.app.NotificationManager
import android.content.Intent
import app.remote.ContentRemoteDataSource
import app.util.NotificationUtils
import com.privimex.beloved.bean.QuestionnaireBean
import com.privimex.beloved.feature.about.AboutYouActivity
import com.privimex.beloved.feature.conversation.ConversationActivity
import com.privimex.beloved.feature.home.HomeActivity
import com.privimex.beloved.feature.login.AvatarSetActivity
import com.privimex.beloved.feature.login.BindActivityOld
import com.privimex.beloved.feature.quiz.QuizActivity
import di.module.ServiceModule
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppStart
import start.Couple

/** Launch routing: the splash sends a signed-in user on by profile, pairing and questionnaire. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.startServer()
        }
    }

    /** Launches the splash with [intent] (as the launcher does by default); the screen that it opens. */
    private fun open(intent: Intent = AppStart.launcherIntent()): Intent? {
        Robolectric.buildActivity(SplashActivity::class.java, intent).create().start().postCreate(null).resume()
        return AppStart.nextStarted(8000)
    }

    private fun launch(intent: Intent = AppStart.launcherIntent()) = open(intent)?.component?.className

    private fun answerQuestionnaire() {
        val content = ContentRemoteDataSource(ServiceModule.provideContentApi(ServiceModule.provideRetrofit()))
        Couple.await(content.submitQuestionnaire(QuestionnaireBean(age = "25-34")))
    }

    /** The intent of the notification that a push with [route] posts, as the system hands it to the app. */
    private fun tapPush(route: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(NotificationManager::class.java).apply { cancelAll() }
        NotificationUtils.showNotification(app, "Beloved", "Something new", "default", route)
        val notification = shadowOf(manager).allNotifications.single()
        val intent = shadowOf(notification.contentIntent).savedIntent
        return intent.setClassName(app, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
    }

    @Test
    fun signedInUserGoesToProfileSetupPairingOrHome() {
        Couple.signIn("splash-noname@example.com", nickname = null)
        assertEquals(AvatarSetActivity::class.java.name, launch())

        Couple.signIn("splash-single@example.com")
        assertEquals(BindActivityOld::class.java.name, launch())

        Couple.paired("splash-paired@example.com")
        assertEquals(AboutYouActivity::class.java.name, launch())
        answerQuestionnaire()
        assertEquals(HomeActivity::class.java.name, launch())
    }

    @Test
    fun pushRouteOpensItsScreenThroughHome() {
        Couple.paired("splash-push@example.com")
        answerQuestionnaire()
        // the app is not running: the splash routes the user home, and home opens the push's screen
        val toHome = open(tapPush("beloved://open.quiz?id=3"))!!
        assertEquals(HomeActivity::class.java.name, toHome.component?.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, toHome).create().start().postCreate(null).resume()
        assertEquals(QuizActivity::class.java.name, AppStart.nextStarted(3000)?.component?.className)
        // home is up: the splash only forwards the route
        assertEquals(ConversationActivity::class.java.name, launch(tapPush("beloved://open.conversation?id=5")))
        home.pause().stop().destroy()
    }
}
