/*
 * Caches the push token in memory and forwards it to UserService and ChatManager. setPushToken
 * caches a token and registers it at once. fetchToken asks FirebaseMessaging for a token only when
 * none is cached. syncToken and uploadStoredToken both go through fetchToken to registerToken.
 * deleteToken clears the cache, so the next fetch goes back to Firebase.
 */
package notification.push

import app.api.UserService
import app.chat.ChatManager
import app.rx.IgnoreErrorSingleObserver
import com.google.firebase.messaging.FirebaseMessaging
import timber.log.Timber
import com.google.android.gms.tasks.Task

object PushTokenManager {
    private var pushToken: String? = null

    fun setPushToken(pushToken: String) {
        this.pushToken = pushToken
        registerToken(pushToken)
    }

    fun getPushToken(): String? = pushToken

    fun fetchToken(onTokenFetched: (String) -> Unit) {
        // A cached non-empty token is returned at once. Otherwise the callback runs later, and
        // only if the result passes task.isSuccessful with a non-empty value.
        if (!pushToken.isNullOrEmpty()) {
            onTokenFetched(pushToken!!)
            return
        }
        FirebaseMessaging.getInstance()
            .token
            .addOnCompleteListener { task -> onFetchResult(onTokenFetched, task) }
    }

    /**
     * task.result is read only after isSuccessful is checked, and the token is cached before the
     * callback runs.
     */
    private fun onFetchResult(onTokenFetched: (String) -> Unit, task: Task<String>) {
        Timber.d("push token result : %s", task.isSuccessful)
        if (task.isSuccessful && !task.result.isNullOrEmpty()) {
            Timber.d("push token received")
            pushToken = task.result
            onTokenFetched(pushToken!!)
        }
    }

    fun syncToken() {
        uploadStoredToken()
    }

    /**
     * The cache is cleared before the Firebase delete completes, so a fetchToken in between
     * requests a fresh token.
     */
    fun deleteToken() {
        pushToken = null
        FirebaseMessaging.getInstance()
            .deleteToken()
            .addOnCompleteListener { task -> logDeleteResult(task) }
    }

    private fun logDeleteResult(task: Task<Void>) {
        Timber.d("delete token result : %s", task.isSuccessful)
    }

    fun uploadStoredToken() {
        fetchToken { token -> forwardToken(token) }
    }

    private fun forwardToken(token: String) {
        registerToken(token)
    }

    /**
     * Sends the same token to both services. ChatManager is called straight after subscribing, not
     * from the observer.
     */
    fun registerToken(token: String) {
        UserService.updatePushToken(token).subscribe(IgnoreErrorSingleObserver())
        ChatManager.registerPushToken(token)
    }
}
