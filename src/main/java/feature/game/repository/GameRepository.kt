/*
 * Wraps remote game, feedback, VIP and product calls for callers that use coroutines. Suspend
 * methods wait on each Rx Single with awaitSingle and turn any Throwable into Result.failure, so
 * they return a Result instead of throwing. Fire-and-forget methods subscribe with
 * IgnoreErrorSingleObserver and return at once. VIP sync writes its result into the shared
 * UserPreferencesStore.
 */
package feature.game.repository

import app.coroutines.await.awaitSingle
import io.reactivex.rxjava3.functions.Consumer
import app.preferences.UserPreferencesStore
import app.remote.AccountApi
import app.remote.ContentRemoteDataSource
import app.remote.SubscriptionApi
import app.rx.IgnoreErrorSingleObserver
import app.state.PurchasesRepository
import com.privimex.beloved.bean.feedback.ContentFeedbackInfo
import com.privimex.beloved.bean.request.GameFinishRequest
import com.privimex.beloved.bean.response.EmptyResponse
import com.privimex.beloved.bean.response.GameInfoResponse
import com.privimex.beloved.bean.response.PaymentProductListResponse
import com.privimex.beloved.bean.response.VipInfo
import app.repository.BaseRepository

class GameRepository(
    private val paymentService: SubscriptionApi,
    private val userService: AccountApi,
    private val contentService: ContentRemoteDataSource
) : BaseRepository() {

    suspend fun getGameInfo(gameId: Int): Result<GameInfoResponse> = try {

        Result.success(contentService.getGameInfo(gameId).awaitSingle())
    } catch (e: Throwable) {
        Result.failure(e)
    }

    fun prefetchGameInfo(gameId: Int) {
        // Returns before the request completes, and the caller never sees its result or any error.
        contentService.markGameViewed(gameId).subscribe(IgnoreErrorSingleObserver())
    }

    suspend fun finishGame(request: GameFinishRequest) : Result<GameInfoResponse> = try {
        // The game info is fetched only after finishGame succeeds, reusing request.id, so a
        // failure in either call ends as one Result.failure.
        Result.success(contentService.finishGame(request).flatMap {
            contentService.getGameInfo(request.id)
        }.awaitSingle())
    } catch (e: Throwable) {
        Result.failure(e)
    }

    suspend fun getFeedbackInfo(feedbackId: Int): Result<ContentFeedbackInfo> = try {
        Result.success(contentService.getContentFeedbackInfo(2, feedbackId).awaitSingle())
    } catch (e: Throwable) {
        Result.failure(e)
    }

    suspend fun postFeedbackInfo(info: ContentFeedbackInfo): Result<EmptyResponse> = try {
        Result.success(contentService.submitContentFeedback(info).awaitSingle())
    } catch (e: Throwable) {
        Result.failure(e)
    }

    fun syncVipStatus() {
        // doOnSuccess stores the VIP flag before the observer is reached; if the request fails,
        // the stored flag stays as it was.
        userService.getVipInfo().doOnSuccess(VipStatusConsumer).subscribe(IgnoreErrorSingleObserver())
    }


    suspend fun getProductList(): Result<PaymentProductListResponse> = getGoogleProductList(1)

    private suspend fun getGoogleProductList(billingContentType: Int): Result<PaymentProductListResponse> {
        val result = try {
            Result.success(
                paymentService.getPaymentProducts(billingContentType).awaitSingle()
            )
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // The value returned by the conversion is discarded: the Result still holds the raw
        // response, and on failure the conversion is skipped.
        return result.onSuccess { response ->
            PurchasesRepository.convertPaymentProductListResponse(response)
        }
    }


    private object VipStatusConsumer : Consumer<VipInfo> {
        override fun accept(vipInfo: VipInfo) {
            // A null isVip is stored as false.
            UserPreferencesStore.setVip(vipInfo.isVip ?: false)
        }
    }
}
