/*
 * Models one stored message in a chat with an AI and turns it into a request item. The companion
 * factories build new messages from the stored user id and the current clock, and fix the target,
 * conversation type and statuses; they differ only in message type, scene, direction, content and
 * context flag. toDialogueReqMsg reads messageType, messageScene, content, timestamp and the
 * optional messageExt JSON to build a DialogueReqMsg.
 */
package chat.message

import app.preferences.UserPreferencesStore
import app.util.GsonHolder
import app.util.UuidUtils
import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.content.ContentBean
import com.privimex.beloved.bean.request.ai.DialogueReqMsg

/**
 * SerializedName ties each property to a snake_case JSON key, so renaming a Kotlin property keeps
 * the stored and sent format, while changing a key breaks it. The private vals have no public
 * getter, so outside code reaches them only through Gson or the generated toString, equals and
 * copy.
 */
data class DialogueChatMessage(
    @SerializedName("id")
    private val id: Long? = null,

    @SerializedName("sid")
    private val sid: String, // 会话ID

    @SerializedName("send_user_id")
    private val sendUserId: String, // 发送方用户ID

    @SerializedName("target_user_id")
    private val targetUserId: String? = null, // 接收方用户ID

    @SerializedName("local_id")
    var localId: String, // 本地消息ID

    @SerializedName("context_local_id")
    var contextLocalId: String? = null, // 父消息本地ID (上下文关联ID)

    @SerializedName("message_uid")
    private val messageUid: String? = null,

    @SerializedName("conversation_type")
    private val conversationType: Int, // 会话类型

    @SerializedName("message_type")
    var messageType: Int, // -1: 未知消息, 1: 提示消息, 2: AI回复消息

    @SerializedName("message_scene")
    var messageScene: Int? = null, // 消息场景

    @SerializedName("direction")
    var direction: Int, // -1: 未知消息, 1: 用户消息, 2: AI消息

    @SerializedName("sent_status")
    private val sentStatus: Int, // 发送状态

    @SerializedName("animator_status")
    var animatorStatus: Int? = null, // 动画状态

    @SerializedName("received_status")
    var receivedStatus: Int, // 接收状态

    @SerializedName("content")
    var content: String, // 消息内容

    @SerializedName("hilt_content")
    var hiltContent: String? = null,

    @SerializedName("object_name")
    private val objectName: String? = null,

    @SerializedName("received_time")
    private val receivedTime: Long?, // 消息接收时间

    @SerializedName("sent_time")
    private val sentTime: Long?, // 消息发送时间

    @SerializedName("read_time")
    private val readTime: Long?, // 消息读取时间

    @SerializedName("timestamp")
    var timestamp: Long, // 原始时间戳（毫秒）

    @SerializedName("is_context")
    private val isContext: Int?, // 是否为上下文消息

    @SerializedName("has_context")
    private val hasContext: Int? = null, // 是否有上下文

    @SerializedName("message_ext")
    var messageExt: String? = null, // 消息扩展信息 (ContentBean JSON)

) {
    // Each factory calls UuidUtils.randomId for localId, so two calls with the same content still
    // give distinct messages.
    companion object {
        //创建默认消息对象
        fun createDefault() : DialogueChatMessage {
            // sid and sendUserId both come from the same user id. messageScene stays null here, so
            // toDialogueReqMsg sends msgType "1" and role user.
            val sessionId = UserPreferencesStore.getUserId().toString()
            val fromUserId = UserPreferencesStore.getUserId().toString()
            // One clock reading fills all four time fields, so a new message has equal
            // receivedTime, sentTime, readTime and timestamp.
            val nowTimeMillis = System.currentTimeMillis()
            return DialogueChatMessage(
                sid = sessionId,
                sendUserId = fromUserId,
                targetUserId = "8888",
                localId = UuidUtils.randomId(),
                conversationType = 1,
                messageType = -1,
                direction = -1,
                sentStatus = 0,
                receivedStatus = 0,
                content = "",
                objectName = "",
                receivedTime = nowTimeMillis,
                sentTime = nowTimeMillis,
                readTime = nowTimeMillis,
                timestamp = nowTimeMillis,
                isContext = 0,
            )
        }
        //创建AI回复消息对象
        fun createReplyMessage(content: String, isContext: Int) : DialogueChatMessage {
            // messageType 2 makes toDialogueReqMsg send role assistant, and messageScene 5 maps to
            // msgType "11".
            val sessionId = UserPreferencesStore.getUserId().toString()
            val fromUserId = UserPreferencesStore.getUserId().toString()
            val nowTimeMillis = System.currentTimeMillis()
            return DialogueChatMessage(
                sid = sessionId,
                sendUserId = fromUserId,
                targetUserId = "8888",
                localId = UuidUtils.randomId(),
                conversationType = 1,
                messageType = 2,
                messageScene = 5,
                direction = 2,
                sentStatus = 0,
                receivedStatus = 0,
                content = content,
                objectName = "",
                receivedTime = nowTimeMillis,
                sentTime = nowTimeMillis,
                readTime = nowTimeMillis,
                timestamp = nowTimeMillis,
                isContext = isContext,
            )
        }
        
        //创建用户提示消息对象
        fun createPromptMessage(prompt: String, isContext: Int) : DialogueChatMessage {
            // messageType 1 gives role user, and messageScene 6 maps to msgType "10".
            val sessionId = UserPreferencesStore.getUserId().toString()
            val fromUserId = UserPreferencesStore.getUserId().toString()
            val nowTimeMillis = System.currentTimeMillis()
            return DialogueChatMessage(
                sid = sessionId,
                sendUserId = fromUserId,
                targetUserId = "8888",
                localId = UuidUtils.randomId(),
                conversationType = 1,
                messageType = 1,
                messageScene = 6,
                direction = 1,
                sentStatus = 0,
                receivedStatus = 0,
                content = prompt,
                objectName = "",
                receivedTime = nowTimeMillis,
                sentTime = nowTimeMillis,
                readTime = nowTimeMillis,
                timestamp = nowTimeMillis,
                isContext = isContext,
            )
        }
    }
    // sessionId goes into the scene field, not into sid, and may be null. messageTime is timestamp
    // cut to whole seconds: 12345678 ms becomes "12345".
    fun toDialogueReqMsg(sessionId: String?): DialogueReqMsg {
        // A null, blank or unparsable messageExt gives a null bean, so contentType and contentId
        // are sent as null instead of the call throwing.
        val bean = messageExt?.takeIf { it.isNotBlank() }?.let { runCatching { GsonHolder.gson.fromJson(it, ContentBean::class.java) }.getOrNull() }
        // The scene values are distinct, so the order of checks does not matter; any other value,
        // including null, falls to "1", while scene 4 gives "2".
        val messageSceneText = when {
            messageScene == 6 -> "10"
            messageScene == 5 -> "11"
            messageScene == 4 -> "2"
            else -> "1"
        }
        // Only messageType 2 is sent as assistant; every other type, including -1 and 1, is sent
        // as user.
        return DialogueReqMsg(
            scene = sessionId,
            msgType = messageSceneText,
            role = if (messageType == 2) "assistant" else "user",
            content = content,
            messageTime = "${timestamp / 1000}",
            contentType = bean?.contentType?.toString(),
            contentId = bean?.id?.toString(),
        )
    }
}
