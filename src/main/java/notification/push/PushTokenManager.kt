package notification.push

import app.api.UserApi
import app.chat.ChatManager
import app.rx.IgnoreErrorSingleObserver
import com.google.firebase.messaging.FirebaseMessaging
import qr.a_2
import x8.j_2

object PushTokenManager {
    private var pushToken: String? = null

    /**
     * Stores the token and registers it right away. A token found by fetchToken is only cached.
     */
    fun setPushToken(pushToken: String) {
        this.pushToken = pushToken
        registerToken(pushToken)
    }

    fun getPushToken(): String? = pushToken

    fun fetchToken(onTokenFetched: (String) -> Unit) {
        // A cached non-empty token is returned at once. Otherwise the callback runs later, and
        // only if the result passes task.q() with a non-empty value.
        if (!pushToken.isNullOrEmpty()) {
            onTokenFetched(pushToken!!)
            return
        }
        FirebaseMessaging.q()
            .t()
            .c { task -> onFetchResult(onTokenFetched, task) }
    }

    private fun onFetchResult(onTokenFetched: (String) -> Unit, task: j_2<String>) {
        a_2.a.a("push token result : %s", task.q())
        if (task.q() && !task.m().isNullOrEmpty()) {
            a_2.a.a("push token received")
            pushToken = task.m()
            onTokenFetched(pushToken!!)
        }
    }

    fun syncToken() {
        uploadStoredToken()
    }

    fun deleteToken() {
        // Clearing the cache first makes the next fetchToken ask FirebaseMessaging again instead
        // of returning the old token.
        pushToken = null
        FirebaseMessaging.q()
            .n()
            .c { task -> logDeleteResult(task) }
    }

    private fun logDeleteResult(task: j_2<Void>) {
        a_2.a.a("delete token result : %s", task.q())
    }

    fun uploadStoredToken() {
        fetchToken { token -> forwardToken(token) }
    }

    private fun forwardToken(token: String) {
        registerToken(token)
    }

    /**
     * Every registration goes to both UserApi and ChatManager.
     */
    fun registerToken(token: String) {
        UserApi.updatePushToken(token).a(IgnoreErrorSingleObserver())
        ChatManager.registerPushToken(token)
    }
}
