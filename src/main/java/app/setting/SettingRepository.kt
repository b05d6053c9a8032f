/*
 * Wraps three remote calls: the manage-subscription query, logout and partner unbind. Each one
 * suspends on awaitSingle inside runCatching, so a thrown error comes back to the caller as a
 * failed Result instead of propagating.
 */
package app.setting

import app.coroutines.await.awaitSingle
import app.remote.AccountApi
import app.remote.SubscriptionApi
import app.repository.BaseRepository
import com.privimex.beloved.bean.response.EmptyResponse
import com.privimex.beloved.bean.response.ManageSubscriptionShow

class SettingRepository(
    private val paymentService: SubscriptionApi,
    private val userService: AccountApi,
) : BaseRepository() {

    suspend fun getManageSubscriptionShow(): Result<ManageSubscriptionShow> = runCatching {
        paymentService.getManageSubscription().awaitSingle()
    }

    suspend fun logout(): Result<EmptyResponse> = runCatching {
        userService.logout().awaitSingle()
    }

    suspend fun unbindPartner(): Result<EmptyResponse> = runCatching {
        userService.unbind().awaitSingle()
    }
}
