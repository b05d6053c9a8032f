package app.state

import app.coroutines.await.awaitSingle
import app.remote.AccountApi
import app.repository.BaseRepository
import com.privimex.beloved.bean.response.EmptyResponse

/**
 * Password changes and the forgot-password email.
 */
class UserRepository(private val userService: AccountApi) : BaseRepository() {

    /**
     * Sets a new password with the code that the forgot-password email carried.
     */
    suspend fun changePassword(email: String, code: String, newPassword: String): Result<EmptyResponse> =
        runCatching { userService.resetPassword(email, code, newPassword).awaitSingle() }

    suspend fun changePassword(currentPassword: String, newPassword: String): Result<EmptyResponse> =
        runCatching { userService.changePassword(currentPassword, newPassword).awaitSingle() }

    suspend fun sendForgotPasswordEmail(email: String): Result<EmptyResponse> =
        runCatching { userService.bindEmail(email).awaitSingle() }
}
