/*
 * Wraps remote calls for the home feature in suspend functions that return Result. Each function
 * makes one call on one of four injected services, suspends on awaitSingle for the single value it
 * emits, and lets runCatching turn any exception thrown there into a failed Result instead of
 * throwing to the caller. The functions share no state and need no call order.
 */
package feature.home.repository

import app.coroutines.await.awaitSingle
import app.repository.BaseRepository
import com.privimex.beloved.bean.response.BindCodeResponse
import com.privimex.beloved.bean.response.DispatchContent
import com.privimex.beloved.bean.response.ExploreContentListResponse
import com.privimex.beloved.bean.response.PaymentProductListResponse
import com.privimex.beloved.bean.response.user.UserGuideBean
import app.remote.AccountApi
import app.remote.ContentRemoteDataSource
import app.remote.DispatchRemoteDataSource
import app.remote.SubscriptionApi

class HomeRepository(
    private val paymentService: SubscriptionApi,
    private val userService: AccountApi,
    private val dataSource: ContentRemoteDataSource,
    private val dispatchRemoteDataSource: DispatchRemoteDataSource
) : BaseRepository() {
    /**
     * Always asks for product type 1 through the private helper below, so callers cannot choose
     * another type.
     */
    suspend fun getProductList(): Result<PaymentProductListResponse> = getGoogleProductList(1)

    /**
     * source is passed unchanged as the type argument of the payment products request.
     */
    private suspend fun getGoogleProductList(source: Int): Result<PaymentProductListResponse> {
        return runCatching { paymentService.getPaymentProducts(type = source).awaitSingle() }
    }

    suspend fun getAdjustPayEventPriceDiscount(): Result<List<DispatchContent>> = runCatching {
        dispatchRemoteDataSource.getPayEventPriceDiscount().awaitSingle()
    }

    suspend fun getAdjustUploadAgeRange(): Result<List<DispatchContent>> = runCatching {
        dispatchRemoteDataSource.getUploadAgeRange().awaitSingle()
    }

    suspend fun getAdjustUploadLink(): Result<List<DispatchContent>> = runCatching {
        dispatchRemoteDataSource.getUploadLink().awaitSingle()
    }


    /**
     * This and getUserGuide are the only calls that go through the account service.
     */
    suspend fun getBindCode(): Result<BindCodeResponse> = runCatching {
        userService.getBindCode().awaitSingle()
    }

    suspend fun getCurrencyData(): Result<List<DispatchContent>> = runCatching {
        dispatchRemoteDataSource.getCurrencyData().awaitSingle()
    }

    suspend fun getDispatchQuizAiAnalyze(): Result<List<DispatchContent>> = runCatching {
        dispatchRemoteDataSource.getQuizAiAnalyze().awaitSingle()
    }


    /**
     * Returns one page of explore content by tag, with the page size fixed at 20. tagId may be
     * null and, like page, is forwarded unchanged.
     */
    suspend fun getFinishedContents(
        tagId: Int?,
        page: Int
    ): Result<ExploreContentListResponse> {
        return runCatching {
            dataSource.getExploreContentByTag(
                contentTag = tagId,
                pageNumber = page,
                pageSize = 20
            ).awaitSingle()
        }
    }

    /**
     * This overload calls a different endpoint, by category rather than by tag, with no tag, page
     * 1 and up to 200 items in one request.
     */
    suspend fun getFinishedContents(): Result<ExploreContentListResponse> {
        return runCatching {
            dataSource.getExploreContentByCategory(
                contentTag = null,
                pageNumber = 1,
                pageSize = 200
            ).awaitSingle()
        }
    }

    suspend fun getGameResultTest(): Result<List<DispatchContent>> = runCatching {
        dispatchRemoteDataSource.getGameResultTest().awaitSingle()
    }

    suspend fun getUserGuide(): Result<UserGuideBean> = runCatching {
        userService.getUserGuide().awaitSingle()
    }

}
