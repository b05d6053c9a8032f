/*
 * Fetches dialogue chat data and related settings from two remote sources, and reads and writes a
 * message count through a local source. fetchAllData runs the chat info request and the guidance
 * text request in parallel, waits for both, and returns only the chat info. If the guidance text
 * parses, it is passed to SpecialDayTexts. Daily-content messages in the chat info are given a
 * content bean serialized into messageExt. The other methods pass their calls straight to the
 * remote or local source.
 */
package dialogue2

import app.repository.BaseRepository
import app.coroutines.await.awaitResult
import app.dialogue.DialogueMessageCount
import app.extensions.toJson
import app.remote.ContentRemoteDataSource
import app.remote.DispatchRemoteDataSource
import app.util.GsonHolder
import com.google.gson.reflect.TypeToken
import com.privimex.beloved.bean.content.ContentBean
import com.privimex.beloved.bean.request.ai.DialogueChatRequest
import com.privimex.beloved.bean.request.ai.DialogueTopicContentLikeRequest
import com.privimex.beloved.bean.request.ai.TopicContentRemindReq
import com.privimex.beloved.bean.response.DispatchContent
import com.privimex.beloved.bean.response.EmptyResponse
import com.privimex.beloved.bean.response.ai.DialogueChatInfo
import com.privimex.beloved.bean.response.ai.DialogueChatRep
import com.privimex.beloved.bean.response.ai.DialogueChatTextConfig
import com.privimex.beloved.bean.response.ai.TopicContentRemindRep
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

class DialogueRepository(
    private val contentRemoteDataSource: ContentRemoteDataSource,
    private val dispatchRemoteDataSource: DispatchRemoteDataSource,
    private val localeDataSource: DialogueCountRepository
) : BaseRepository() {
    
    /**
     * Returns null if the chat info request fails or takes longer than 33000 ms; the guidance
     * config does not change the result.
     */
    suspend fun fetchAllData(): DialogueChatInfo? = coroutineScope {
        val infoDeferred = async {
            withTimeoutOrNull(33000) {
                getDialogueChatInfo()
            }
        }
        val guidanceDeferred = async {
            // failures and timeouts of the guidance config are ignored
            runCatching {
                withTimeout(33000) {
                    getChatGuidanceTextConfig().onSuccess { list ->
                        val json = list.takeIf { it.isNotEmpty() }?.get(0)?.content
                        if (!json.isNullOrEmpty() && json.isNotBlank()) {
                            // Malformed JSON becomes null here instead of throwing, so a bad
                            // config leads to no setScenes call.
                            val scenes = runCatching {
                                val type = object : TypeToken<List<DialogueChatTextConfig>>() {}.type
                                GsonHolder.gson.fromJson<Any?>(json, type) as? List<DialogueChatTextConfig>
                            }.getOrNull()
                            // setScenes is not called for an empty parsed list.
                            if (scenes != null && scenes.isNotEmpty()) {
                                SpecialDayTexts.setScenes(scenes)
                            }
                        }
                    }
                }
            }
        }
        // The guidance task is awaited first, so any setScenes call has finished before the chat
        // info is returned.
        guidanceDeferred.await()
        infoDeferred.await()
    }

    suspend fun postDialogueChatMessage(request: DialogueChatRequest): Result<DialogueChatRep> {
        return contentRemoteDataSource.sendDialogueChat(request).awaitResult()
    }
    
    private suspend fun getDialogueChatInfo(): DialogueChatInfo? {
        // Any request failure becomes null, which fetchAllData returns as it is.
        val rep = contentRemoteDataSource.getDialogueChatInfo().awaitResult().getOrNull()
        // Messages are changed in place; each daily-content message costs one getContentBean call,
        // and these calls run one after another.
        rep?.messageList?.takeIf { it.isNotEmpty() }?.forEach { msg ->
            if (msg.isDailyContent()) {
                // Non-numeric ids become null and are still passed to getContentBean.
                val contentId = msg.contentId?.toIntOrNull()
                val contentType = msg.contentType?.toIntOrNull()
                val bean: ContentBean? = getContentBean(contentId, contentType)
                // Only assistant messages copy likeStatus onto the bean, so "1" becomes 1; a
                // non-numeric status sets null.
                if (msg.isRoleAssistant() && bean != null) {
                    bean.interactionState = msg.likeStatus?.toIntOrNull()
                }
                // When no bean is found, messageExt is set to null, replacing any earlier value.
                msg.messageExt = bean?.let { it.toJson() }
            }
        }

        return rep
    }

    suspend fun getTopicContentRemind(): Result<TopicContentRemindRep> {
        return contentRemoteDataSource.getTopicContentRemind().awaitResult()
    }

    suspend fun postTopicContentRemind(req: TopicContentRemindReq): Result<EmptyResponse> {
        return contentRemoteDataSource.setTopicContentRemind(req).awaitResult()
    }

    suspend fun postTopicContentLike(request: DialogueTopicContentLikeRequest): Result<EmptyResponse> {
        return contentRemoteDataSource.likeDialogueTopicContent(request).awaitResult()
    }

    suspend fun getContentBean(contentId: Int?, contentType: Int?): ContentBean? {
        return contentRemoteDataSource.getContentBeanByContentIdAndType(contentId, contentType)
    }

    private suspend fun getChatGuidanceTextConfig(): Result<List<DispatchContent>> {
        return dispatchRemoteDataSource.getChatGuidanceText().awaitResult()
    }

    /**
     * Returns the message count stored by the local source.
     */
    fun getLocale(): DialogueMessageCount {
        return localeDataSource.getDialogueMessageCount()
    }

    fun saveDialogueMessageCount(dialogueMessageCount: DialogueMessageCount) {
        localeDataSource.saveDialogueMessageCount(dialogueMessageCount)
    }
    
}
