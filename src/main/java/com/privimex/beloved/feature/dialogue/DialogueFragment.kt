/*
 * Runs the chat screen: a message list, two Compose areas (a title bar and a bottom choice panel)
 * and a text input, all driven by view models scoped to the hosting activity. Data flows one way:
 * LiveData and the scene flow from DialogueViewModel and HomeViewModel reach the observer
 * handlers, which update the adapter or toggle view visibility. User actions flow back as view
 * model calls. The setup order in bindViews matters, and the scene handler first hides all input
 * UI, then re-shows only what the new DialogueState needs.
 */
package com.privimex.beloved.feature.dialogue

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.privimex.beloved.R
import com.privimex.beloved.bean.UserPreferences
import com.privimex.beloved.bean.response.ai.TopicContentRemind
import com.privimex.beloved.bean.response.ai.TopicContentRemindRep
import com.privimex.beloved.core.recycler.layoutmanager.LinearLayoutManagerWrapper
import com.privimex.beloved.databinding.FragmentDialogueBinding
import com.privimex.beloved.extension.disableItemAnimations
import com.privimex.beloved.extension.onClickThrottled
import com.privimex.beloved.extension.getTextOrEmpty
import com.privimex.beloved.extension.setTextValue
import com.privimex.beloved.feature.dialogue.adapter.DialogueMessageListAdapter
import com.privimex.beloved.feature.dialogue.binder.DialogueContentMessageViewBinder
import com.privimex.beloved.feature.dialogue.binder.DialogueDailyContentMessageViewBinder
import com.privimex.beloved.feature.dialogue.binder.DialogueTextMessageReceiveViewBinder
import com.privimex.beloved.feature.dialogue.binder.DialogueTextMessageSendViewBinder
import com.privimex.beloved.feature.dialogue.binder.DialogueUnknownMessageViewBinder
import com.privimex.beloved.feature.dialogue.dialog.DialogueFeelingRightDialog
import com.privimex.beloved.feature.dialogue.dialog.DialoguePrivacyDialog
import com.privimex.beloved.feature.dialogue.viewmodel.DialogueViewModel
import com.privimex.beloved.feature.home.model.HomeViewModel
import com.privimex.beloved.feature.profile.bean.SpecialDayBean
import com.privimex.beloved.feature.today.ShareCoupleGrowDialog
import com.privimex.beloved.ui.widget.SlideFloatingNoticeLayout
import app.dialogue.DialogueAction
import app.dialogue.DialogueState
import event.EventPayload
import ui.event.UiEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import chat.message2.BoundedMessageList
import app.navigation.NavigationHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.preferences.UserPreferencesStore
import events.AccountEvent
import app.extensions.getColor
import app.extensions.dpToPx
import app.resource.Resource
import app.resource.Status
import app.scene.MessageWrapper
import app.scene.SceneFlowUIBinder
import app.state.AppSettings
import ui.state.FooterState
import ui.state.IdleState
import ui.state.LoadingState
import ui.state.ToggleState
import app.track.EventTracker
import app.util.KeyboardUtils.hideKeyboard
import app.util.MainHandler.mainHandler
import app.util.UiMessages.showToastResId
import dialogue.DialogueBottomWrapperView
import dialogue.DialogueTitleView

/**
 * Binding is created in createBinding and filled in bindViews; the base class supplies the binding
 * property and the visibility and EventBus hooks that are overridden below.
 */
class DialogueFragment : Hilt_DialogueFragment<FragmentDialogueBinding>() {

    /**
     * Scoped to the activity, so the same instance (and its timers, messages and scene) outlives
     * this fragment's view and is shared with anything else in that activity requesting it.
     */
    val dialogueViewModel by activityViewModels<DialogueViewModel>()
    private val homeViewModel by activityViewModels<HomeViewModel>()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = FragmentDialogueBinding.inflate(inflater, container, false)

    /**
     * Views must be set up before observing, because the messages observer submits into
     * messageAdapter, whose binders are registered in setupRecyclerView.
     */
    override fun bindViews(binding: FragmentDialogueBinding) {
        initView(binding)
        loadInitialData()
        observeViewModels()
    }

    // 初始化各个视图及其交互逻辑
    fun initView(binding: FragmentDialogueBinding) {
        binding.composeLayout.setContent {
            renderInputBar()
        }
        // 使用 ComposeView 构建选择视图
        binding.composeDialogueLayout.setContent {
            renderChoiceView()
        }

        // 初始化 RecyclerView，用于展示对话消息列表
        setupRecyclerView()

        // 监听输入框触摸，以滚动到底部
        setupChatEditTouch()

        // 发送按钮点击处理
        setupSendButton()

        binding.topBarView.onClickThrottled { onPlaceholderClicked() }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupChatEditTouch() {
        // Touching the input forces a scroll to the last message even if the user had scrolled up,
        // so the newest text stays visible above the keyboard.
        binding.richText.setOnTouchListener(::onChatEditTouched)
    }

    private fun onChatEditTouched(v: View?, event: MotionEvent?): Boolean {
        // 触摸后滚动到底部
        scrollToBottom(fromUser = true)
        // Returning false leaves the touch unconsumed, so the EditText still gains focus and
        // places the cursor.
        return false
    }

    private fun setupStatusBar() {
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            fitsSystemWindows(true)
            navigationBarColor(2131099648)
            init()
        }
    }

    private fun setupSendButton() {
        // Despite its name, this view is the send trigger: a throttled click runs sendMessage.
        binding.imageViewBack.onClickThrottled { sendMessage() }
    }

    private fun observeViewModels() {
        // All observers use viewLifecycleOwner, so they detach in onDestroyView and are registered
        // again when the view is recreated. No duplicate callbacks pile up on the activity-scoped
        // LiveData.
        UserPreferencesStore.getPreferencesLiveData().observe(viewLifecycleOwner, ::onPreferencesChanged)
        homeViewModel.specialDays.observe(viewLifecycleOwner, ::onSpecialDayChanged)
        dialogueViewModel.getCurrentIndex().observe(viewLifecycleOwner, ::onInputModeChanged)
        dialogueViewModel.popupState.observe(viewLifecycleOwner, ::onLoadStateChanged)
        dialogueViewModel.messages.observe(viewLifecycleOwner, ::onChatMessageChanged)
        dialogueViewModel.footerState.observe(viewLifecycleOwner, ::onChatEventChanged)
        dialogueViewModel.sendEnabledLive.observe(viewLifecycleOwner, ::onAutoRefreshChanged)
        dialogueViewModel.completeVisibleState.observe(
            viewLifecycleOwner,
            ::onFeelingDialogFlagChanged
        )
        dialogueViewModel.sharingVisibleState.observe(
            viewLifecycleOwner,
            ::onShareDialogFlagChanged
        )
        dialogueViewModel.refreshFlow.observe(viewLifecycleOwner, ::onMessageStateChanged)
        dialogueViewModel.topicRemindState.observe(viewLifecycleOwner, ::onRemindListChanged)

        // Scene changes arrive through this binder rather than LiveData. Its loading and error
        // callbacks reuse the shared progress view, and failures surface only as a network-error
        // toast.
        SceneFlowUIBinder.bindSceneFlow(
            sceneFlow = dialogueViewModel.sceneFlow,
            chatFlow = dialogueViewModel.getChatFlowState(),
            lifecycleScope = viewLifecycleOwner.lifecycleScope,
            onLoading = ::onLoadingRequested,
            onError = ::onErrorShown,
            onHideLoading = ::onLoadingDismissed,
            onSceneChange = ::onActionChanged,
        )
    }

    /**
     * Mode 0 shows the input header and mode 1 hides it. Any other value, including null, only
     * dismisses the keyboard.
     */
    private fun onInputModeChanged(value: Int?) {
        hideKeyboard()
        when (value) {
            0 -> showChatInput()
            1 -> hideChatInput()
        }
    }

    /**
     * Any status other than LOADING hides the progress view, so success and error both clear it.
     */
    private fun onLoadStateChanged(value: Resource<*>) {
        when (value.status) {
            Status.LOADING -> showLoading()
            else -> hideLoading()
        }
    }

    private fun onChatMessageChanged(value: Pair<BoundedMessageList<MessageWrapper>, Boolean>?) {
        value?.let {
            updateMessages(it.first, it.second)
        }
    }

    /**
     * ToggleState is ignored. LoadingState and IdleState both end a running pull-to-refresh after
     * 100 ms and disable pulling again. Other footer states do nothing.
     */
    private fun onChatEventChanged(value: FooterState) {
        if (value is ToggleState) {
            return
        }
        when (value) {
            is LoadingState -> {
                finishRefreshAfterSuccess()
            }

            is IdleState -> {
                finishRefreshAfterError()
            }
        }
    }

    /**
     * Only a true value starts the daily flow; false is ignored, so nothing is stopped here.
     */
    private fun onAutoRefreshChanged(value: Boolean) {
        if (value) {
            dialogueViewModel.startDailyFlow()
        }
    }

    private fun onFeelingDialogFlagChanged(value: Boolean) {
        if (value) {
            showFeelingDialog()
        }
    }

    private fun onShareDialogFlagChanged(value: Boolean) {
        if (value) {
            showShareDialog()
        }
    }

    private fun onMessageStateChanged(value: UiEvent) {
        handleMessageState(value)
    }

    private fun onRemindListChanged(value: TopicContentRemindRep?) {
        value?.run(::handleRemindList)
    }

    private fun onLoadingRequested() {
        showLoading()
    }

    private fun onErrorShown(it: Throwable) {
        showToastResId(R.string.network_error)
    }

    private fun onLoadingDismissed() {
        hideLoading()
    }

    /**
     * handleAction runs before the scene is recorded, so branches that query the view model still
     * see the previous scene. For Idle, handleAiReady runs first and then the scene is evaluated
     * again.
     */
    private fun onActionChanged(it: DialogueState) {
        handleAction(it)
        // 当前状态
        dialogueViewModel.setCurrentScene(it)
        if (it == DialogueState.Idle) {
            dialogueViewModel.evaluateAndStartScene()
        }
    }

    private fun onPreferencesChanged(value: UserPreferences) {
        // 偏好变化时更新 VIP 状态
        dialogueViewModel.toggleDailyMode(value.isVip)
    }

    /**
     * A failed lookup is passed on as a null special day. The welcome logic is still marked
     * complete, so a network failure does not block the intro.
     */
    private fun onSpecialDayChanged(it: Result<SpecialDayBean?>) {
        // 获取特定日期信息后更新状态
        dialogueViewModel.setSpecialDay(it.getOrNull())
        dialogueViewModel.onWelcomeLogicCompleted()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupRecyclerView() {
        // Pull-to-refresh starts disabled. handleAction enables it only for Failure, Typing and
        // Idle, and its refresh loads history through onPullToRefresh. The two disable flags block
        // list touches while a refresh or load is running.
        binding.smartRefreshLayout.run {
            setEnableRefresh(false)
            setEnableLoadMore(false)
            setDisableContentWhenRefresh(true)
            setDisableContentWhenLoading(true)
            setOnRefreshListener { onPullToRefresh() }
        }

        // All five binders serve the single MessageWrapper class; resolveViewBinder picks one per
        // item from its type field.
        messageAdapter.run {
            register(MessageWrapper::class)
                .to(
                    DialogueTextMessageSendViewBinder(),
                    DialogueTextMessageReceiveViewBinder(dialogueViewModel),
                    DialogueContentMessageViewBinder(dialogueViewModel),
                    DialogueDailyContentMessageViewBinder(dialogueViewModel),
                    DialogueUnknownMessageViewBinder(),
                )
                .withKotlinClassLinker(::resolveViewBinder)
        }
        binding.recyclerView.run {
            layoutManager = createLayoutManager()
            adapter = messageAdapter
            addItemDecoration(createItemDecoration())
            setOnTouchListener(::onRecyclerTouched)
            disableItemAnimations()
        }

        // Scroll state drives the shared chat timers: they pause when scrolling stops (IDLE) and
        // resume while a fling settles. DRAGGING leaves them unchanged.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> dialogueViewModel.chatTimer.pauseAll()
                    RecyclerView.SCROLL_STATE_SETTLING -> dialogueViewModel.chatTimer.resumeAll()
                }
            }
        })
    }

    /**
     * Maps the wrapper's numeric type to a registered binder. For example, type 3 gives the daily
     * content binder, while 0 or 5 fall back to the unknown binder instead of failing.
     */
    private fun resolveViewBinder(
        position: Int,
        data: MessageWrapper
    ) = when (data.type) {
        1 -> DialogueTextMessageSendViewBinder::class
        2 -> DialogueTextMessageReceiveViewBinder::class
        3 -> DialogueDailyContentMessageViewBinder::class
        4 -> DialogueContentMessageViewBinder::class
        else -> DialogueUnknownMessageViewBinder::class
    }

    private fun onPullToRefresh() {
        dialogueViewModel.loadHistoryAndPlay()
    }

    /**
     * Any touch on the list drops input focus and the keyboard. Returning false lets the
     * RecyclerView keep scrolling normally.
     */
    private fun onRecyclerTouched(
        v: View?,
        event: MotionEvent?
    ): Boolean {
        v?.clearFocus()
        hideKeyboard()
        return false
    }

    private fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManagerWrapper(context).apply {
            // stackFromEnd keeps a short conversation pinned to the bottom, next to the input,
            // instead of the top.
            stackFromEnd = true
        }
    }

    private fun createItemDecoration(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every item, the last included, gets 8 dp of space below it and nothing on the
                // other sides.
                outRect.left = 0
                outRect.top = 0
                outRect.right = 0
                outRect.bottom = 8.dpToPx()
            }
        }
    }

    @Composable
    private fun renderInputBar() {
        DialogueTitleView(
            selected = dialogueViewModel.loading,
            onClick = ::onFullProfileRequested,
            moreOnClick = ::onPrivacyRequested,
        )
    }

    private fun onFullProfileRequested() {
        // Premium navigation is skipped while the daily flow is pending, and also when the
        // fragment is no longer attached (activity is null).
        if (!dialogueViewModel.isDailyFlowPending()) NavigationHelper.navigateToPremium(activity ?: return, "full_profile")
    }

    private fun onPrivacyRequested() {
        showPrivacyDialog()
    }

    @Composable
    private fun renderChoiceView() {
        DialogueBottomWrapperView(viewModel = dialogueViewModel)
    }

    /**
     * Only one reminder is shown at a time. If a view with R.id.remind_view is already in the
     * container, the non-local return leaves the function and the new reminder is dropped. The -1
     * and -2 sizes are MATCH_PARENT width and WRAP_CONTENT height. Any exception during creation
     * is swallowed by runCatching.
     */
    fun showRemindNotice(data: TopicContentRemind) {
        val context = context ?: return
        runCatching {
            binding.listContainer.findViewById<SlideFloatingNoticeLayout?>(R.id.remind_view)?.run { return }
            SlideFloatingNoticeLayout(context).apply {
                id = R.id.remind_view
                setOnDismissListener { onRemindDismiss(data) }
                setData(data)
                this@DialogueFragment.binding.listContainer.addView(this, -1, -2)
            }
        }
    }

    /**
     * Dismissing the notice reports its remindId back through the view model.
     */
    private fun onRemindDismiss(data: TopicContentRemind) {
        dialogueViewModel.postTopicContentRemind(data.remindId)
    }

    fun onPlaceholderTouched() {
        refreshBottomView()
    }

    /**
     * In a feeling scene the placeholder leads to the profile check instead of opening the text
     * input.
     */
    private fun onPlaceholderClicked() {
        if (dialogueViewModel.isFeelingScene()) {
            onProfileRequired()
        } else {
            showChatInput()
        }
    }

    fun refreshBottomView() {
        showBottomView()
    }

    /**
     * INVISIBLE rather than GONE keeps the panel laid out, so its height is real when the
     * animation starts. After 100 ms it slides up from its own height to 0 over 300 ms. For
     * example, a 240 px panel starts 240 px lower. If the height is 0, it simply appears.
     */
    fun showBottomView() {
        binding.composeDialogueLayout.visibility = View.INVISIBLE
        lifecycleScope.launch {
            delay(100)
            // 显示选择视图并执行动画
            binding.composeDialogueLayout.visibility = View.VISIBLE
            ObjectAnimator.ofFloat(
                binding.composeDialogueLayout,
                "translationY",
                binding.composeDialogueLayout.height.toFloat(),
                0f
            ).apply {
                duration = 300
                start()
            }
        }
    }

    private fun logEnterDialogue() {
        runCatching {
            EventTracker.trackSimpleEvent("enter_dialogue")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once per fragment creation, not on each view recreation; tracking failures are
        // swallowed.
        logEnterDialogue()
    }

    // 用于存储和显示聊天消息
    val messageAdapter = DialogueMessageListAdapter()

    override fun onDestroyView() {
        super.onDestroyView()
        // Timers live in the activity-scoped view model, so they are cleared explicitly when this
        // view goes away.
        dialogueViewModel.chatTimer.clearAll()
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Any AccountEvent, whatever its content, is treated as a premium success: daily mode on,
     * resources released, input shown. It is delivered on the main thread because it touches
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPremiumSuccessEvent(event: AccountEvent) {
        dialogueViewModel.toggleDailyMode(true)
        dialogueViewModel.releaseResources()
        showChatInput()
    }

    /**
     * Only the first reminder is shown; a null or empty list shows nothing.
     */
    fun handleRemindList(data: TopicContentRemindRep) {
        data.remindList?.takeIf { it.isNotEmpty() }?.let {
            showRemindNotice(data = it.first())
        }
    }

    override fun onResume() {
        super.onResume()
        // Reminders are fetched on every resume; showRemindNotice's id check stops repeats from
        // stacking.
        dialogueViewModel.trackGptIntroduce()
        dialogueViewModel.getTopicContentRemind()
    }

    fun showChatInput() {
        binding.layoutHeader.visibility = View.VISIBLE
        updatePlaceholderUi()
    }

    /**
     * The chat icon is hidden while the daily flow is pending. In a feeling scene, the real input
     * is replaced by the placeholder bar, styled white-on-filled when the daily flow is pending
     * and in the default style otherwise. Outside a feeling scene, the default style is restored
     * before the input is shown.
     */
    fun updatePlaceholderUi() {
        binding.imageViewChat.visibility =
            if (!dialogueViewModel.isDailyFlowPending()) View.VISIBLE else View.GONE
        if (dialogueViewModel.isFeelingScene()) {
            // 隐藏输入框，显示占位符
            binding.layoutContainer.visibility = View.GONE
            binding.topBarView.visibility = View.VISIBLE
            if (dialogueViewModel.isDailyFlowPending()) {
                binding.topBarView.setBackgroundResource(R.drawable.bg_dialogue_input_let_me_share_bg)
                binding.tvViewDialog.setTextColor(getColor(R.color.white))
            } else {
                binding.topBarView.setBackgroundResource(R.drawable.bg_dialogue_feeling_mode_input)
                binding.tvViewDialog.setTextColor(getColor(R.color.c_4F5AE5))
            }
        } else {
            // 恢复输入框，隐藏占位符
            binding.topBarView.setBackgroundResource(R.drawable.bg_dialogue_feeling_mode_input)
            binding.tvViewDialog.setTextColor(getColor(R.color.c_4F5AE5))
            binding.layoutContainer.visibility = View.VISIBLE
            binding.topBarView.visibility = View.GONE
        }
    }

    fun hideChatInput() {
        binding.layoutHeader.visibility = View.GONE
    }

    private fun loadInitialData() {
        // The new-user flag must be set before the intro messages are built, since it comes from
        // the home view model's policy acceptance.
        dialogueViewModel.setNewUser(homeViewModel.isPolicyAccepted)
        dialogueViewModel.initIntroMessages()
    }

    fun showFeelingDialog() {
        runCatching {
            DialogueFeelingRightDialog.show(
                parentFragmentManager,
                ::onFeelingSelected,
            )
        }
    }

    /**
     * The chosen feeling becomes the input text before the scene starts from it; the mood flow is
     * closed and the click is tracked afterwards.
     */
    private fun onFeelingSelected(it: String) {
        dialogueViewModel.setInputText(it)
        dialogueViewModel.startSceneFromInfo()
        dialogueViewModel.finishMoodFlow()
        dialogueViewModel.trackPopupClick(
            popupName = "feeling",
            clickContent = "other",
        )
    }

    fun showPrivacyDialog() {
        runCatching {
            DialoguePrivacyDialog.show(parentFragmentManager)
        }
    }

    fun resetInputState() {
        hideChoiceView()
        hideChatInput()
    }

    fun hideChoiceView() {
        // 隐藏选择视图
        binding.composeDialogueLayout.visibility = View.GONE
    }

    /**
     * Empty text does nothing. In a feeling scene the text is not sent and stays in the field
     * while the input hides. Otherwise it is appended and the field is cleared.
     */
    private fun sendMessage() {
        val text = binding.richText.getTextOrEmpty()
        if (text.isNotEmpty()) {
            if (dialogueViewModel.isFeelingScene()) {
                onProfileRequired()
                hideChatInput()
            } else {
                dialogueViewModel.appendBriefMessage(text)
                binding.richText.setTextValue("")
            }
        }
    }

    fun showShareDialog() {
        runCatching {
            // The share content embeds the view model's current input text into the string
            // resource.
            ShareCoupleGrowDialog.show(
                fragmentManager = parentFragmentManager,
                dataStrArg1 = getString(
                    R.string.dialog_share_couple_grow_content,
                    dialogueViewModel.getInputText(),
                ),
                dataStr = AppSettings.getLabel()
            )
        }
    }

    private fun showLoading() {
        binding.dialogueProgress.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.dialogueProgress.visibility = View.GONE
    }

    private fun hideKeyboard() {
        context?.let {
            hideKeyboard(it, binding.richText)
        }
    }

    private fun finishRefreshAfterError() {
        binding.smartRefreshLayout.run {
            // The argument delays the finish by 100 ms. Refresh is then disabled until a later
            // DialogueState turns it back on.
            finishRefresh(100)
            setEnableRefresh(false)
        }
    }

    private fun finishRefreshAfterSuccess() {
        binding.smartRefreshLayout.run {
            // Same outcome as the error path: finish after 100 ms and disable further pulls.
            finishRefresh(100)
            setEnableRefresh(false)
        }
    }

    // fromUser 为 true 时不论当前是否已在底部都滚动；immediate 为 true 时不延迟
    private fun scrollToBottom(fromUser: Boolean, immediate: Boolean = false) {
        // Without fromUser, the list only follows new content if it is already at the bottom. For
        // example, a user reading older messages (still able to scroll down) is not moved. The
        // default 160 ms delay lets pending layout finish first.
        if (fromUser || !binding.recyclerView.canScrollVertically(1)) {
            val delayMs = if (immediate) 0L else 160L
            mainHandler.postDelayed({
                // The last index is read when the delayed task runs, not when it is posted. An
                // empty adapter gives -1, and no scroll happens.
                val last = messageAdapter.itemCount - 1
                if (last > -1) binding.recyclerView.scrollToPosition(last)
            }, delayMs)
        }
    }

    private fun updateMessages(
        messages: BoundedMessageList<MessageWrapper>,
        autoScroll: Boolean
    ) {
        // Scrolling waits for the submit callback, so the last position already includes the new
        // messages.
        messageAdapter.submitMessages(messages) {
            if (autoScroll) {
                scrollToBottom(fromUser = true)
            }
        }
    }

    fun executeDailyLogic() {
        // Runs in the fragment's lifecycle scope: input is submitted, then after 100 ms the topic
        // prompt flow starts.
        lifecycleScope.launch {
            dialogueViewModel.submitInputText()
            delay(100)
            dialogueViewModel.startTopicPromptFlow()
        }
    }

    fun handleAction(it: DialogueState) {
        // Both the choice view and the input are hidden before every branch, so each branch must
        // re-show what it needs. After Sending both stay hidden.
        resetInputState()
        when (it) {
            DialogueState.Loading -> {
                // Refresh is enabled only for Failure, Typing and Idle; Sending leaves the current
                // setting unchanged.
                binding.smartRefreshLayout.setEnableRefresh(false)
                executeDailyLogic()
            }

            DialogueState.Failure -> {
                binding.smartRefreshLayout.setEnableRefresh(true)
                startSceneAndShowBottom()
            }

            DialogueState.Typing -> {
                binding.smartRefreshLayout.setEnableRefresh(true)
                onStateRefreshed()
            }

            DialogueState.Success -> {
                binding.smartRefreshLayout.setEnableRefresh(false)
                onRetryRequested()
            }

            DialogueState.Timeout -> {
                binding.smartRefreshLayout.setEnableRefresh(false)
                onPlaceholderTouched()
            }

            DialogueState.Cancelled -> {
                // The flow is restarted before onLimitReached stops the countdown and starts the
                // daily flow.
                dialogueViewModel.restartFlow()
                binding.smartRefreshLayout.setEnableRefresh(false)
                onLimitReached()
            }

            DialogueState.Sending -> {
                // 无网络提示
                showToastResId(R.string.network_error)
            }

            DialogueState.Idle -> {
                binding.smartRefreshLayout.setEnableRefresh(true)
                handleAiReady()
            }
        }
    }

    /**
     * The next message is played only outside a topic scene. The choice view stays hidden,
     * matching the reset in handleAction.
     */
    fun handleAiReady() {
        hideChoiceView()
        if (!dialogueViewModel.isTopicScene()) {
            dialogueViewModel.playerNextMessage()
        }
    }

    fun startSceneAndShowBottom() {
        dialogueViewModel.startSceneFromInfo()
        refreshBottomView()
    }

    fun handleMessageState(state: UiEvent) {
        when (state) {
            is UiEvent.DataEvent -> handleNotifyEvent(state.data)
        }
    }

    /**
     * Only the "ui_notify_item_refresh" key with an Int value acts. A value of 4, for instance,
     * rebinds row 4. Any other key or value type is ignored.
     */
    fun <T> handleNotifyEvent(event: EventPayload<T>) {
        if (event.key == "ui_notify_item_refresh") {
            (event.value as? Int)?.let {
                messageAdapter.notifyItemChanged(it)
            }
        }
    }

    /**
     * The Scroll action is sent to the view model before the choice panel is animated back in.
     */
    fun onStateRefreshed() {
        dialogueViewModel.handleSceneChoice(DialogueAction.Scroll)
        refreshBottomView()
    }

    fun onRetryRequested() {
        dialogueViewModel.resetScene()
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // The status bar styling is reapplied on every visibility, and the scene is evaluated
        // again each time the tab is shown.
        setupStatusBar()
        dialogueViewModel.evaluateAndStartScene()
    }

    fun onProfileRequired() {
        // While the daily flow is pending, the user only sees the end-of-answers toast. Otherwise
        // they are told the profile is incomplete and sent to premium, if still attached.
        if (dialogueViewModel.isDailyFlowPending()) {
            showToastResId(R.string.dialogue_answer_end_msg)
            return
        }
        showToastResId(R.string.dialogue_profile_incomplete)
        activity?.let { NavigationHelper.navigateToPremium(it, "full_profile") }
    }

    fun onLimitReached() {
        // The countdown is stopped before the daily flow starts.
        dialogueViewModel.stopCountdown()
        dialogueViewModel.startDailyFlow()
    }

    companion object
}
