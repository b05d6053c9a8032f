/*
 * Wraps PaymentApi calls for subscription plans, subscription management and product lists into
 * Singles. Each one is composed through ResultTransformer, ObserveOnMainTransformer and
 * ErrorHandlerTransformer in that order. The class holds no state beyond the injected service.
 */
package app.remote

import app.api2.PaymentApi
import app.rx.ErrorHandlerTransformer
import app.rx.ObserveOnMainTransformer
import app.schedulers.ResultTransformer
import com.privimex.beloved.bean.response.ManageSubscriptionShow
import com.privimex.beloved.bean.response.PaymentProductListResponse
import com.privimex.beloved.bean.response.SubscriptionPlan
import io.reactivex.rxjava3.core.Single

class SubscriptionApi(private val service: PaymentApi) {
    fun getSubscriptionPlans(): Single<SubscriptionPlan> {
        // Always passes the fixed argument 1, so every call sends the same request.
        return service.getSubscriptionPlan(1)
            .compose(ResultTransformer<SubscriptionPlan>())
            .compose(ObserveOnMainTransformer<SubscriptionPlan>())
            .compose(ErrorHandlerTransformer<SubscriptionPlan>())
    }

    fun getManageSubscription(): Single<ManageSubscriptionShow> {
        return this.service.getManageSubscription()
            .compose(ResultTransformer<ManageSubscriptionShow>())
            .compose(ObserveOnMainTransformer<ManageSubscriptionShow>())
            .compose(ErrorHandlerTransformer<ManageSubscriptionShow>())
    }

    // Requests the first page of up to 100 products; extra is not sent to the service.
    fun getPaymentProducts(type: Int, extra: Int? = null, filter: Int? = 0): Single<PaymentProductListResponse> {
        // filter defaults to 0, yet a caller can pass null explicitly and it is forwarded as is;
        // type goes first, ahead of the fixed paging values.
        return service.getProductList(type, 1, 100, filter)
            .compose(ResultTransformer<PaymentProductListResponse>())
            .compose(ObserveOnMainTransformer<PaymentProductListResponse>())
            .compose(ErrorHandlerTransformer<PaymentProductListResponse>())
    }
}
