/*
 * Keeps an in-memory list of dialogue messages, sends user messages to the repository and fills a
 * placeholder reply with the answer, plays scripted prompt groups, and moves the screen between
 * dialogue states. When the user sends text, sendUserMessage appends the user message and a
 * placeholder, publishes a snapshot, and then getDialogueAiMessage finds that placeholder again by
 * its body id and fills it from the response. All add, remove and publish paths share
 * messageCache, and each publish posts a clone of it to the messages LiveData.
 * evaluateAndStartScene stores chatInfo, which the history, prompt and scene-choice methods read.
 * Each prompt flow sets welcomeCallback before it enqueues, because the chunk queue's completion
 * runs whichever callback was set last.
 */
package com.privimex.beloved.feature.dialogue.viewmodel

import androidx.collection.arrayMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.aboutyou.model.AboutYouBriefInfo
import chat.message2.BoundedMessageList
import chat.prompt.ChatPromptProvider
import chat.message.DialogueChatMessage
import com.privimex.beloved.R
import com.privimex.beloved.bean.content.ContentBean
import com.privimex.beloved.bean.request.ai.DialogueChatRequest
import com.privimex.beloved.bean.request.ai.DialogueReqMsg
import com.privimex.beloved.bean.request.ai.DialogueTopicContentLikeRequest
import com.privimex.beloved.bean.request.ai.TopicContentRemindReq
import com.privimex.beloved.bean.response.ai.DialogueChatInfo
import com.privimex.beloved.bean.response.ai.TopicContentRemindRep
import com.privimex.beloved.feature.base.BaseViewModel
import com.privimex.beloved.feature.profile.bean.SpecialDayBean
import dialogue2.DialogueRepository
import dialogue2.DialogueCountRepository
import app.remote.ContentRemoteDataSource
import app.remote.DispatchRemoteDataSource
import di.module.ServiceModule
import app.dialogue.DialogueAction
import app.dialogue.DialogueMessageCount
import app.dialogue.DialogueState
import app.extensions.getString2
import app.extensions.toJson
import ui.state.FooterState
import ui.state.IdleState
import ui.state.LoadingState
import app.util.GsonHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.feedback.LikeStatus
import mapper.renumberMessages
import oneshot.OneShotFlow
import paging.Pager
import scene.ChunkQueue
import scene.SceneHolder
import app.preferences.UserDataStore
import app.resource.Resource
import app.ui2.PeriodicCountdownTimer
import app.ui2.DotsAnimationManager
import app.track.EventTracker
import typing.TypewriterManager
import ui.event.ActionData
import ui.event.UiEvent
import app.scene.MessageWrapper
import app.dialogue.usecase.EvaluatePlanUseCase
import kotlin.math.abs

/**
 * The default arguments build the repository from Retrofit-backed content and dispatch sources
 * plus a count repository, and the use case is given that same repository instance.
 */
class DialogueViewModel(
    private val repository: DialogueRepository = DialogueRepository(
        ContentRemoteDataSource(ServiceModule.provideContentApi(ServiceModule.provideRetrofit())),
        DispatchRemoteDataSource(ServiceModule.provideDispatchApi(ServiceModule.provideRetrofit())),
        DialogueCountRepository(),
    ),
    private val evaluatePlanUseCase: EvaluatePlanUseCase = EvaluatePlanUseCase(repository)
) : BaseViewModel() {

    // region 对话消息
    private val messageCache = BoundedMessageList<MessageWrapper>(3000)
    /**
     * Filled by archiveMessages. loadHistoryMessage takes these messages back and clears the list,
     * but only when it is called with a non-negative timestamp.
     */
    private val archivedMessages: MutableList<MessageWrapper> = mutableListOf()

    /**
     * Each value is a cloned snapshot of messageCache together with the flag passed by the caller:
     * true after sends, scripted prompts and the first history load, false for archive and later
     * history loads.
     */
    val messages = MutableLiveData<Pair<BoundedMessageList<MessageWrapper>, Boolean>>()
    // endregion

    val footerState = MutableLiveData<FooterState>()

    private val _sendEnabled = MutableLiveData<Boolean>()
    val sendEnabledLive: MutableLiveData<Boolean> = _sendEnabled

    private val _completeVisible = MutableLiveData<Boolean>()
    val completeVisibleState: MutableLiveData<Boolean> = _completeVisible

    private val _sharingVisible = MutableLiveData<Boolean>()
    val sharingVisibleState: MutableLiveData<Boolean> = _sharingVisible

    // region UI刷新事件
    private val _refreshEvent = MutableLiveData<UiEvent>()
    val refreshFlow: MutableLiveData<UiEvent> = _refreshEvent
    // endregion

    private val _popupEvent = MutableLiveData<Resource<Boolean>>()
    val popupState: MutableLiveData<Resource<Boolean>> = _popupEvent

    private val _topicRemind = MutableLiveData<TopicContentRemindRep>()
    val topicRemindState: MutableLiveData<TopicContentRemindRep> = _topicRemind

    /**
     * Set to 1 when the user sends a message and back to 0 after a reply arrives or after
     * loadHistoryAndPlay decides that no typing scene is needed.
     */
    private var _currentIndex = MutableLiveData<Int>()

    /**
     * Written by setInputText and by the Scroll branch of handleBriefInfo, and read by
     * submitInputText.
     */
    private var inputText: String = ""

    // region 流程控制器和队列
    private val flowController = ChunkQueue(
        onAppendMessage = { msg, _ -> addMessageIfAbsent(msg, true) },
        onComplete = { welcomeCallback?.invoke() })
    // endregion

    // region 场景管理
    private val sceneChannel = SceneHolder<DialogueState>()
    val sceneFlow = sceneChannel.scene
    private var chatFlow : OneShotFlow<DialogueState>? = null
    // endregion

    private var chatCountdown = PeriodicCountdownTimer(
        totalMs = 5_000L,
        intervalMs = 1_000L,
        onTick = { },
        onFinish = {
            saveDialogueContent()
        })
    // 播放下一条消息的任务
    private var playerNext: Job? = null
    val chatTimer = TypewriterManager(viewModelScope)
    val scheduler = DotsAnimationManager(viewModelScope)

    private val pager = Pager()
    private val pagedFlow = pager.pagedFlow()


    // 对话信息
    private var chatInfo: DialogueChatInfo? = null

    // 当前场景
    private var currentScene: DialogueState? = null

    private var selectedInfo : AboutYouBriefInfo? = null

    private var welcomeCallback: (() -> Unit)? = null
    /**
     * Armed by startCountdown and cleared at the end of saveDialogueContent, so each countdown
     * allows one save pass.
     */
    private var needSaveContent = false

    /**
     * Chooses the member counters over the non-member counters in incrementProgress and
     * isCountReached. Set by toggleDailyMode.
     */
    private var commonLayoutVisible = false

    private var specialDay: SpecialDayBean? = null

    private var isNewUser = false

    /**
     * The three prompt lists load lazily on first get and stay cached until releaseResources nulls
     * them. insertSysMessages sends only the lists that are loaded at that point.
     */
    private var initialIntro: List<MessageWrapper>? = null
    private var dailyMessages: List<MessageWrapper>? = null
    private var currentMessages: List<MessageWrapper>? = null

    /**
     * Replaced from the repository by loadMessageCount, and incremented and saved after each
     * successful reply.
     */
    private var messageCount: DialogueMessageCount = DialogueMessageCount.createDefault()

    private var sentMessage: MessageWrapper? = null


    /**
     * The message built by submitInputText. insertSysMessages places it between the daily prompts
     * and the current prompts.
     */
    private var extraMessage: MessageWrapper? = null

    companion object

    /**
     * Posts only the given user message, converted with the current scene, as a one-item request.
     * After the call returns it looks up the placeholder by messageId, and if the placeholder was
     * removed in the meantime (for example by retrySend), nothing changes. An empty or failed
     * response marks the placeholder with status 4. Otherwise the first response fills the
     * placeholder and the rest are appended: with three responses, the placeholder takes the first
     * and two new messages follow it.
     */
    fun getDialogueAiMessage(message: MessageWrapper, messageId: String, emitState: Boolean = true) {
        viewModelScope.launch {
            val requestMessages = arrayListOf(message.message.toDialogueReqMsg(chatInfo?.scene))

            val rep = repository.postDialogueChatMessage(DialogueChatRequest(requestMessages))
                .getOrNull()

            val uiMessage = findMessageById(messageId) ?: return@launch
            val responses = rep?.messageList
            if (rep == null || responses == null || responses.isEmpty()) {
                uiMessage.message.receivedStatus = 4
                publishMessages(emitState)
                return@launch
            }

            val mutableList = responses.toMutableList()
            // The emptiness check above guarantees that there is an element at index 0.
            val primary = mutableList.removeAt(0)

            // For daily content, fetches the content bean, stores it as JSON in messageExt and
            // arms the save countdown, which can later mark the content's like state as pending.
            if (primary.isDailyContent()) {
                val contentBean = repository.getContentBean(
                    primary.contentId?.toIntOrNull(),
                    primary.contentType?.toIntOrNull()
                )

                primary.messageExt = contentBean?.toJson()

                startCountdown()
            }

            val chatMessage = primary.getDialogueChatMessage()

            // Clears the sending hint and marks the placeholder received (status 8) before copying
            // the reply's fields into it.
            uiMessage.message.hiltContent = ""
            uiMessage.message.receivedStatus = 8
            uiMessage.message.content = chatMessage.content
            uiMessage.message.messageType = chatMessage.messageType
            uiMessage.message.messageExt = chatMessage.messageExt

            for (next in mutableList) {
                val wrapper = MessageWrapper(next.getDialogueChatMessage())
                appendMessage(wrapper)
            }

            // Only a successful reply counts toward today's total. The 300 ms pause runs before
            // the index reset and the publish.
            incrementProgress()
            delay(300)
            setCurrentIndex(0)
            publishMessages(emitState)
        }
    }

    /**
     * The user message is appended before the placeholder so grouping and sticky flags compare the
     * placeholder to it. The snapshot is published before the request, so the sending placeholder
     * shows at once, and the placeholder's body is the id the reply handler looks up.
     */
    fun sendUserMessage(message: MessageWrapper) {
        setCurrentIndex(1)
        appendMessage(message)
        val newMessage = buildReplyMessage(message.message)
        appendMessage(newMessage)
        publishMessages(true)
        getDialogueAiMessage(message, newMessage.body)
    }

    /**
     * Creates a type-0 message from the stored input text, keeps it as extraMessage for
     * insertSysMessages, and adds it without scrolling. Any exception is discarded by runCatching.
     */
    fun submitInputText() {
        runCatching{
            val createMessage = createMessage(inputText, 0)
            createMessage.timestamp = System.currentTimeMillis()
            val wrapped = MessageWrapper(createMessage)
            extraMessage = wrapped
            addAndPublish(wrapped, false)
        }
    }

    /**
     * Null or empty text is ignored. Otherwise a type-1 message is built, kept in sentMessage and
     * sent as a user message.
     */
    fun appendBriefMessage(text: String?) {
        if (!text.isNullOrEmpty()) {
            val sendMessage = createMessage(text, 1)
            sendMessage.timestamp = System.currentTimeMillis()
            sentMessage = MessageWrapper(sendMessage)
            sendUserMessage(sentMessage!!)
        }
    }

    fun notifyItemRefresh(position: Int) {
        val event =
            ActionData<Int>(type = "ui_notify_item_refresh", data = position)
        _refreshEvent.value = UiEvent.DataEvent(event)
    }

    /**
     * Example: with commonLayoutVisible true and memberTodayCount null, the count becomes 1. The
     * updated copy is saved through the repository each time.
     */
    fun incrementProgress() {
        messageCount = if (commonLayoutVisible) {
            messageCount.copy(memberTodayCount = (messageCount.memberTodayCount ?: 0) + 1)
        } else {
            messageCount.copy(nonMemberTodayCount = (messageCount.nonMemberTodayCount ?: 0) + 1)
        }

        repository.saveDialogueMessageCount(messageCount)
    }

    fun loadMessageCount() {
        messageCount = repository.getLocale()
    }

    fun isDailyFlowPending(): Boolean {
        return commonLayoutVisible
    }

    // region 资源回收
    fun releaseResources() {
        try {
            initialIntro = null
            dailyMessages = null
            currentMessages = null
            chatTimer.clearAll()
            cancelSession()
            messageCache.clear()
            stopCountdown()
        } catch (ex: Exception) {
        }
    }
    // endregion

    // region 会话管理
    fun restartFlow() {
        // The scene is cleared first because evaluateAndStartScene returns early while the scene
        // holder reports itself initialized.
        viewModelScope.launch {
            resetScene()
            evaluateAndStartScene()
        }
    }

    fun resetScene() {
        sceneChannel.clearScene()
        chatFlow = null
    }

    /**
     * Cancels the delayed emit started by playerNextMessage and resets the chunk queue.
     */
    fun cancelSession() {
        playerNext?.cancel()
        playerNext = null

        flowController.reset()
    }

    fun setCurrentIndex(index:Int){
        _currentIndex.value = index
    }

    fun getCurrentIndex(): MutableLiveData<Int> {
        return _currentIndex
    }
    // endregion

    // region 场景流转与评估
    fun evaluateAndStartScene() {
        // Only one evaluation is started while a scene is set, so a retry has no effect until
        // resetScene clears it.
        if(sceneChannel.isInitialized) return
        viewModelScope.launch {
            // onStart posts loading to the popup state, onSuccess initializes the scene and posts
            // success, and the evaluator stores chatInfo and maps it to a state. The checks run in
            // order: a null info gives Sending, historyExist false gives Cancelled even when
            // todayExist is also false, and todayExist false gives Success. A null flag does not
            // equal false, so it falls through to Idle.
            chatFlow = evaluatePlanUseCase.evaluateOnce(
                scope = viewModelScope,
                onStart = {
                    _popupEvent.value = Resource.loading()
                },
                onSuccess = { scene ->
                    sceneChannel.initializeScene(scene)
                    _popupEvent.value = Resource.success(true)
                },
                evaluator = { info ->
                    chatInfo = info

                    when {
                        info == null -> DialogueState.Sending
                        info.historyExist == false -> DialogueState.Cancelled
                        info.todayExist == false -> DialogueState.Success
                        else -> DialogueState.Idle
                    }
                }
            )
            // chatFlow is assigned before observe starts its collector, so getChatFlowState can
            // see it while the flow runs.
            chatFlow?.observe()
        }
    }

    /**
     * Null until the coroutine in evaluateAndStartScene assigns chatFlow, and null again after
     * resetScene.
     */
    fun getChatFlowState() = chatFlow?.stateFlow

    /**
     * Each request*Scene method pushes one fixed state to the scene holder. The method names do
     * not match the state names: summary sets Failure, end sets Success and sending sets Loading.
     */
    fun requestTypingScene() {
        sceneChannel.setScene(DialogueState.Typing)
    }

    fun requestIdleScene() {
        sceneChannel.setScene(DialogueState.Idle)
    }

    fun requestSummaryScene() {
        sceneChannel.setScene(DialogueState.Failure)
    }

    fun requestEndScene() {
        sceneChannel.setScene(DialogueState.Success)
    }

    fun requestSendingScene() {
        sceneChannel.setScene(DialogueState.Loading)
    }
    // endregion

    fun startTopicPromptFlow() {
        welcomeCallback = {
            requestSummaryScene()
        }

        flowController.enqueue(getDailyMessages())
        flowController.emitNext()
    }

    /**
     * Branches on the action stored by handleSceneChoice, and a null or other action does nothing.
     * For Scroll, id 3 only shows the complete panel, and any other id stores the text and
     * selection and then moves to Loading. For Pinch, id 0 shows sharing and id 2 saves today's
     * choice time, and every id is tracked and moves to Loading. The four topic actions send the
     * brief text as a user message.
     */
    fun handleBriefInfo(briefInfo: AboutYouBriefInfo) {
        when (choiceScene) {
            DialogueAction.Scroll -> {
                if (briefInfo.id == 3) {
                    _completeVisible.value = true
                    return
                }
                inputText = briefInfo.valueStr ?: ""
                selectedInfo = briefInfo
                finishMoodFlow()
                trackPopupClick("feeling", inputText)
            }

            DialogueAction.Pinch -> {
                if (briefInfo.id == 0) {
                    _sharingVisible.value = true
                } else if (briefInfo.id == 2) {
                    UserDataStore.saveLastDailyChoiceDate(System.currentTimeMillis())
                }
                trackPopupClick("sharing", briefInfo.valueStr ?: "")
                finishMoodFlow()
            }

            DialogueAction.Hold,
            DialogueAction.Tap,
            DialogueAction.Swipe,
            DialogueAction.Drag -> {
                handleTopicBrief(briefInfo)
                trackPopupClick("topic_chat", briefInfo.valueStr ?: "")
            }

            else -> {}
        }
    }

    fun onBriefCleared() {
    }

    /**
     * Archiving empties the visible list and publishes the empty snapshot, and after a 300 ms
     * pause the state becomes Success.
     */
    fun finishWelcomeFlow() {
        trackIntroduceClick()
        viewModelScope.launch {
            archiveMessages()
            delay(300)
            requestEndScene()
        }
    }

    /**
     * Posts every loaded prompt message to the server, then moves to Typing after 300 ms. The post
     * runs in its own coroutine, so the scene change does not wait for it.
     */
    fun finishDailyFlow() {
        viewModelScope.launch {
            insertSysMessages()
            delay(300)
            requestTypingScene()
        }
    }

    /**
     * The tracking helpers wrap each event call in runCatching, so a tracker failure never reaches
     * the caller.
     */
    fun trackPopupClick(popupName: String, clickContent: String) {
        runCatching{
            val param = arrayMapOf(
                "popup_name" to popupName,
                "click_content" to clickContent
            )
            EventTracker.trackEventWithParams("click_dialogue_popup",param)
        }
    }

    fun trackPopupShown(popupName: String) {
        runCatching{
            val param = arrayMapOf(
                "popup_name" to popupName
            )
            EventTracker.trackEventWithParams("ev_dialogue_popup",param)
        }
    }

    fun trackIntroduceClick(){
        runCatching {
            EventTracker.trackSimpleEvent("click_gpt_introduce_page")
        }
    }

    fun trackGptIntroduce(){
        runCatching {
            EventTracker.trackSimpleEvent("ev_gpt_introduce_page")
        }
    }

    fun trackDailyGuideEvent(choice: String){
        runCatching{
            val params = arrayMapOf(
                "user_type" to choice
            )
            EventTracker.trackEventWithParams("ev_gpt_daily_guide",params)
        }
    }

    /**
     * The action is stored before tracking because handleBriefInfo later reads it to decide what a
     * selection does.
     */
    fun handleSceneChoice(choiceScene: DialogueAction) {
        setChoiceScene(choiceScene)
        when (choiceScene) {
            DialogueAction.Scroll -> trackPopupShown("feeling")
            DialogueAction.Pinch -> trackPopupShown("sharing")
            else -> trackPopupShown("topic_chat")
        }
    }

    /**
     * Loads history from chatInfo and publishes it with scrolling. When two or more messages are
     * cached and the newest or the one before it is urgent, the screen moves to Typing. Otherwise
     * the index is reset to 0. With fewer than two messages neither happens.
     */
    fun loadHistoryAndPlay() {
        loadHistoryMessage(callback = {
            publishMessages(true)
            if(messageCache.size >= 2) {
                val newestMsg = messageCache.lastOrNull()
                val preMsg = messageCache.getOrNull(messageCache.size - 2)
                if (newestMsg == null) {
                    setCurrentIndex(0)
                } else if (newestMsg.isUrgent()) {
                    requestTypingScene()
                } else if (preMsg != null && preMsg.isUrgent()) {
                    requestTypingScene()
                } else {
                    setCurrentIndex(0)
                }
            }
        })
    }

    /**
     * Puts the failed reply back into the sending state, removes it, then finds the cached message
     * whose body equals the reply's contextLocalId and sends that message's display text again as
     * a new user message. If no such message is found, the reply is removed and nothing is sent.
     */
    fun retrySend(message: MessageWrapper?) {
        if (message == null) return
        message.message.receivedStatus = 1
        message.message.content = ""
        removeMessage(message)

        val contextId = message.message.contextLocalId
        if (contextId != null) {
            val contextIndex = indexOfMessageId(contextId)
            if (contextIndex >= 0) {
                val contextMsg = messageCache[contextIndex]
                appendBriefMessage(contextMsg.displayText)
            }
        }
    }

    /**
     * Without chatInfo the evaluation restarts. Otherwise history loads using the earliest cached
     * timestamp: an empty cache gives -1, which loads from chatInfo, and a cached timestamp
     * restores the archived messages. The result is published without scrolling.
     */
    fun loadInitialHistory() {
        if (chatInfo == null) {
            restartFlow()
        } else {
            loadHistoryMessage(getLatestMessageTimestamp(),{
                publishMessages(false)
            })
        }
    }

    /**
     * The row refresh is posted whether or not detailData exists. The like request runs only when
     * detailData is non-null, and its result is not used.
     */
    fun setContentOption(detailData: ContentBean?, state: LikeStatus, index: Int) {
        notifyItemRefresh(index)
        // region 发起请求
        if (detailData != null) {
            viewModelScope.launch {
                repository.postTopicContentLike(
                    DialogueTopicContentLikeRequest(
                        detailData.id,
                        detailData.contentType,
                        state.dbValue
                    )
                )
            }
        }
        // endregion
    }

    fun retryDialogEvaluation() {
        evaluateAndStartScene()
    }

    fun toggleDailyMode(enabled: Boolean) {
        setLoading(enabled)
        commonLayoutVisible = enabled
    }

    /**
     * Requests a reminder only while currentScene is Typing or Idle. On failure the LiveData keeps
     * its previous value.
     */
    fun getTopicContentRemind() {
        if(isTopicScene()){
            viewModelScope.launch {
                val remind = repository.getTopicContentRemind()
                if (remind.isSuccess) {
                    _topicRemind.value = remind.getOrNull()
                }
            }
        }
    }

    fun postTopicContentRemind(contentId: String?) {
        viewModelScope.launch {
            val req = TopicContentRemindReq(contentId)
            repository.postTopicContentRemind(req)
        }
    }

    fun setNewUser(isNewUser: Boolean) {
        this.isNewUser = isNewUser
    }

    /**
     * Completion of the current prompts triggers finishDailyFlow, which sends the loaded prompts
     * to the server and moves to Typing.
     */
    fun startDailyFlow() {
        welcomeCallback = {
            finishDailyFlow()
        }

        flowController.enqueue(getCurrentMessages(), true)
        flowController.emitNext()
    }

    /**
     * Completion of the intro prompts moves the screen to the Timeout state.
     */
    fun playWelcomeMessageGroup() {
        viewModelScope.launch {
            welcomeCallback = {
                onWelcomeLogicCompleted()
            }
            flowController.enqueue(getInitialIntro())
            flowController.emitNext()
        }
    }

    /**
     * Repeated calls within 500 ms cancel one another, so only one chunk is emitted, 500 ms after
     * the last call.
     */
    fun playerNextMessage() {
        playerNext?.cancel()
        playerNext = viewModelScope.launch {
            delay(500)
            flowController.emitNext()
        }
    }

    fun initIntroMessages() {
        if (initialIntro == null) {
            initialIntro = getInitialIntro()
        }
    }

    /**
     * Lazily loaded; every call returns the same list until releaseResources clears it.
     */
    fun getInitialIntro(): List<MessageWrapper> {
        if (initialIntro == null) {
            initialIntro = ChatPromptProvider.loadCheckInPrompts()
        }
        return initialIntro!!
    }

    /**
     * isNewUser and specialDay are read only on the first load, so setting them after the list is
     * cached has no effect until it is cleared.
     */
    fun getDailyMessages(): List<MessageWrapper> {
        if (dailyMessages == null) {
            dailyMessages = ChatPromptProvider.loadSpecialDayPrompts(isNewUser, specialDay)
        }
        return dailyMessages!!
    }

    /**
     * The scene from chatInfo selects the prompt set, and the topic, follow-up and reply sets
     * receive the content bean as JSON. A null or unknown scene keeps the starter prompts. Because
     * the result is cached, chatInfo needs to be set before the first call.
     */
    fun getCurrentMessages(): List<MessageWrapper> {
        if (currentMessages == null) {
            currentMessages = ChatPromptProvider.loadStarterPrompts()
            when (chatInfo?.scene) {
                "1" -> currentMessages = ChatPromptProvider.loadStarterPrompts()
                "2" -> currentMessages = ChatPromptProvider.loadTopicPrompts(chatInfo?.contentBean?.toJson() ?: "")
                "3" -> currentMessages = ChatPromptProvider.loadFollowUpPrompts(chatInfo?.contentBean?.toJson() ?: "")
                "4" -> currentMessages = ChatPromptProvider.loadReplyPrompts(chatInfo?.contentBean?.toJson() ?: "")
            }
        }
        return currentMessages!!
    }

    fun setSpecialDay(specialDay: SpecialDayBean?) {
        this.specialDay = specialDay
    }


    fun onWelcomeLogicCompleted() {
        viewModelScope.launch {
            sceneChannel.setScene(DialogueState.Timeout)
        }
    }


    fun isTopicScene(): Boolean {
        return currentScene == DialogueState.Typing || currentScene == DialogueState.Idle
    }

    fun isFeelingScene(): Boolean {
        return currentScene == DialogueState.Loading || currentScene == DialogueState.Typing
    }

    /**
     * A missing count or maximum is treated as 0. Example: a count of 5 with a null maximum gives
     * 5 >= 0, which is true, and both null gives 0 >= 0, which is also true.
     */
    fun isCountReached(): Boolean {
        val currCount = if (commonLayoutVisible) messageCount.memberTodayCount else messageCount.nonMemberTodayCount
        val maxCount = if (commonLayoutVisible) messageCount.memberTodayMaxCount else messageCount.nonMemberTodayMaxCount

        return (currCount ?: 0) >= (maxCount ?: 0)
    }

    /**
     * Matches by body, which is the id that sendUserMessage passes to the reply handler.
     */
    fun findMessageById(targetId: String): MessageWrapper? {
        return messageCache.find { it.body == targetId }
    }

    /**
     * A null or empty list sends nothing. Otherwise every message is converted with the current
     * scene, renumbered and posted in one request, and the response is ignored.
     */
    suspend fun insertAllMessage(list: List<MessageWrapper>?) {
        val rawMessages = ArrayList<DialogueChatMessage>()
        if (list != null) {
            rawMessages.addAll(list.map { it.message }.toList())
        }
        if (rawMessages.isEmpty()) return

        val requestMessages = ArrayList<DialogueReqMsg>(rawMessages.size)
        for (msg in rawMessages) {
            requestMessages.add(msg.toDialogueReqMsg(chatInfo?.scene))
        }

        val finalMessages = renumberMessages(requestMessages)
        val request = DialogueChatRequest(finalMessages)
        repository.postDialogueChatMessage(request)
    }

    /**
     * The order is intro, daily, extra message, current prompts. Prompt lists that were never
     * loaded are left out.
     */
    fun insertSysMessages() {
        val insertList = ArrayList<MessageWrapper>()
        initialIntro?.let { insertList.addAll(it) }
        dailyMessages?.let { insertList.addAll(it) }
        extraMessage?.let { insertList.add(it) }
        currentMessages?.let { insertList.addAll(it) }

        viewModelScope.launch {
            insertAllMessage(insertList)
        }
    }

    /**
     * Maps scene "1" to "4" to a topic action and a user_type label. Any other scene starts
     * nothing.
     */
    fun startSceneFromInfo() {
        when (chatInfo?.scene) {
            "1" -> {
                handleSceneChoice(DialogueAction.Hold)
                trackDailyGuideEvent("new")
            }

            "2" -> {
                handleSceneChoice(DialogueAction.Tap)
                trackDailyGuideEvent("nudge")
            }

            "3" -> {
                handleSceneChoice(DialogueAction.Swipe)
                trackDailyGuideEvent("play")
            }

            "4" -> {
                handleSceneChoice(DialogueAction.Drag)
                trackDailyGuideEvent("check")
            }
        }
    }

    fun startCountdown() {
        needSaveContent = true
        chatCountdown.startCountdown(viewModelScope)
    }

    fun stopCountdown() {
        chatCountdown.cancel()
    }

    /**
     * Only the sign of timestamp is used. A negative value reads chatInfo's message list, reverses
     * it and sets the footer to idle. A non-negative value takes the archived messages, clears
     * them and sets the footer to loading. Either way the messages go in front of the cache, and
     * messages that were still sending are marked failed.
     */
    private fun loadHistoryMessage(timestamp: Long = -1, callback: (() -> Unit)? = null) {
        viewModelScope.launch {
            val isForward = timestamp < 0L
            val rawMsgList = if (isForward) {
                chatInfo?.messageList?.map { it.getDialogueChatMessage() } ?: emptyList()
            } else {
                archivedMessages.map { it.message }.also { archivedMessages.clear() }
            }

            if (rawMsgList.isNotEmpty()) {
                val wrappers = if (isForward) {
                    toUiMessages(rawMsgList.toMutableList()).reversed()
                } else {
                    toUiMessages(rawMsgList.toMutableList())
                }
                prependMessages(wrappers)
            }

            if (isForward) {
                postIdleState()
            } else {
                postLoadingState()
            }

            callback?.invoke()
        }
    }

    /**
     * Moves to the Loading state after 300 ms.
     */
    fun finishMoodFlow() {
        viewModelScope.launch {
            delay(300)
            requestSendingScene()
        }
    }

    /**
     * Runs only after startCountdown armed it and only when messages are cached. For each video
     * message whose title parses as a ContentBean still in the INIT state, the state is set to
     * PENDING, written back into messageExt, and that row is refreshed. The flag is then cleared,
     * so later countdowns need a new arm.
     */
    fun saveDialogueContent() {
        if(!needSaveContent) {
            return
        }
        if(messageCache.isEmpty()) {
            return
        }
        messageCache.forEachIndexed { index, item ->
            if(item.isVideo()) {
                item.title?.takeIf { it.isNotEmpty() }?.let {
                    val detailData = if (it.isBlank()) null else GsonHolder.gson.runCatching {
                        fromJson(it, ContentBean::class.java)
                    }.getOrNull()

                    if (detailData != null && LikeStatus.fromDbValue(detailData.interactionState) == LikeStatus.INIT) {
                        detailData.interactionState = LikeStatus.PENDING.dbValue
                        item.message.messageExt = detailData.toJson()
                        notifyItemRefresh(index)
                    }
                }
            }
        }
        needSaveContent = false
    }

    fun handleTopicBrief(briefInfo: AboutYouBriefInfo) {
        appendBriefMessage(briefInfo.valueStr)
        requestIdleScene()
    }

    fun setInputText(text: String) {
        this.inputText = text
    }

    fun getInputText(): String {
        return inputText
    }

    fun setChoiceScene(choiceScene: DialogueAction) {
        _choiceScene.value = choiceScene
    }

    fun setCurrentScene(scene: DialogueState) {
        this.currentScene = scene
    }

    /**
     * Compose state, so composables that read choiceScene or loading recompose when they change.
     */
    private val _choiceScene = mutableStateOf<DialogueAction?>(null)
    val choiceScene: DialogueAction?
        get() = _choiceScene.value
    private val _loading = mutableStateOf(false)
    val loading: Boolean
        get() = _loading.value

    fun setLoading(value: Boolean) {
        _loading.value = value
    }

    /**
     * Prompt and local messages come from different factories, and a null body becomes an empty
     * string in both.
     */
    fun createMessage(
        body: String?,
        msgType: Int
    ): DialogueChatMessage {
        return DialogueChatMessage.createPromptMessage(body.orEmpty(), msgType)
    }

    fun createLocalMessage(
        body: String?,
        msgType: Int
    ): DialogueChatMessage {
        return DialogueChatMessage.createReplyMessage(body.orEmpty(), msgType)
    }

    /**
     * The placeholder starts empty with status 1 and a sending hint. contextLocalId records the
     * user message's localId, which retrySend uses to find the text to resend.
     */
    fun buildReplyMessage(message: DialogueChatMessage): MessageWrapper {
        val replyMessage = createLocalMessage("", 0)
        replyMessage.receivedStatus = 1
        replyMessage.hiltContent = getString2(R.string.chat_sending_indicator)
        replyMessage.contextLocalId = message.localId
        replyMessage.timestamp = System.currentTimeMillis()

        return MessageWrapper(replyMessage)
    }

    override fun onCleared() {
        super.onCleared()
        releaseResources()
    }

    private fun publishMessages(emitState: Boolean) {
        // Posts a clone, so observers receive a snapshot rather than the live cache.
        messages.value = Pair(messageCache.clone(), emitState)
    }

    private fun postLoadingState() {
        footerState.value = LoadingState()
    }

    private fun postIdleState() {
        footerState.value = IdleState()
    }

    /**
     * History messages still at status 1 become 4, so an unfinished send shows as failed. The
     * passed messages are changed in place.
     */
    private fun toUiMessages(list: List<DialogueChatMessage>): List<MessageWrapper> {
        val result = ArrayList<MessageWrapper>(list.size)
        for (item in list) {
            // 未完成发送的消息按失败处理
            if (item.receivedStatus == 1) {
                item.receivedStatus = 4
            }
            result.add(MessageWrapper(item))
        }
        return result
    }

    /**
     * Flags are computed only between neighbours inside the incoming list. The first item is
     * expanded, and an item more than 180,000 ms after its predecessor is sticky: timestamps 0 and
     * 200,000 make the second sticky. The list then goes in front of the cache with its order
     * kept.
     */
    private fun prependMessages(list: List<MessageWrapper>) {
        if (list.isEmpty()) return

        var index = 0
        for (current in list) {
            if (index > 0) {
                val previous = list[index - 1]
                if (abs(current.timestamp - previous.timestamp) > 180_000L) {
                    current.isSticky = true
                }

                if (current.isSameGroup(previous)) {
                    current.isMuted = false
                } else {
                    current.isExpanded = true
                }
            } else {
                current.isExpanded = true
            }
            index++
        }

        messageCache.addAll(0, list)
    }

    fun removeMessage(message: MessageWrapper) {
        val index = indexOfMessageId(message.body)
        if (index != -1) {

            messageCache.removeAt(index)
        }
    }

    /**
     * Moves every cached message into archivedMessages and publishes the empty snapshot without
     * scrolling.
     */
    fun archiveMessages() {
        archivedMessages.clear()
        archivedMessages.addAll(messageCache)
        messageCache.clear()

        messages.value = Pair(messageCache.clone(), false)
    }

    /**
     * A message whose body is already cached is dropped, which stops the chunk queue from showing
     * the same message twice.
     */
    fun addMessageIfAbsent(
        message: MessageWrapper,
        scrollToBottom: Boolean
    ) {

        val existingIndex = indexOfMessageId(message.body)
        if (existingIndex != -1) {

            return
        }
        if (messageCache.isNotEmpty() && abs(messageCache.last().timestamp - message.timestamp) > 180_000L) {
            message.isSticky = true
        }
        addAndPublish(message, scrollToBottom)
    }

    fun addAndPublish(message: MessageWrapper, scrollToBottom: Boolean) {

        appendMessage(message)
        publishMessages(scrollToBottom)
    }

    /**
     * Flags are set against the last cached message: the same group clears isMuted, a different
     * group sets isExpanded, and a gap above 180,000 ms sets isSticky. The very first message is
     * always expanded.
     */
    fun appendMessage(message: MessageWrapper) {

        if (messageCache.isNotEmpty()) {
            val lastItem = messageCache.lastOrNull()
            if (lastItem != null) {
                if (message.isSameGroup(lastItem)) {
                    message.isMuted = false
                } else {
                    message.isExpanded = true
                }
                if (abs(lastItem.timestamp - message.timestamp) > 180_000L) {
                    message.isSticky = true
                }
            }
        } else {
            message.isExpanded = true
        }


        messageCache.add(message)
    }

    // 取最早一条消息的时间戳，用于向前加载历史
    fun getLatestMessageTimestamp(): Long {
        // Returns -1 when the cache is empty, and loadHistoryMessage treats that as a load from
        // chatInfo.
        val firstMsg = messageCache.firstOrNull()
        return firstMsg?.message?.timestamp ?: -1L
    }

    /**
     * Returns -1 when no cached message has a body equal to targetId.
     */
    fun indexOfMessageId(targetId: String): Int {
        return messageCache.indexOfFirst { it.body == targetId }
    }
}
