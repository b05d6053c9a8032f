/*
 * Observes the refresh-token login started by AuthErrorHandler.refreshAccessToken and writes the
 * outcome back under code 401 for the failed token. The literals 401, 3 and 1 equal that object's
 * CODE_UNAUTHORIZED, STATE_FINISHED and STATE_IDLE.
 */
package app.schedulers

import app.preferences.UserPreferencesStore
import app.rx.IgnoreErrorSingleObserver
import com.privimex.beloved.bean.buildPreferences
import com.privimex.beloved.bean.response.LoginResponse

class LoginRetryCallback(private val authToken: String?) : IgnoreErrorSingleObserver<LoginResponse>() {

    override fun onSuccess(response: LoginResponse) {
        super.onSuccess(response)
        UserPreferencesStore.setAccessToken(
            response.singleUser.buildPreferences(),
            response.accessToken,
            response.refreshToken
        )
        AuthErrorHandler.putState(401, authToken, 3)
    }

    override fun onError(exception: Throwable) {
        super.onError(exception)
        val finished = AuthErrorHandler.showLoginActivity()
        AuthErrorHandler.putState(401, authToken, if (finished) 3 else 1)
    }
}
