/*
 * Drives an AI chat screen: keeps the in-memory bubble list, pages history in from the local
 * store, sends questions and folds the streamed reply into a placeholder bubble, and runs a
 * scripted welcome sequence before the first question. Every change to messages reaches the UI as
 * a cloned list paired with a flag through messagesLiveData, while footerStatusLiveData carries an
 * integer footer status that the welcome, quota and retry paths advance. A send creates the user
 * bubble and a reply placeholder and stores both, then streams. Each network chunk is parsed on
 * viewModelScope, split into whole JSON objects and applied by sequence to the placeholder, which
 * is saved again after every update. The retry paths build a new placeholder and re-enter the same
 * streaming path.
 */
package com.privimex.beloved.feature.ai.viewmodel

import ai.model.AiErrorData
import ai.model.AiModelData
import app.qualato.QualaToUiState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import chat.AIChatMessage
import com.privimex.beloved.R
import com.privimex.beloved.bean.request.AIQuestionData
import com.privimex.beloved.bean.response.DispatchContent
import com.privimex.beloved.bean.response.ai.AIChatMessageCount
import com.privimex.beloved.bean.response.ai.AiChatWelcomeMessage
import com.privimex.beloved.feature.base.BaseViewModel
import app.extensions.ResourceUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import message.MessageState
import chat.message2.BoundedMessageList
import app.preferences.UserPreferencesStore
import ai.chat.AIChatLocaleDataSource
import ai.chat.AIChatRemoteDataSource
import ai.chat.AIChatRepository
import app.remote.DispatchRemoteDataSource
import com.privimex.beloved.BelovedApplication
import di.module.DatabaseModule
import di.module.ServiceModule
import kotlinx.coroutines.Job
import ui.state.FooterState
import ui.state.IdleState
import ui.state.LoadingState
import app.track.EventTracker
import app.util.GsonHolder
import java.util.Stack

/**
 * The default repository argument is built from the service and database modules, so constructing
 * with no argument wires the dispatch API, the AI chat API and the local message table; a caller
 * can pass its own repository instead.
 */
class AIChatViewModel(
    private val repository: AIChatRepository = AIChatRepository(
        DispatchRemoteDataSource(ServiceModule.provideDispatchApi(ServiceModule.provideRetrofit())),
        AIChatRemoteDataSource(ServiceModule.provideAiChatApi(ServiceModule.provideRetrofit())),
        AIChatLocaleDataSource(
            DatabaseModule.provideAiChatMessageDao(DatabaseModule.provideUserDatabase(BelovedApplication.requireInstance()))
        ),
    )
) : BaseViewModel() {

    // ── 核心数据 ──
    val messages = BoundedMessageList<MessageState>(3000)
    /**
     * Every UI update posts a fresh clone of messages, so the observer never holds the live list;
     * the Boolean is a scroll flag for most callers, but handleStreamResult passes whether a retry
     * marker was just added.
     */
    val messagesLiveData = MutableLiveData<Pair<BoundedMessageList<MessageState>, Boolean>>()
    /**
     * Receives only IdleState or LoadingState: IdleState after the first history page,
     * LoadingState after each older page.
     */
    val footerStateLiveData = MutableLiveData<FooterState>()

    private val _welcomeUiStateLiveData = MutableLiveData<QualaToUiState?>()
    val welcomeUiStateLiveData: MutableLiveData<QualaToUiState?> = _welcomeUiStateLiveData

    /**
     * Integer footer status; the welcome methods set 1, 2, 3 and 4, while history loading and
     * sending set 0, 5 or 6, and sendTextMessage checks for 4.
     */
    val footerStatusLiveData = MutableLiveData<Int>()
    val messageCountLiveData = MutableLiveData<AIChatMessageCount?>()
    /**
     * Set false when a request starts, and true when a chunk ends the reply, has no choices or
     * fails to parse, and by showPremiumPrompt.
     */
    val premiumLiveData = MutableLiveData<Boolean>()

    // ── 参数 ──
    var welcomeUiState: QualaToUiState? = null
        private set

    /**
     * Parsed from the chosen role's content JSON in addWelcomeMessage; sendTextMessage uses it to
     * rewrite the first question while the footer status is 4.
     */
    private var welcomeMessage: AiChatWelcomeMessage? = null

    /**
     * Updated by every sendTextMessage; the retry paths leave it unchanged.
     */
    var lastSentMessage: MessageState? = null
        private set
    /**
     * The last question built by sendTextMessage, including its context flag; retryMessage resends
     * it before falling back to the bubble's own text.
     */
    private var pendingQuestion: AIQuestionData? = null

    /**
     * Quota data from loadMessageCount; loadInitialHistory reads totalCount and totalMaxCount from
     * it to choose the footer.
     */
    var messageCount: AIChatMessageCount? = null
        private set
    var todayCount = 0
        private set

    // ── 流式解析缓冲区 ──
    private var streamBuffer = ""
    /**
     * Whole JSON objects cut from streamBuffer during the current parseStreamChunk call;
     * streamBuffer keeps partial text across chunks and is reset by getAIMessage at each new
     * request.
     */
    private val parsedChunks = ArrayList<String>()
    /**
     * Set only by addTemplateMessage; addWelcomeMessage stores it before the welcome pair.
     */
    private var selectedMessage: AIChatMessage? = null
    /**
     * The pending 500 ms delay from startTimeout, kept so a second call or cancelTimeoutJob can
     * cancel it.
     */
    private var timeoutJob: Job? = null

    /** 解析流式 chunk，每个完整 JSON 触发一次 handleStreamResult */
    private fun parseStreamChunk(message: MessageState, chunk: String?) {
        var errorData: AiErrorData? = null
        // parsedChunks is reused, so it must be emptied before this call's objects are collected.
        parsedChunks.clear()
        var isStopReason = false
        // runCatching is inline, so the return below leaves parseStreamChunk entirely: a chunk
        // that does not yet complete an object updates nothing and waits for the next chunk.
        runCatching {
            if (!chunk.isNullOrBlank()) {
                streamBuffer += chunk

                // The buffer is drained completely only when it ends with a closing brace and
                // already holds the stop marker, so the final object has arrived.
                val mayHaveNext = streamBuffer.last() == '}'
                val isFinished = streamBuffer.contains("\"finish_reason\":\"stop\"")

                if (mayHaveNext && isFinished) {
                    // Cuts objects off the front until none is complete; a buffer of
                    // {"a":1}{"b":2} yields two entries and an empty buffer.
                    while (streamBuffer.isNotBlank()) {
                        val objEnd = findJsonObjectEnd(streamBuffer)
                        if (objEnd < 0) break
                        val jsonObject = streamBuffer.substring(0, objEnd + 1)
                        streamBuffer = streamBuffer.substring(objEnd + 1)
                        parsedChunks.add(jsonObject)
                    }
                    isStopReason = true
                } else {
                    // Otherwise at most one object is taken per chunk: with buffer {"a":1}{"b" the
                    // end index is 6, {"a":1} is cut out and {"b" stays for later.
                    val objEnd = findJsonObjectEnd(streamBuffer)
                    if (objEnd < 0) return

                    val jsonObject = streamBuffer.substring(0, objEnd + 1)
                    streamBuffer = streamBuffer.substring(objEnd + 1)
                    parsedChunks.add(jsonObject)
                    isStopReason = false
                }
            } else {
                isStopReason = false
            }
        }

        // Filled from the first choice's delta; together with the stop flag it decides whether
        // handleStreamResult treats the object as text or as the end.
        var replyContent: String? = null
        for (jsonObject in parsedChunks) {
            // Blank or unparsable objects become null and fall into the error branch below.
            val modelData: AiModelData? = if (jsonObject.isNotBlank()) {
                runCatching { GsonHolder.gson.fromJson(jsonObject, AiModelData::class.java) }.getOrNull()
            } else {
                null
            }

            // An object counts as a model reply only when it parses and hasId; only choices[0] is
            // read.
            if (modelData != null && modelData.hasId()) {
                val choices = modelData.choices
                if (choices != null && choices.isNotEmpty()) {
                    val choice = choices[0]
                    if (choice.isStopReason()) {
                        premiumLiveData.value = true
                        isStopReason = true
                    } else {
                        replyContent = choice.delta?.content
                        isStopReason = false
                    }
                } else {
                    premiumLiveData.value = true
                }
            } else {
                // When the error payload does not parse, handleStreamResult still runs with a null
                // error, so the status then follows the stop and content checks.
                errorData = if (!chunk.isNullOrBlank()) {
                    runCatching { GsonHolder.gson.fromJson(chunk, AiErrorData::class.java) }.getOrNull()
                } else {
                    null
                }
                premiumLiveData.value = true
            }

            // Called once per object, so a drained buffer of three objects updates and saves the
            // placeholder three times.
            handleStreamResult(message, replyContent, isStopReason, errorData)
        }
    }

    /** 处理流式结果 */
    private fun handleStreamResult(
        requestMessage: MessageState,
        content: String?,
        finished: Boolean,
        errorData: AiErrorData?
    ) {
        // The placeholder is found by sequence; if it is no longer in the list, the result is
        // dropped and nothing is saved.
        val pendingMsg = findBySequence(requestMessage.sequence)
        if (pendingMsg != null) {
            var showFooter = false

            // Checked in order: an error wins over a stop and a stop over empty text, so text is
            // appended only for a non-error, non-final object with content.
            when {
                errorData != null -> {
                    // Reasons are matched as strings; any other reason falls to the code check
                    // below.
                    when (errorData.reason) {
                        "10001001" -> {
                            pendingMsg.message.receivedStatus = 4
                        }
                        "10001002" -> {
                            // This reason removes the placeholder from both the list and the
                            // store, then ends the thread with a retry marker.
                            messages.remove(pendingMsg)
                            viewModelScope.launch {
                                val removed = pendingMsg.message
                                removed.rowId = requestMessage.createdAt
                                repository.deleteAIChatMessage(removed)
                            }
                            // -888 为重试标记消息
                            if (messages.lastOrNull()?.message?.messageType != -888) {
                                // Guarded so repeated errors leave one trailing marker; showFooter
                                // then tells the observer a marker was appended.
                                addRetryMarker()
                                showFooter = true
                            }
                            footerStatusLiveData.value = 6
                        }
                        else -> {
                            // For other reasons the status changes only when the code is 400;
                            // otherwise the bubble keeps its status and text.
                            if (errorData.code == 400) {
                                pendingMsg.message.receivedStatus = 4
                            }
                        }
                    }
                }
                finished -> {
                    // A stop sets status 8 without adding text.
                    pendingMsg.message.receivedStatus = 8
                }
                content.isNullOrBlank() -> {
                    // Empty delta: a bubble whose status is 1 gets 4, any other gets 8.
                    if (pendingMsg.status == 1) {
                        pendingMsg.message.receivedStatus = 4
                    } else {
                        pendingMsg.message.receivedStatus = 8
                    }
                }
                else -> {
                    // Status 2 while text streams; deltas are concatenated, so Hel followed by lo
                    // gives Hello.
                    pendingMsg.message.receivedStatus = 2
                    val newContent = pendingMsg.message.content + content
                    pendingMsg.message.content = newContent
                }
            }

            // 通知 UI 刷新
            messagesLiveData.value = messages.clone() to showFooter

            // 持久化
            viewModelScope.launch {
                val updated = pendingMsg.message
                // The row id saved is the request's createdAt, the same value the delete branch
                // above uses.
                updated.rowId = requestMessage.createdAt
                repository.saveLocalMessage(updated)
            }
        }
    }

    /**
     * Shared notifier: posts a clone with the given scroll flag.
     */
    private fun updateMessages(needScroll: Boolean) {
        messagesLiveData.value = messages.clone() to needScroll
    }

    // ══════════════════════════════════════════
    // 消息历史加载
    // ══════════════════════════════════════════

    /** 加载初始历史消息页 */
    fun loadInitialHistory() {
        // -1 asks the repository for the first page; the callback then picks the footer from the
        // loaded list and the quota.
        loadHistoryMessage(-1) {
            val isVip = UserPreferencesStore.isVip()
            // Empty history gives footer 0.
            if (messages.isEmpty()) {
                footerStatusLiveData.value = 0
            } else {
                if (isVip) {
                    footerStatusLiveData.value = 5
                } else {
                    // Non-VIP with a quota: totalCount 20 of totalMaxCount 20 means it is used up,
                    // so unless the last bubble has sourceId 2 a retry marker is appended and
                    // footer 6 set; 19 of 20, or no maximum, gives 5.
                    val lastMessage = messages.lastOrNull()
                    val totalCount = messageCount?.totalCount ?: 0
                    val totalMax = messageCount?.totalMaxCount ?: 0
                    if (totalMax > 0) {
                        if (totalCount >= totalMax) {
                            if (lastMessage != null && lastMessage.sourceId == 2) {
                                footerStatusLiveData.value = 5
                            } else {
                                addRetryMarker()
                                footerStatusLiveData.value = 6
                            }
                        } else {
                            footerStatusLiveData.value = 5
                        }
                    } else {
                        footerStatusLiveData.value = 5
                    }
                }
            }
            // Requests a scroll after the first page.
            updateMessages(true)
        }
    }

    /** 加载更早一页历史消息 */
    fun loadMoreHistory() {
        // The oldest bubble's rowId is the paging cursor; an empty list gives -1, which loads the
        // first page.
        val oldestId = getOldestMessageId()
        loadHistoryMessage(oldestId) {
            // Passes no scroll request while older bubbles are prepended.
            updateMessages(false)
        }
    }

    private fun setIdleState() {
        footerStateLiveData.value = IdleState()
    }

    private fun setLoadingState() {
        footerStateLiveData.value = LoadingState()
    }

    /** 加载一页消息历史，插入到列表头部 */
    fun loadHistoryMessage(messageIndex: Long = -1, after: (() -> Unit)? = null) {
        // A failed or empty fetch still sets the footer state and runs after, so callers get their
        // callback either way.
        viewModelScope.launch {
            val historyMessages = repository.getAIChatMessageList(messageIndex).getOrNull()
            if (!historyMessages.isNullOrEmpty()) {
                val converted = convertMessageState(historyMessages.toList())
                prependMessages(converted)
            }
            // Only the initial page (-1) yields IdleState; any older page sets LoadingState.
            if (messageIndex < 0) {
                setIdleState()
            } else {
                setLoadingState()
            }
            after?.invoke()
        }
    }

    /** 转换消息状态（过滤已存在的），结果倒序 */
    private fun convertMessageState(list: List<AIChatMessage>): List<MessageState> {
        // A loaded message is skipped when a bubble's createdAt equals its rowId, with a null
        // rowId matched as -1; the page is reversed before prepending.
        return list
            .filter { findByCreatedAt(it.rowId ?: -1) == null }
            .map { message ->
                if (message.receivedStatus == 1) {
                    // Loaded replies still at status 1 are marked 4.
                    message.receivedStatus = 4
                }
                MessageState(message)
            }
            .reversed()
    }

    // ══════════════════════════════════════════
    // 消息发送
    // ══════════════════════════════════════════

    /** 发送文本消息 */
    fun sendTextMessage(textMessage: String) {
        // Cleared before the send; the stream sets it again when the reply ends or fails.
        premiumLiveData.value = false

        // The id is one above the last bubble's id: with a last id of 41 this message gets 42, and
        // the placeholder, built after it is added, gets 43.
        val newMessage = newSentMessage(textMessage, 1)
        var question = textMessage
        // Footer 4 marks the first question after the welcome: the footer moves to 5, the message
        // is sent without context and the text is wrapped by the parsed welcome message when there
        // is one.
        if (footerStatusLiveData.value == 4) {
            footerStatusLiveData.value = 5
            newMessage.hasContext = 0
            question = welcomeMessage?.getContent(question) ?: question
        }

        val message = MessageState(newMessage)

        lastSentMessage = message
        // Skips the add if a bubble with the same sequence is already in the list.
        if (findBySequence(message.sequence) == null) {
            messages.add(message)
        }

        pendingQuestion = AIQuestionData(question, UserPreferencesStore.getUserId()).apply {
            hasContext = message.readState
        }

        // Built after the user bubble is in the list, so its id and contextMessageId follow that
        // bubble.
        val reply = createReplyPlaceholder(message.message)
        viewModelScope.launch {
            // The user message is stored first; the placeholder is shown only after its own insert
            // returns a row id, which is null when the insert fails.
            repository.insertAIChatMessage(message.message)
            val rowId = repository.insertAIChatMessage(reply.message).getOrNull()
            reply.message.rowId = rowId
            messages.add(reply)
            updateMessages(true)
            getAIMessage(pendingQuestion, reply)
        }
    }

    /** 触发 VIP 开通提示 */
    fun showPremiumPrompt() {
        // Footer 4 also makes the next sendTextMessage drop context and wrap the question.
        footerStatusLiveData.value = 4
        premiumLiveData.value = true
    }

    /** 选择欢迎文案，显示欢迎页 + footer */
    fun showWelcomeWithFooter(selectedDispatchContent: DispatchContent?) {
        footerStatusLiveData.value = 3
        addWelcomeMessage(selectedDispatchContent)
    }

    /** 设置 footer 状态为 2 */
    fun setFooterStatusTwo() {
        footerStatusLiveData.value = 2
    }

    /** 开始欢迎页流程 */
    fun startWelcomeFlow() {
        // Footer 1 is set before the welcome data is fetched or re-emitted.
        footerStatusLiveData.value = 1
        loadAIChatInfo()
    }

    /** Footer 0 (no history): the welcome flow starts. */
    fun emitViewStateModelToShow() {
        startWelcomeFlow()
    }

    /** The greeting is typed out first (scene 1); its end leads on to the role chooser. */
    fun emitViewStateModelWithWelcome(content: String) {
        addTemplateMessage(content)
    }

    /** The greeting (scene 1) has been typed out. */
    fun onTypingStarted() {
        setFooterStatusTwo()
    }

    /** The chosen role's welcome (scene 2) has been typed out: the input opens. */
    fun onTypingFinished() {
        showPremiumPrompt()
    }

    /** In footer 2 the role chooser follows the greeting after a short pause. */
    fun startTimeout() {
        cancelTimeoutJob()
        // A new call cancels any pending one first, so only the latest delay can add the chooser,
        // and it is skipped when a viewType 3 bubble already exists.
        timeoutJob = viewModelScope.launch {
            delay(500L)
            if (messages.none { it.viewType == 3 }) {
                addTypingMessage()
            }
        }
    }

    fun cancelTimeoutJob() {
        timeoutJob?.cancel()
        timeoutJob = null
    }

    /** A role picked in the chooser replaces the chooser with that role's welcome. */
    fun selectTemplate(selected: DispatchContent?) {
        removeTypingMessage()
        showWelcomeWithFooter(selected)
    }

    /** After a purchase, the question stopped by the message quota (retry marker last) is asked again. */
    fun onPremiumSuccess() {
        // Only acts when the last bubble's viewType is -888; otherwise nothing is resent.
        if (messages.lastOrNull()?.viewType == -888) {
            retryLastQuestion()
        }
    }

    /** 加载 AI 角色 + 欢迎消息 */
    private fun loadAIChatInfo() {
        // The first call fetches the welcome message and the roles one after the other and caches
        // them; later calls re-emit the cache after 500 ms.
        if (welcomeUiState == null) {
            viewModelScope.launch {
                val welcomeMessage = repository.getAIChatWelcomeMessage()
                val aiChatRole = repository.getAIChatRole()
                welcomeUiState = QualaToUiState(welcomeMessage, aiChatRole)
                _welcomeUiStateLiveData.value = welcomeUiState
            }
        } else {
            viewModelScope.launch {
                delay(500L)
                _welcomeUiStateLiveData.value = welcomeUiState
            }
        }
    }

    /** 添加欢迎消息到本地 + 持久化 */
    private fun addWelcomeMessage(selectedDispatchContent: DispatchContent?) {
        // A missing selection gives an empty title for the user-side bubble.
        val selectName = selectedDispatchContent?.title ?: ""
        val sentMessage = newSentMessage(selectName, 0)
        val messageState = MessageState(sentMessage)
        if (findBySequence(messageState.sequence) == null) {
            messages.add(messageState)
        }

        // Blank, missing or unparsable role content leaves welcomeMessage null, so the default
        // greeting is shown and the first question goes out unwrapped.
        welcomeMessage = runCatching {
            selectedDispatchContent?.content?.takeIf { it.isNotBlank() }?.let {
                GsonHolder.gson.fromJson(it, AiChatWelcomeMessage::class.java)
            }
        }.getOrNull()

        val welcomeText = welcomeMessage?.getWelcomeMessageStr() ?: "How can I assist you today?"
        val receivedMessage = newReceivedMessage(welcomeText, 0)
        // Scene 2 marks the role welcome; addTemplateMessage uses scene 1 for the greeting.
        receivedMessage.messageScene = 2
        val state = MessageState(receivedMessage)
        state.isMuted = true
        if (findBySequence(state.sequence) == null) {
            messages.add(state)
        }

        updateMessages(false)

        // Stored in order: the greeting from addTemplateMessage, then the chosen title, then the
        // role welcome.
        viewModelScope.launch {
            selectedMessage?.let {
                val rowId = repository.insertAIChatMessage(it).getOrNull()
                if (rowId != null) {
                    messages.firstOrNull()?.message?.rowId = rowId
                }
            }
            repository.insertAIChatMessage(messageState.message)
            repository.insertAIChatMessage(state.message)
        }
    }

    /** 创建接收消息占位符 */
    private fun createReplyPlaceholder(userMessage: AIChatMessage): MessageState {
        // Status 1 with empty text marks the bubble as waiting; the hint string stands in until
        // the first delta.
        val pending = newReceivedMessage("", 0)
        pending.receivedStatus = 1
        pending.hiltContent = ResourceUtils.getString(R.string.chathub_pending_reply_placeholder)
        // contextMessageId ties the placeholder to the message it answers.
        pending.contextMessageId = userMessage.messageId
        return MessageState(pending)
    }

    // ══════════════════════════════════════════
    // AI 消息调用
    // ══════════════════════════════════════════

    private fun getAIMessage(aiQuestionData: AIQuestionData?, reply: MessageState?) {
        // Each request starts from an empty buffer, so partial text left from a previous stream is
        // discarded.
        streamBuffer = ""
        // A null reply means no request is made.
        reply?.let {
            viewModelScope.launch {
                // A null question is replaced by a fresh default instance.
                val question = aiQuestionData ?: AIQuestionData.newInstance()
                repository.sendAIQuestion(question) { chunk ->
                    viewModelScope.launch {
                        // Each chunk is handed to viewModelScope, whose Main dispatcher lets
                        // parsing set LiveData values directly.
                        parseStreamChunk(it, chunk)
                    }
                }
            }
        }
    }

    // ══════════════════════════════════════════
    // 消息操作
    // ══════════════════════════════════════════

    /** 重试最后一条消息 */
    fun retryLastQuestion() {
        // A trailing retry marker is dropped first, so the question's bubble becomes last.
        val lastMsg = messages.lastOrNull()
        if (lastMsg != null && lastMsg.message.messageType == -888) {
            messages.removeLast()
        }

        // The last remaining bubble's content is resent with its readState as the context flag;
        // nothing happens on an empty list.
        val lastReply = messages.lastOrNull()
        if (lastReply != null) {
            val lastUserMsg = lastReply.message
            val pending = createReplyPlaceholder(lastUserMsg)
            val question = AIQuestionData(lastUserMsg.content, UserPreferencesStore.getUserId()).apply {
                hasContext = lastReply.readState
            }
            viewModelScope.launch {
                // As in sendTextMessage, the placeholder appears only after its insert returns.
                val rowId = repository.insertAIChatMessage(pending.message).getOrNull()
                pending.message.rowId = rowId
                messages.add(pending)
                getAIMessage(question, pending)
                updateMessages(true)
                footerStatusLiveData.value = 5
            }
        }
    }

    /** 重试指定消息 */
    fun retryMessage(retryContent: MessageState?) {
        // Tracking runs inside runCatching, so a tracker failure does not stop the retry.
        EventTracker.runCatching { trackSimpleEvent("ai_click_try_again") }

        retryContent?.let {
            // The same bubble is reset to waiting and emptied, then put back in its place by
            // sequence.
            it.message.receivedStatus = 1
            it.message.content = ""
            replaceMessage(it)

            // Prefers the last question from sendTextMessage; otherwise rebuilds one from the
            // bubble matched by this messageId, and with neither no request is made.
            val question = pendingQuestion ?: findBySequence(it.messageId)?.let { fallback ->
                AIQuestionData(fallback.displayText, UserPreferencesStore.getUserId(), fallback.readState)
            }

            if (question != null) {
                premiumLiveData.value = false
                getAIMessage(question, it)
            }
        }
    }

    /** 替换已存在的消息，不存在则追加 */
    private fun replaceMessage(messageItem: MessageState): Boolean {
        // size is read before the change; the scroll flag is true only when the replaced bubble is
        // last, e.g. index 4 of 5.
        val size = messages.size
        val index = indexOfSequence(messageItem.sequence)
        if (index != -1) {
            messages.set(index, messageItem)
            messagesLiveData.value = messages.clone() to (index == size - 1)
            return true
        }
        // If it is not found, the bubble is appended without scrolling and false is returned.
        addMessage(messageItem)
        return false
    }

    /** 删除临时打字消息 */
    fun removeTypingMessage() {
        // Removes only the first viewType 3 bubble and posts an update only when one was found.
        val index = messages.indexOfFirst { it.viewType == 3 }
        if (index >= 0) {
            messages.removeAt(index)
            updateMessages(false)
        }
    }

    /** 清除全部消息 */
    fun deleteAllMessage() {
        // The store is cleared first; the list and footer 0 follow once that call returns.
        viewModelScope.launch {
            repository.deleteAIChatMessageList()
            messages.clear()
            messagesLiveData.value = messages.clone() to false
            footerStatusLiveData.value = 0
        }
    }

    /** 本地插入聊天气泡（不发送请求） */
    fun addMessage(message: MessageState, scroll: Boolean = false) {
        addMessageIfAbsent(message, scroll)
    }

    /** 注入模板文本消息 */
    fun addTemplateMessage(templateText: String) {
        // Scene 1 greeting, archived and muted; kept in selectedMessage so addWelcomeMessage can
        // store it later.
        val templateMessage = newReceivedMessage(templateText, 0).also {
            it.messageScene = 1
        }
        val messageState = MessageState(templateMessage).apply {
            isArchived = true
            isMuted = true
        }
        addMessage(messageState)
        selectedMessage = messageState.message
    }

    /** 加载消息数量信息 */
    fun loadMessageCount() {
        // todayCount falls back to 0 when the fetch fails.
        viewModelScope.launch {
            messageCount = repository.getAIChatMessageCount().getOrNull()
            todayCount = messageCount?.todayCount ?: 0
            messageCountLiveData.value = messageCount
        }
    }

    // ══════════════════════════════════════════
    // 内部辅助方法
    // ══════════════════════════════════════════

    /** 通过本地 sequence 查找消息 */
    private fun findBySequence(sequence: Long): MessageState? {
        // A linear scan; the first match wins.
        for (state in messages) {
            if (sequence == state.sequence) return state
        }
        return null
    }

    /** 通过 createdAt 查找消息 */
    private fun findByCreatedAt(createdAt: Long): MessageState? {
        for (state in messages) {
            if (state.createdAt?.let { createdAt == it } == true) {
                return state
            }
        }
        return null
    }

    /**
     * Same scan as findBySequence, but it returns the position, or -1.
     */
    private fun indexOfSequence(sequence: Long): Int {
        var index = 0
        for (state in messages) {
            if (sequence == state.sequence) return index
            index++
        }
        return -1
    }

    /**
     * Marks only the first, oldest bubble of the page as archived, then inserts the page at the
     * front.
     */
    private fun prependMessages(list: List<MessageState>) {
        if (list.isEmpty()) return
        for ((index, value) in list.withIndex()) {
            if (index == 0) {
                value.isArchived = true
            }
        }
        messages.addAll(0, list)
    }

    /** 从尾部追加消息 */
    private fun appendMessage(messageItem: MessageState, needCallback: Boolean) {
        messages.add(messageItem)
        messagesLiveData.value = messages.clone() to needCallback
    }

    /** 追加消息（跳过 sequence 已存在项） */
    private fun addMessageIfAbsent(messageItem: MessageState, needCallback: Boolean) {
        // A bubble whose sequence is already present causes no change and no update.
        if (indexOfSequence(messageItem.sequence) != -1) return
        appendMessage(messageItem, needCallback)
    }

    /** 追加重试标记消息（类型 -888） */
    private fun addRetryMarker() {
        // The marker id continues from the last bubble's id, and its rowId reuses that id.
        val retryMessage = AIChatMessage.createDefault().apply {
            messageType = -888
            messageId = getNewestMessageId() + 1L
            rowId = messageId
        }
        messages.add(MessageState(retryMessage))
    }

    /**
     * 0 on an empty list, so the first new bubble gets id 1.
     */
    private fun getNewestMessageId(): Long {
        return messages.lastOrNull()?.message?.messageId ?: 0L
    }

    private fun getOldestMessageId(): Long {
        return messages.firstOrNull()?.message?.rowId ?: -1L
    }

    /** 创建新发送消息 */
    private fun newSentMessage(text: String, messageType: Int): AIChatMessage {
        val newMessageId = getNewestMessageId() + 1L
        return AIChatMessage.createIncoming(newMessageId, text, messageType)
    }

    /** 创建接收消息 */
    private fun newReceivedMessage(text: String, messageType: Int): AIChatMessage {
        val newMessageId = getNewestMessageId() + 1L
        return AIChatMessage.createOutgoing(messageId = newMessageId, content = text, isContext = messageType)
    }

    /** 追加打字中消息（类型 3） */
    fun addTypingMessage() {
        // The typing bubble carries the loaded roles, which are null before loadAIChatInfo
        // completes.
        val typingMessage = AIChatMessage.createDefault().also {
            it.messageType = 3
            it.messageId = getNewestMessageId() + 1L
            it.rowId = it.messageId
        }
        val item = MessageState(typingMessage)
        item.dispatchContents = welcomeUiState?.aiChatRole
        messages.add(item)
        updateMessages(false)
    }

    // ── JSON 缓冲解析 ──

    /** 返回开头第一个完整 JSON 对象的结束下标，未完整时返回 -1 */
    private fun findJsonObjectEnd(json: String): Int {
        // Counts braces from index 0 and stops as soon as none is open: {"a":{"b":1}}x returns 12,
        // the outer closing brace. Text that does not start with an opening brace stops after one
        // character and gives -1, and a leading closing brace gives 0.
        val stack = Stack<Char>()
        var lastValidIndex = -1
        for ((index, ch) in json.toCharArray().withIndex()) {
            when (ch) {
                '{' -> stack.push(ch)
                '}' -> {
                    if (stack.isNotEmpty() && stack.peek() == '{') {
                        stack.pop()
                        lastValidIndex = index
                    } else {
                        // The stack only ever holds opening braces, so this is reached with
                        // nothing open and returns the index of that brace.
                        return if (stack.isEmpty()) index else -1
                    }
                }
            }
            if (stack.isEmpty()) break
        }
        // An object still open at the end of the text gives -1, meaning more input is needed.
        return if (stack.isEmpty()) lastValidIndex else -1
    }
}
