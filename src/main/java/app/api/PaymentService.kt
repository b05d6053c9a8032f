/*
 * Wraps the Retrofit PaymentApi in Rx Single calls for creating orders, loading the product list,
 * verifying Google Play purchases and restoring premium. Each call gets the lazily built
 * PaymentApi from getService and runs the response through ResultTransformer, then through thread
 * and error transformers that vary per call. requestProductList and subscribeProductList subscribe
 * at once and hand the outcome to a callback as a Kotlin Result, using the two nested consumer
 * classes.
 */
package app.api

import android.annotation.SuppressLint
import app.api2.PaymentApi
import com.privimex.beloved.bean.request.GoogleBillingVerifyRequest
import com.privimex.beloved.bean.request.PaymentOrderRequest
import com.privimex.beloved.bean.request.PremiumRestoreRequest
import com.privimex.beloved.bean.response.EmptyResponse
import com.privimex.beloved.bean.response.PaymentOrderResponse
import com.privimex.beloved.bean.response.PaymentProductListResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import app.network.RetrofitProvider
import app.rx.ErrorHandlerTransformer
import app.rx.ObserveOnMainTransformer
import app.rx.SingleSubscribeOnIoTransformer
import app.schedulers.ResultTransformer

/**
 * Payment product service
 */
object PaymentService {

    /**
     * Kotlin lazy uses synchronized initialization by default, so the Retrofit proxy is created
     * once, on the first getService call, from RetrofitProvider's primary Retrofit.
     */
    private val serviceLazy = lazy { createService() }

    private fun createService(): PaymentApi = RetrofitProvider.primaryRetrofit().create(PaymentApi::class.java)

    fun createOrder(paymentOrderRequest: PaymentOrderRequest): Single<PaymentOrderResponse> = getService().createOrder(paymentOrderRequest)
            .compose(ResultTransformer())
            .compose(ObserveOnMainTransformer())
            .compose(ErrorHandlerTransformer())


    @SuppressLint("CheckResult")
    fun requestProductList(
        paymentConfigId: Int,
        paymentConfigPosition: Int?,
        block: Function1<Result<PaymentProductListResponse>, Unit>
    ) {
        // The Disposable returned by subscribe is not kept, which is what the CheckResult
        // suppression covers, so the request cannot be cancelled from here; the callback fires
        // once, with either the list or the error.
        fetchProductList(paymentConfigId, paymentConfigPosition)
            // 异步订阅
            .subscribe(
                ProductListSuccessConsumer(block),
                ProductListErrorConsumer(block)
            )
    }

    // The position argument is not sent; the request uses the API's default for it
    fun fetchProductList(
        paymentConfigId: Int,
        paymentConfigPosition: Int?
    ): Single<PaymentProductListResponse> = getService().getProductList(paymentConfigId, 1, 100)
            .compose(ResultTransformer())
            .compose(ObserveOnMainTransformer())
            .compose(ErrorHandlerTransformer())

    fun getService(): PaymentApi = serviceLazy.value

    /**
     * This chain composes SingleSubscribeOnIoTransformer where the other calls use
     * ObserveOnMainTransformer, so callers should not assume its result arrives on the main
     * thread.
     */
    fun verifyGoogleBilling(request: GoogleBillingVerifyRequest): Single<EmptyResponse> = getService().verifyGoogleBilling(request)
            .compose(ResultTransformer())
            .compose(SingleSubscribeOnIoTransformer())
            .compose(ErrorHandlerTransformer())

    fun restorePremium(request: PremiumRestoreRequest): Single<EmptyResponse> = getService().restoreSubscription(request)
            .compose(ResultTransformer())
            .compose(ObserveOnMainTransformer())

    @SuppressLint("CheckResult")
    fun subscribeProductList(
        paymentConfigId: Int,
        paymentConfigPosition: Int?,
        callBack: (Result<PaymentProductListResponse>) -> Unit
    ) {
        requestProductList(paymentConfigId, paymentConfigPosition, callBack)
    }

    /**
     * Wraps an emitted list in Result.success; paired with ProductListErrorConsumer, the callback
     * gets a single Result type for both outcomes.
     */
    class ProductListSuccessConsumer(private val finalBlock: Function1<Result<PaymentProductListResponse>, Unit>) : Consumer<PaymentProductListResponse> {
        override fun accept(it: PaymentProductListResponse) {
            finalBlock(Result.success(it))
        }
    }

    class ProductListErrorConsumer(private val finalBlock: Function1<Result<PaymentProductListResponse>, Unit>) : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            finalBlock(Result.failure(it))
        }
    }
}
