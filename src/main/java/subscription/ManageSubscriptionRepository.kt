/*
 * Fetches subscription plans and payment products from the subscription API, reads cancellation
 * reasons from local storage, and posts questionnaire records through the account API. Each remote
 * call awaits one value and wraps either that value or any caught Throwable in a Kotlin Result, so
 * a failure is returned instead of thrown. The public product methods only delegate to private
 * fetchers.
 */
package subscription

import app.coroutines.await.awaitSingle
import app.remote.AccountApi
import app.remote.SubscriptionApi
import app.subscription.CancelSubscriptionReasonBean
import app.repository.BaseRepository
import bean.QuestionnaireRecordBean
import com.privimex.beloved.bean.response.EmptyResponse
import com.privimex.beloved.bean.response.PaymentProductListResponse
import com.privimex.beloved.bean.response.SubscriptionPlan
import java.util.ArrayList
import subscription.local.SubscriptionLocalDataSource

class ManageSubscriptionRepository(
    val service: AccountApi,
    val localDataSource: SubscriptionLocalDataSource,
    val paymentRemoteDataSource: SubscriptionApi,
) : BaseRepository() {

    private suspend fun getGoogleSubscriptionProductInfo(): Result<SubscriptionPlan> {
        return try {
            Result.success(paymentRemoteDataSource.getSubscriptionPlans().awaitSingle())
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    private suspend fun getGoogleProductList(): Result<PaymentProductListResponse> {
        return try {
            Result.success(paymentRemoteDataSource.getPaymentProducts(1, 4).awaitSingle())
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    suspend fun getProductList(): Result<PaymentProductListResponse> {
        return getGoogleProductList()
    }

    suspend fun getSubscriptionProductInfo(): Result<SubscriptionPlan> {
        return getGoogleSubscriptionProductInfo()
    }

    /**
     * This reads local data only and makes no network request. It returns cancellation reasons,
     * not plans.
     */
    fun getCachedPlans(): ArrayList<CancelSubscriptionReasonBean> {
        return localDataSource.getCancelReasons()
    }

    suspend fun postQuestionnaireRecord(
        questionnaireRecord: QuestionnaireRecordBean
    ): Result<EmptyResponse> {
        return try {
            // The questionnaire is sent through the account service's settings update.
            Result.success(service.updateSetting(questionnaireRecord).awaitSingle())
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
