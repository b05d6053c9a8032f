/*
 * Decides where the app goes at launch. onCreate reads a route from the intent and, when
 * HomeActivity is resumed, hands it to DeepLinkRouter and stops. Otherwise it starts view-model
 * requests and observes two LiveData. A remote-config value triggers one routing pass, which
 * checks the access token and stored status and may ask the view model for the user, and that
 * result then picks login, avatar setup, bind or home. The open and launch helpers finish this
 * activity after navigating.
 */
package com.privimex.beloved.feature.splash

import app.model.UserStatus
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.collection.arrayMapOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.privimex.beloved.bean.SingleUser
import com.privimex.beloved.databinding.ActivitySplashBinding
import com.privimex.beloved.feature.base.BaseActivity
import com.privimex.beloved.feature.home.HomeActivity
import com.privimex.beloved.feature.login.LoginActivity
import com.privimex.beloved.feature.splash.model.SplashViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.privimex.beloved.core.db.UserDatabase
import app.deeplink.DeepLinkRouter
import kotlinx.coroutines.launch
import app.navigation.NavigationHelper
import app.network.NetworkResponseError
import app.preferences.UserDataStore
import app.preferences.UserPreferencesStore
import app.state.DebugLogger
import app.state.GlobalState
import app.track.EventTracker
import app.util.DebugMenus
import app.util.MainHandler
import app.util.NotificationUtils

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding>() {

    private val viewModel by viewModels<SplashViewModel>()
    /**
     * Set on the first non-null remote-config value, so later emissions do not start a second
     * routing pass.
     */
    private var isNavigating = false
    private var user: SingleUser? = null
    /**
     * Push or deep-link route taken from the intent. It stays null when neither the extra nor the
     * data is present, and it is passed on to home navigation.
     */
    private var route: String? = null
    private var isOwnerPush: Boolean? = null

    override fun createBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The core-splashscreen library requires installSplashScreen before super.onCreate.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // shouldKeepSplash always returns true, so the splash screen is kept on screen while this
        // activity lives.
        splashScreen.setKeepOnScreenCondition { shouldKeepSplash() }
        readIntentExtras()
        // When a push is handed to the running home screen, nothing else in onCreate runs.
        if (handlePushRoute()) {
            finish()
            return
        }
        initAnalytics()
        observeState()
        recordFirstLaunchTime()

        if (DebugLogger.isPrimaryLogEnabled) {
            DebugMenus.showDebugMenu(this)
        }
        if (DebugLogger.isSecondaryLogEnabled) {
            DebugMenus.showAdjustDebugMenu(this)
        }
    }

    private fun proceedByStatus() {
        // CANCEL goes to login and BOUND goes straight to home without a user request. Any other
        // stored value, including an unknown one, requests the user.
        val status = UserPreferencesStore.getStatus()
        when (status) {
            UserStatus.CANCEL.status -> {
                openLoginActivity()
                return
            }

            UserStatus.BOUND.status -> {
                // BOUND clears the VIP flag before home opens, both here and in handleUserStatus.
                GlobalState.saveVipState(false)
                launchHomeActivity(true)
                return
            }
        }

        requestUserInfo()
    }

    private fun routeAfterCheck() {
        // Subscribed users skip the bind screen.
        if (GlobalState.isSubscribed()) {
            launchHomeActivity(false)
        } else {
            openBindActivity()
        }
    }

    private fun exitToLogin() {
        openLoginActivity()
        finish()
    }

    private fun handleExistingUser(user: SingleUser) {
        this.user = user
        // Cached view-model data is cleared before an existing user is routed.
        resetViewModel()
        val nickname = user.nickname
        // A user without a nickname is sent to avatar setup first.
        if (!nickname.isNullOrEmpty()) {
            routeAfterCheck()
        } else {
            openAvatarSetActivity()
        }
    }

    private fun handleUserStatus(user: SingleUser) {
        EventTracker.trackDeviceInfo(this)
        when (user.status) {
            UserStatus.REGISTERED.status -> handleExistingUser(user)
            UserStatus.BOUND.status -> {
                GlobalState.saveVipState(false)
                launchHomeActivity(true)
            }

            // UNBIND and UNBOUND skip the nickname check. Any status not listed here goes to
            // login.
            UserStatus.UNBIND.status, UserStatus.UNBOUND.status -> routeAfterCheck()
            else -> openLoginActivity()
        }
    }

    private fun initAnalytics() {
        // Session requests run only with a non-blank token. The database, scene registration and
        // notice tracking run either way.
        if (!UserPreferencesStore.getAccessToken().isBlank()) {
            val areEnabled = NotificationUtils.areNotificationsEnabled(this)
            // Notification state is reported as 1 when enabled and -1 when not.
            val status = if (areEnabled) 1 else -1
            viewModel.start()
            viewModel.reportScene(status)
            viewModel.fetchCurrency()
            viewModel.fetchPayDiscount()
            viewModel.fetchAdjustLink()
            viewModel.fetchRelationship()
        }
        FirebaseAnalytics.getInstance(this)
        UserDatabase.initialize()
        viewModel.registerScene()
        EventTracker.trackNoticeOption(this)
    }

    private fun observeState() {
        // Routing starts only from a non-null value on remoteConfigFlagLive, and the user request
        // is made only along that path.
        viewModel.getFirebaseRemoveConfig()
        viewModel.remoteConfigFlagLive.observe(this) { command ->
            command?.let {
                if (!isNavigating) {
                    isNavigating = true
                    waitForUserThenProceed()
                }
            }
        }
        // Any exception thrown while handling the result falls back to login.
        viewModel.singleUserLive.observe(this) { result ->
            try {
                if (result.isSuccess) {
                    val user = result.getOrNull()
                    if (user == null) {
                        openLoginActivity()
                    } else {
                        handleUserStatus(user)
                    }
                } else {
                    val throwable = result.exceptionOrNull()
                    if (throwable is NetworkResponseError) {
                        val code = throwable.code
                        // Only a local -100 keeps the splash screen. A -100 from the server or any
                        // other NetworkResponseError goes to login, and a failure of any other
                        // type is ignored.
                        if (code == -100 && !throwable.isFromServer) {
                            // A local -100 error leaves the splash screen as it is.
                        } else {
                            openLoginActivity()
                        }
                    }
                }
            } catch (_: Throwable) {
                openLoginActivity()
            }
        }
    }

    private fun openAvatarSetActivity() {
        logAppLaunch("AvatarSetActivity")
        NavigationHelper.openAvatarSet(this)
        finish()
    }

    private fun openBindActivity() {
        logAppLaunch("BindActivity")
        NavigationHelper.openBind(this, 2)
        finish()
    }

    private fun openLoginActivity() {
        logAppLaunch("LoginActivity")
        LoginActivity.start(this)
        finish()
    }

    private fun resetViewModel() {
        viewModel.clearCache()
    }

    private fun waitForUserThenProceed() {
        val accessToken = UserPreferencesStore.getAccessToken()
        if (accessToken.isEmpty()) {
            // An empty token goes to login after a 300 ms delay on the main handler.
            MainHandler.mainHandler.postDelayed({ exitToLogin() }, 300)
            return
        }
        proceedByStatus()
    }

    private fun shouldKeepSplash(): Boolean {
        return true
    }

    private fun readIntentExtras() {
        // A missing intent or extra gives false.
        isOwnerPush = intent?.getBooleanExtra("key_push_owner", false) ?: false
        // A push shown by NotificationUtils carries its route as the intent's data.
        val extraRoute = intent?.getStringExtra("route") ?: intent?.dataString
        // An empty route leaves the field unchanged, which on a new instance is null.
        if (!extraRoute.isNullOrEmpty()) {
            route = extraRoute
        }
    }

    private fun recordFirstLaunchTime() {
        val appStartDate = UserDataStore.appStartDate
        // Only a stored value of 0 or less is overwritten, so the first launch time stays once
        // saved.
        if (appStartDate <= 0L) {
            UserDataStore.saveAppStartDate(System.currentTimeMillis())
        }
    }

    private fun requestUserInfo() {
        viewModel.loadSingleUser()
    }

    private fun logAppLaunch(landingPage: String) {
        runCatching {
            // launch_type is always "0" here, and runCatching swallows tracking errors.
            val params = arrayMapOf(
                "launch_type" to "0",
                "landing_page" to landingPage,
            )
            EventTracker.trackEventWithParams("app_launch", params)
        }
    }

    private fun handlePushRoute(): Boolean {
        // firstLaunchShown lives in the companion object, so it lasts for the process. The first
        // SplashActivity created skips push handling, and later ones check whether HomeActivity is
        // resumed.
        if (!firstLaunchShown) {
            firstLaunchShown = true
            return false
        }
        if (HomeActivity.isResumed) {
            // With home resumed, this returns true even when the route is not a deep link, so
            // onCreate finishes without routing.
            if (DeepLinkRouter.isDeepLink(route)) {
                // resolveRoute can return null, and then nothing is invoked.
                DeepLinkRouter.resolveRoute(route, false, isOwnerPush)?.invoke(this)
            }
            return true
        }
        return false
    }

    private fun launchHomeActivity(isBindVip: Boolean) {
        if (isBindVip) {
            // The first BOUND launch stores "true" and disables ads. Later launches disable ads
            // only when the stored text equals "true".
            val data = UserDataStore.userBindFirstData
            if (data.isBlank()) {
                UserDataStore.saveUserBindFirstData("true")
                GlobalState.isAdsDisabled = true
            } else {
                GlobalState.isAdsDisabled = "true" == data
            }
        }
        // The launch is logged as HomeActivity only when there is no route.
        if (route.isNullOrEmpty()) {
            logAppLaunch("HomeActivity")
        }
        // finish waits for executeBindGuideLogic. Both run in lifecycleScope, which is cancelled
        // if the activity is destroyed first.
        lifecycleScope.launch {
            NavigationHelper.executeBindGuideLogic(this@SplashActivity, route)
            finish()
        }
    }

    companion object {
        private var firstLaunchShown: Boolean = false
    }
}
