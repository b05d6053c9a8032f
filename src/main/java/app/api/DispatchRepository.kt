/*
 * Fetches server-driven dispatch content by scene name, plus the premium subscription style,
 * through a lazily created DispatchApi. getDispatchResponse returns the whole response.
 * getDispatchContents narrows it to one scene's list with DispatchSceneMapper, and the named
 * helpers only fix the scene string. These pipelines compose ResultTransformer and
 * ObserveOnMainTransformer but not ErrorHandlerTransformer.
 */
package app.api

import app.api2.DispatchApi
import app.rx.ObserveOnMainTransformer
import app.schedulers.ResultTransformer
import com.privimex.beloved.bean.response.DispatchContent
import com.privimex.beloved.bean.response.DispatchContentResponse
import com.privimex.beloved.bean.response.PremiumSubscriptionStyle
import io.reactivex.rxjava3.core.Single
import app.network.RetrofitProvider
import io.reactivex.rxjava3.functions.Function

object DispatchRepository {
    private val apiLazy: Lazy<DispatchApi> = lazy { createDispatchApi() }

    private fun getApi(): DispatchApi = apiLazy.value

    fun getAdjustUploadLinkContents(): Single<List<DispatchContent>> {
        return getDispatchContents("adjust_upload_link")
    }

    fun getChallengeGuideContents(): Single<List<DispatchContent>> {
        return getDispatchContents("challenge_guide")
    }

    fun getDispatchContents(scene: String): Single<List<DispatchContent>> {
        // Example: getDispatchContents("skip_bind") emits response.contents["skip_bind"]. If
        // contents is null or lacks that key, the mapper throws and the Single ends in onError
        // rather than emitting an empty list.
        return getDispatchResponse(scene).map(DispatchSceneMapper(scene))
    }

    fun getDispatchResponse(scene: String): Single<DispatchContentResponse> {
        return getApi()
            .getDispatchContents(scene)
            .compose(ResultTransformer<DispatchContentResponse>())
            .compose(ObserveOnMainTransformer<DispatchContentResponse>())
    }

    fun getSkipBindContents(): Single<List<DispatchContent>> {
        return getDispatchContents("skip_bind")
    }

    private fun createDispatchApi(): DispatchApi {
        return RetrofitProvider.primaryRetrofit().create(DispatchApi::class.java)
    }

    fun getPremiumSubscriptionStyle(): Single<PremiumSubscriptionStyle> {
        return getApi()
            .getSubscriptionStyle()
            .compose(ResultTransformer<PremiumSubscriptionStyle>())
            .compose(ObserveOnMainTransformer<PremiumSubscriptionStyle>())
    }

    // 取出指定场景的内容列表，缺失时抛出 NullPointerException
    private class DispatchSceneMapper(
        private val scene: String,
    ) : Function<DispatchContentResponse, List<DispatchContent>> {
        override fun apply(t: DispatchContentResponse): List<DispatchContent> {
            val contentMap = t.contents
            if (contentMap == null) {
                throw NullPointerException()
            }
            // A key that is present but maps to null takes the same error path, because the elvis
            // operator treats it like a missing key.
            return contentMap[scene] ?: throw NullPointerException()
        }
    }
}
