/*
 * Fetches the user profile from the account API as a suspend call and returns the awaited
 * UserBackgroundBean, or any error, inside a Result.
 */
package today.repository

import app.repository.BaseRepository
import app.coroutines.await.awaitSingle
import app.remote.AccountApi
import profile.UserBackgroundBean

class TodayShareSpecialRepository(
    private val userRemoteDataSource: AccountApi
) : BaseRepository() {

    suspend fun getUserBackground(): Result<UserBackgroundBean> {
        return runCatching {
            userRemoteDataSource.getUserProfile().awaitSingle()
        }
    }
}
