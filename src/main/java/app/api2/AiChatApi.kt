/*
 * Declares one Retrofit GET for the AI chat message count, delivered as an RxJava Single.
 */
package app.api2

import com.privimex.beloved.bean.response.ai.AIChatMessageCount
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.GET

interface AiChatApi {

    @GET("/client/user/ai/chat/message_count")
    fun getAiChatMessageCount(): Single<Response<AIChatMessageCount>>

}
