/*
 * Gives the profile screen three one-shot requests split across two data sources. Each one
 * suspends until the single reply arrives, then wraps it, or the exception it threw, in a Result.
 */
package repository

import app.coroutines.await.awaitSingle
import app.remote.AccountApi
import app.remote.ContentRemoteDataSource
import app.repository.BaseRepository
import com.privimex.beloved.bean.request.PushRequestData
import com.privimex.beloved.bean.response.EmptyResponse
import com.privimex.beloved.bean.response.StatisticResponse
import com.privimex.beloved.bean.response.user.UserGuideBean

/**
 * userService serves the guide and the push setting; contentService serves only the statistics.
 */
class ProfileRepository(
    private val userService: AccountApi,
    private val contentService: ContentRemoteDataSource,
) : BaseRepository() {

    suspend fun fetchUserGuide(): Result<UserGuideBean> =
        runCatching { userService.getUserGuide().awaitSingle() }

    /**
     * Reports the notification status: 1 enabled, -1 disabled.
     */
    suspend fun pushStatus(status: Int): Result<EmptyResponse> =
        runCatching { userService.updatePushSettings(PushRequestData(status)).awaitSingle() }

    suspend fun fetchStatistic(): Result<StatisticResponse> =
        runCatching { contentService.getStatistic().awaitSingle() }
}
