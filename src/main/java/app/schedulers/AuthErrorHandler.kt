/*
 * Turns network response errors into session actions: error code 400 with reason UserUnBound opens
 * binding, and code 401 refreshes the token, shows a logout dialog, or logs out and opens login.
 * Other 400 errors may show a toast. Dispatch moves to the main thread first. Each action is gated
 * by a state stored per code and token, so repeated errors carrying the same token start it at
 * most once. LoginRetryCallback and the dialog callback write the final state through putState.
 */
package app.schedulers

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.model.UserStatus
import app.api.UserService
import app.cache.ResponseCache
import app.extensions.ResourceUtils
import app.navigation.NavigationHelper
import app.network.NetworkResponseError
import app.preferences.UserPreferencesStore
import app.rx.IgnoreErrorSingleObserver
import app.startup2.AppInitializer
import app.util.MainHandler
import app.util.ThreadUtils
import app.util.UiMessages
import com.privimex.beloved.BelovedApplication
import com.privimex.beloved.R
import com.privimex.beloved.feature.common.AlertDialog
import com.privimex.beloved.feature.login.LoginActivity

object AuthErrorHandler {

    private const val CODE_BAD_REQUEST = 400
    private const val CODE_UNAUTHORIZED = 401

    private const val REASON_USER_UNBOUND = "UserUnBound"
    private const val REASON_ACCESS_TOKEN_EXPIRED = "AccessTokenExpired"
    private const val REASON_ACCESS_TOKEN_LEGACY = "AccessTokenLegacy"

    private const val STATE_IDLE = 1
    private const val STATE_RUNNING = 2
    private const val STATE_FINISHED = 3

    /**
     * Holds STATE_ values, not counts, keyed by buildKey; for example code 401 with token "abc"
     * gives "401_abc". A missing key reads as STATE_IDLE. Nothing removes entries, so
     * STATE_FINISHED blocks that code and token from then on.
     */
    private val retryCounts = HashMap<String, Int>()

    private fun buildKey(code: Int, token: String?): String {
        return "${code}_$token"
    }

    private fun getTopActivity(): Activity? {
        val activity = BelovedApplication.requireInstance()
            .currentResumedActivity
        return if (activity.isFinishing) null else activity
    }

    fun getTopFragmentActivity(): FragmentActivity? {
        val activity = getTopActivity()
        return if (activity is FragmentActivity) {
            activity
        } else {
            null
        }
    }

    private fun getState(code: Int, token: String?): Int {
        val key = buildKey(code, token)
        return retryCounts[key] ?: STATE_IDLE
    }

    internal fun putState(code: Int, token: String?, state: Int) {
        val key = buildKey(code, token)
        retryCounts.put(key, state)
    }

    /**
     * Posts to the main handler when called off the main thread, so the state checks in
     * dispatchError and the UI they start begin on the main thread.
     */
    fun handleResponseError(
        responseError: NetworkResponseError,
        ignoredTypes: Set<String>?
    ) {
        if (ThreadUtils.isMainThread()) {
            dispatchError(responseError, ignoredTypes)
        } else {
            MainHandler.mainHandler.post(Runnable {
                dispatchError(responseError, ignoredTypes)
            })
        }
    }

    /**
     * Codes other than 400 and 401 are dropped without effect.
     */
    private fun dispatchError(error: NetworkResponseError, ignoredTypes: Set<String>?) {
        val code = error.code
        when (code) {
            CODE_BAD_REQUEST -> handleBadRequest(error, ignoredTypes)
            CODE_UNAUTHORIZED -> handleUnauthorized(error)
        }
    }

    private fun handleBadRequest(error: NetworkResponseError, ignoredTypes: Set<String>?) {
        val reason = error.reason
        if (REASON_USER_UNBOUND == reason) {
            handleUserUnbound(error)
            return
        }
        showErrorMessage(error)
    }

    /**
     * AccessTokenExpired tries a silent refresh, AccessTokenLegacy asks through a dialog first,
     * and any other reason, including an empty one, goes straight to logout and login.
     */
    private fun handleUnauthorized(error: NetworkResponseError) {
        val reason = error.reason
        if (REASON_ACCESS_TOKEN_EXPIRED == reason) {
            refreshAccessToken(error)
            return
        }
        if (REASON_ACCESS_TOKEN_LEGACY == reason) {
            showLogoutDialog(error)
            return
        }

        handleLegacyToken(error)
    }

    /**
     * The key is set to STATE_RUNNING before subscribing, so later errors with the same token stop
     * at the state check until LoginRetryCallback sets STATE_FINISHED or STATE_IDLE.
     */
    private fun refreshAccessToken(error: NetworkResponseError) {
        val token = error.authToken
        if (token.isNullOrEmpty()) return

        val state = getState(CODE_UNAUTHORIZED, token)
        if (state != STATE_IDLE) return

        val refreshToken = UserPreferencesStore.getRefreshToken()
        if (refreshToken.isEmpty()) {
            putState(CODE_UNAUTHORIZED, token, STATE_IDLE)
            return
        }

        putState(CODE_UNAUTHORIZED, token, STATE_RUNNING)

        UserService.loginWithRefreshToken(refreshToken)
            .subscribe(LoginRetryCallback(token))
    }

    /**
     * Without a non-finishing FragmentActivity it returns before marking the key, so the next such
     * error can try again.
     */
    private fun showLogoutDialog(error: NetworkResponseError) {
        val token = error.authToken

        if (token.isNullOrEmpty()) return

        val state = getState(CODE_UNAUTHORIZED, token)
        if (state != STATE_IDLE) return

        val topActivity = getTopFragmentActivity()

        if (topActivity == null) return

        putState(CODE_UNAUTHORIZED, token, STATE_RUNNING)

        // Registered under the same key passed last to AlertDialog.show. A reported STATE_IDLE
        // frees the key, STATE_FINISHED runs logout and login, and any other value leaves the key
        // at STATE_RUNNING.
        ResponseCache
            .putCallback("AlertDialogLogout") { key, gear, data ->
                if ("AlertDialogLogout" == key) {
                    if (gear == STATE_IDLE) {
                        putState(CODE_UNAUTHORIZED, token, STATE_IDLE)
                    } else if (gear == STATE_FINISHED) {
                        scheduleLoginRetry(token)
                    }
                }
            }

        AlertDialog.show(
            topActivity.getSupportFragmentManager(),
            null,
            error.rawMsg ?: "",
            false,
            false,
            ResourceUtils.getString(R.string.Ok),
            null,
            null,
            "AlertDialogLogout"
        )
    }

    private fun handleLegacyToken(error: NetworkResponseError) {
        val token = error.authToken
        if (token.isNullOrEmpty()) return

        val state = getState(CODE_UNAUTHORIZED, token)
        if (state != STATE_IDLE) return

        putState(CODE_UNAUTHORIZED, token, STATE_RUNNING)

        scheduleLoginRetry(token)
    }

    /**
     * Tracked under code 400, apart from the 401 paths for the same token. On success the key is
     * marked finished; with no activity or on any throwable it returns to idle so a later error
     * can retry.
     */
    private fun handleUserUnbound(error: NetworkResponseError) {
        val token = error.authToken
        if (token.isNullOrEmpty()) return

        val state = getState(CODE_BAD_REQUEST, token)
        if (state != STATE_IDLE) return

        putState(CODE_BAD_REQUEST, token, STATE_RUNNING)

        try {
            val activity = getTopActivity()

            if (activity != null) {
                UserPreferencesStore
                    .setStatus(UserStatus.UNBOUND.status)
                NavigationHelper.openBindWith(activity, 3)
                putState(CODE_BAD_REQUEST, token, STATE_FINISHED)
                return
            }
        } catch (e: Throwable) {
            // falls through and resets the state below
        }

        putState(CODE_BAD_REQUEST, token, STATE_IDLE)
    }

    /**
     * doFinally opens login whether logout succeeds or fails; since showLoginActivity returns
     * true, the key ends at STATE_FINISHED.
     */
    private fun scheduleLoginRetry(token: String?) {
        UserService.logout()
            .doFinally {
                val finished = showLoginActivity()
                putState(
                    CODE_UNAUTHORIZED,
                    token,
                    if (finished) STATE_FINISHED else STATE_IDLE
                )
            }
            .subscribe(IgnoreErrorSingleObserver())
    }

    /**
     * Only server errors with a non-empty message produce a toast; the rest are silent.
     */
    private fun showErrorMessage(error: NetworkResponseError) {
        if (error.isFromServer) {
            if (!error.rawMsg.isNullOrEmpty()) {
                UiMessages.showToast(error.rawMsg)
            }
        }
    }

    internal fun showLoginActivity(): Boolean {
        AppInitializer.initAll()
        LoginActivity.start(
            BelovedApplication.requireInstance()
                .currentResumedActivity
        )
        return true
    }
}
