/*
 * Reads server-provided dispatch content keyed by scene name, and uploads event data.
 * getDispatchContentResponse fetches the whole response for a scene. getDispatchContents then
 * picks the entry stored under that same scene key in the contents map. Each named getter fixes
 * one scene string. logEvent wraps a scene and optional data in FirebaseData and sends it through
 * the full three-transformer chain.
 */
package app.remote

import app.api2.DispatchApi
import app.rx.ErrorHandlerTransformer
import app.rx.ObserveOnMainTransformer
import app.schedulers.ResultTransformer

import com.privimex.beloved.bean.firebase.FirebaseData
import com.privimex.beloved.bean.response.DispatchContent
import com.privimex.beloved.bean.response.DispatchContentResponse

/**
 * The scene reads stop after ObserveOnMainTransformer, so among these methods only logEvent adds
 * ErrorHandlerTransformer.
 */
class DispatchRemoteDataSource(val service: DispatchApi) {

    /**
     * 获取投放内容
     * @param scene 投放场景
     */
    fun getDispatchContentResponse(scene: String) = service.getDispatchContents(scene)
            .compose(ResultTransformer())
            .compose(ObserveOnMainTransformer())

    /**
     * If the response's contents map is null or lacks this scene's key, the map step throws
     * NullPointerException. The error then travels down the stream.
     */
    fun getCurrencyData() = getDispatchContents(scene = "currency_data")

    fun getContentPreference() = getDispatchContents(scene = "content_preference")

    fun getQuizAiAnalyze() = getDispatchContents(scene = "quiz_ai_analyze")

    /**
     * 获取投放内容，从 [DispatchContentResponse] 中取出该场景的内容
     * @param scene 投放场景
     * @return List of [DispatchContent]
     */
    fun getDispatchContents(scene: String) =
            getDispatchContentResponse(scene).map { it.contents?.get(scene) ?: throw NullPointerException() }

    /**
     * The scene string must match the key the server uses in contents, because the same string is
     * both the query and the lookup key.
     */
    fun getGameResultTest() = getDispatchContents(scene = "game_result_test")

    fun getRelationshipQuestionnaire() = getDispatchContents(scene = "relationship_questionnaire")

    fun getAiChatRoleList() = getDispatchContents(scene = "ai_chat_role")

    fun getAiChatWelcomeMessage() = getDispatchContents(scene = "ai_chat_welcome_message")

    fun getUploadLink() = getDispatchContents(scene = "adjust_upload_link")

    fun getUploadAgeRange() = getDispatchContents(scene = "adjust_upload_age_range")

    fun getPayEventPriceDiscount() = getDispatchContents(scene = "adjust_pay_event_price_discount")

    fun getChatGuidanceText() = getDispatchContents(scene = "chat_guidance_text_config")

    /**
     * 上传Firebase数据
     */
    fun logEvent(scene: String, data: String?) = service.uploadFirebaseData(FirebaseData(scene, data))
            .compose(ResultTransformer())
            .compose(ObserveOnMainTransformer())
            .compose(ErrorHandlerTransformer())

}
