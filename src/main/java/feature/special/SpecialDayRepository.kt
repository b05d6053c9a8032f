/*
 * Sends special-day saves and removals through the account API, awaiting each call's single reply
 * and returning any thrown error as a failed Result.
 */
package feature.special

import app.coroutines.await.awaitSingle
import app.remote.AccountApi
import app.repository.BaseRepository
import com.privimex.beloved.bean.response.EmptyResponse
import com.privimex.beloved.feature.profile.bean.SpecialDayItem

class SpecialDayRepository(private val userService: AccountApi) : BaseRepository() {

    suspend fun postUserFavorite(item: SpecialDayItem): Result<EmptyResponse> =
        runCatching { userService.saveSpecialDay(item).awaitSingle() }

    /**
     * Removal is sent as an applyCustomize call carrying the type and the customize id.
     */
    suspend fun deleteUserFavorite(favoriteType: Int, customizeId: String): Result<EmptyResponse> =
        runCatching { userService.applyCustomize(favoriteType, customizeId).awaitSingle() }
}
