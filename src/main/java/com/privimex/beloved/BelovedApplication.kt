/*
 * Application that sets up the database and app services at startup, then tracks activities
 * through lifecycle callbacks, but only in the main process. The callbacks keep a stack of created
 * activities, the most recently resumed activity, and a count of started activities. The count
 * lets the class send a report when the app returns to the foreground after being in the
 * background. EventBus handlers on the main thread log the analytics user in and out. After a
 * premium page closes, they also schedule a delayed prompt for users who have no subscription.
 */
package com.privimex.beloved

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import app.navigation.NavigationHelper
import com.privimex.beloved.core.db.UserDatabase
import app.report.ReportScheduler
import app.preferences.UserPreferencesStore
import app.startup.AppInitializer
import app.state.GlobalState
import app.ui.NoOpActivityLifecycleCallbacks
import app.util.MainHandler
import app.util.ProcessUtils
import analytics.AnalyticsFacade
import com.privimex.beloved.feature.conversation.ConversationActivity
import com.privimex.beloved.feature.exercise.ExerciseActivity
import com.privimex.beloved.feature.game.GameActivity
import com.privimex.beloved.feature.quiz.QuizActivity
import dagger.hilt.android.HiltAndroidApp
import events.ContentVisibilityEvent
import events.ProfileEvent
import events.TimerEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.dispatch.CleanRequest
import app.dispatch.AppCleaner
import org.greenrobot.eventbus.ThreadMode
import app.analytics2.ThinkingAnalyticsTracker

@HiltAndroidApp
class BelovedApplication : Hilt_BelovedApplication() {
    /**
     * Number of activities between onStart and onStop; when it drops to zero, the app is marked as
     * backgrounded.
     */
    private var startedActivityCount = 0
    /**
     * Set when an activity stops for a configuration change, so that the start which follows is
     * not counted either.
     */
    private var isChangingConfiguration = false

    private var wasBackgrounded = false
    /**
     * Activities in creation order, added on create and removed on destroy; it is filled only in
     * the main process.
     */
    private val activityStack = ArrayList<Activity>()
    /**
     * Assigned on every resume; reading it before the first resume, or outside the main process,
     * throws because it is lateinit.
     */
    lateinit var currentResumedActivity: Activity

    companion object {
        @SuppressLint("StaticFieldLeak")
        private lateinit var instance: BelovedApplication

        fun requireInstance(): BelovedApplication {
            return instance
        }

    }

    override fun onCreate() {
        // Runs before super.onCreate, so the database is ready before the Hilt base class's
        // onCreate runs.
        UserDatabase.init(this)

        super.onCreate()
        instance = this

        EventBus.getDefault().register(this)
        AppInitializer.initialize(this)

        if (ProcessUtils.isMainProcess()) {
            initAnalytics()
            registerLifecycleCallbacks()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: ContentVisibilityEvent) {
        val userId = event.value.toString()
        ThinkingAnalyticsTracker.login(userId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: TimerEvent?) {
        ThinkingAnalyticsTracker.logout()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPremiumPageFinishEvent(event: ProfileEvent?) {
        // The prompt is scheduled only for users who are neither subscribed nor have any
        // subscription history; it runs 10,000 ms (10 s) later on the main handler.
        if (!GlobalState.isSubscribed() && !UserPreferencesStore.hasSubscriptionHistory()) {
            MainHandler.mainHandler.postDelayed({
                showDelayedPrompt(this@BelovedApplication)
            }, 10000)
        }
    }

    override fun onTerminate() {
        EventBus.getDefault().unregister(this)
        super.onTerminate()
    }

    private fun showStartupAd() {
        ReportScheduler.sendReport(5)
    }

    private fun markBackgrounded() {
        wasBackgrounded = true
    }


    /**
     * Returns the activity just below the top of the stack, or the only one if there is just one:
     * [A, B, C] gives B and [A] gives A; returns null if the stack is empty or the chosen activity
     * is finishing or destroyed.
     */
    fun getPreviousActivity(): Activity? {
        val count = activityStack.size
        if (activityStack.isEmpty()) {
            return null
        }
        try {
            val activity = if (count == 1) activityStack.last() else activityStack[count - 2]
            if (activity.isFinishing || activity.isDestroyed) {
                return null
            }
            return activity
        } catch (e: Throwable) {
            return null
        }

    }

    // Private functions below
    private fun initAnalytics() {
        AnalyticsFacade.init(this)
    }

    fun isInInteractiveScreen(): Boolean {
        return currentResumedActivity is ConversationActivity || currentResumedActivity is GameActivity || currentResumedActivity is QuizActivity || currentResumedActivity is ExerciseActivity
    }

    private fun registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(object : NoOpActivityLifecycleCallbacks() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                super.onActivityCreated(activity, savedInstanceState)
                activityStack.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                super.onActivityDestroyed(activity)
                activityStack.remove(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                super.onActivityPaused(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                super.onActivityResumed(activity)
                currentResumedActivity = activity
            }

            override fun onActivityStarted(activity: Activity) {
                super.onActivityStarted(activity)
                // A start that follows a configuration-change stop is skipped, so a rotation
                // leaves the count unchanged: the stop keeps it at 1 and the start keeps it at 1.
                if (isChangingConfiguration) {
                    isChangingConfiguration = false
                    return
                }
                // The report is sent when the first activity starts after the app has gone to the
                // background.
                if (startedActivityCount == 0 && wasBackgrounded) {
                    showStartupAd()
                }
                startedActivityCount++
            }

            override fun onActivityStopped(activity: Activity) {
                super.onActivityStopped(activity)
                if (activity.isChangingConfigurations) {
                    isChangingConfiguration = true
                    return
                }
                startedActivityCount--
                if (startedActivityCount == 0) {
                    markBackgrounded()
                }
            }

        })
    }

}

/**
 * Does nothing for VIP users; otherwise it cleans up when an interactive screen is in front, and
 * else tracks timing on the resumed activity.
 */
private fun showDelayedPrompt(application: BelovedApplication) {
    if (UserPreferencesStore.isVip()) return

    if (application.isInInteractiveScreen()) {
        AppCleaner.clean(CleanRequest())
    } else {
        NavigationHelper.trackTiming(application.currentResumedActivity, "timing1", source = 7)
    }
}
