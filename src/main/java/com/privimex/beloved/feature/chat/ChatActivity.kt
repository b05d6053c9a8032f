/*
 * Runs the chat screen with the partner stored in UserPreferencesStore. It sends text and images,
 * can forward a CardMessage passed in the Intent, and offers a banner and dialog for
 * notifications. onCreate builds the views, sets the chat target on ChatViewModel, subscribes to
 * its LiveData and loads history. Message lists from the view model go to MessageListAdapter,
 * where each MessageItem's numeric type picks a view binder. UI states from the view model end the
 * pull-to-refresh or scroll the list to the bottom.
 */
package com.privimex.beloved.feature.chat

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.AppCleaner
import com.github.iielse.imageviewer.ImageViewerActionViewModel
import com.privimex.beloved.R
import com.privimex.beloved.core.recycler.layoutmanager.LinearLayoutManagerWrapper
import com.privimex.beloved.databinding.ActivityChatBinding
import com.privimex.beloved.extension.setTextValue
import com.privimex.beloved.extension.getTextOrEmpty
import com.privimex.beloved.feature.base.SimpleActivity
import com.privimex.beloved.feature.chat.adapter.MessageListAdapter
import com.privimex.beloved.feature.chat.binder.ChatCardMessageReceiveViewBinder
import com.privimex.beloved.feature.chat.binder.ChatCardMessageSendViewBinder
import com.privimex.beloved.feature.chat.binder.ChatImageMessageReceiveViewBinder
import com.privimex.beloved.feature.chat.binder.ChatImageMessageSendViewBinder
import com.privimex.beloved.feature.chat.binder.ChatTextMessageReceiveViewBinder
import com.privimex.beloved.feature.chat.binder.ChatTextMessageSendViewBinder
import com.privimex.beloved.feature.chat.binder.ChatUnknownMessageViewBinder
import com.privimex.beloved.feature.chat.message.CardMessage
import com.privimex.beloved.feature.chat.model.ChatViewModel
import com.privimex.beloved.ui.dialog.NotificationPostDialog
import com.privimex.beloved.utils.bindSoftInputInset
import app.extensions.ActivityTransitions
import app.extensions.IntentHelpers
import app.extensions.ResourceUtils
import chat.message2.BoundedMessageList
import chat.message2.MessageItem
import app.preferences.UserDataStore
import app.preferences.UserPreferencesStore
import app.model.PushStatus
import ui.state.IdleState
import ui.state.LoadingState
import ui.state.ToggleState
import app.track.EventTracker
import app.util.KeyboardUtils
import app.util.MainHandler
import app.util.NotificationUtils
import app.util.TimeFormats
import app.util.ViewUtils

class ChatActivity : SimpleActivity<ActivityChatBinding>() {
    /**
     * viewModels returns a Lazy, so each view model is only obtained on the first read of its
     * property, which must come after the activity is attached.
     */
    private val chatViewModelDelegate = viewModels<ChatViewModel>()
    private val imageViewerViewModelDelegate = viewModels<ImageViewerActionViewModel>()
    /**
     * The card is read from the Intent once, on first access, and that value is reused afterwards.
     */
    private val cardMessageDelegate = lazy { extractCardMessage() }

    val chatViewModel: ChatViewModel
        get() = chatViewModelDelegate.value

    val imageViewerViewModel: ImageViewerActionViewModel
        get() = imageViewerViewModelDelegate.value

    val cardMessage: CardMessage?
        get() = cardMessageDelegate.value

    /**
     * The Activity Result API requires registration while the activity is being constructed, so
     * this runs as a field initializer. A cancelled pick delivers a null uri, which is ignored.
     */
    private val pickMediaLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                sendImageMessage(uri)
            }
        }

    private val messageAdapter = MessageListAdapter()
    /**
     * Set when the user closes the banner with imageButton. It is not written to the Bundle, so a
     * recreated activity shows the banner again when notifications are off.
     */
    private var notificationDismissed = false

    companion object {
        /**
         * Extra key shared by start and extractCardMessage; both must use the same key for the
         * card to arrive.
         */
        private const val EXTRA_CARD_MESSAGE = "a"
        /**
         * Delay, in milliseconds, before scrollToBottom runs after being posted.
         */
        private const val INPUT_DEBOUNCE_DELAY = 160L
        /**
         * Passed to finishRefresh when history loading reports LoadingState.
         */
        private const val REFRESH_FINISH_DELAY = 100
        /**
         * Vertical gap under each message, converted from dp to pixels in createItemDecoration.
         */
        private const val MESSAGE_SPACING_DP = 12

        /**
         * A null card is stored as a null extra, so cardMessage becomes null and
         * checkNotificationPrompt returns at once.
         */
        fun start(activity: Activity, cardMessage: CardMessage? = null) {
            val intent = Intent(activity, ChatActivity::class.java)
            intent.putExtra(EXTRA_CARD_MESSAGE, cardMessage)
            activity.startActivity(intent)
            ActivityTransitions.applyForwardTransition(activity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews(binding)
        loadChatSession()
        observeViewModel()
        // The card is only sent on first creation, so a configuration change does not send it a
        // second time.
        if (savedInstanceState == null) {
            checkNotificationPrompt()
        }
        // Loads the first page of history and then marks the conversation read.
        refreshData()
        resetViewModel()

        // The animated soft-input inset is only bound on API 31 and above; older versions keep the
        // default keyboard behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            bindSoftInputInset(binding.bottomLayout, animate = true)
        }
        trackChatEntry()
    }

    override fun createBinding(): ActivityChatBinding {
        return ActivityChatBinding.inflate(layoutInflater)
    }

    private fun loadChatSession() {
        // The partner id is converted to a string before it is used as the chat target.
        chatViewModel.setTargetId(UserPreferencesStore.getPartnerId().toString())
    }

    private fun initViews(binding: ActivityChatBinding) {
        setupNavigation(binding)
        setupMessageList()
        bindInputWatchers()
        bindClickListeners()

        binding.subtitleText.text =
            getString(R.string.chat_greeting, UserPreferencesStore.getPartnerDisplayName())
        binding.notificationInfo.setOnClickListener(this)
        binding.imageButton.setOnClickListener(this)

        // The callback is always enabled, so system back and the toolbar icon both go through
        // exitChat and AppCleaner.onChatExit.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                exitChat()
                AppCleaner.onChatExit()
            }
        })
    }

    private fun exitChat() {
        hideKeyboard()
        finish()
        ActivityTransitions.applyBackwardTransition(this@ChatActivity)
    }

    private fun setupNavigation(binding: ActivityChatBinding) {
        binding.navigationView.apply {
            showNicknameWithAvatar(
                nickname = UserPreferencesStore.getPartnerNickname(),
                avatar = UserPreferencesStore.getPartnerAvatar()
            )
            // Routing the icon through the dispatcher makes it take the same path as system back
            // instead of calling finish directly.
            setOnIconClickListener { onBackPressedDispatcher.onBackPressed() }
        }
    }

    /**
     * finish calls resetViewModel, so the conversation is marked read again on every exit.
     */
    override fun finish() {
        super.finish()
        resetViewModel()
    }

    override fun onResume() {
        super.onResume()
        // The banner is rechecked on every resume, so it hides once notifications are enabled in
        // settings, unless the user already dismissed it.
        if (!notificationDismissed) {
            updateNotificationBanner()
        }
    }

    private fun updateNotificationBanner() {
        // With notifications enabled the banner is GONE; with them disabled it is VISIBLE.
        val enabled = NotificationUtils.areNotificationsEnabled(this)
        binding.notificationInfo.visibility =
            if (enabled) View.GONE else View.VISIBLE
    }

    private fun bindInputWatchers() {
        // Touching the input forces a scroll to the last message. Returning false lets the
        // EditText still take focus and place the cursor.
        binding.chatEditText.setOnTouchListener { _, _ ->
            scheduleScrollToBottom(true)
            false
        }
        binding.chatEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // emojiButton acts as the send button (see onBindingClick) and is only shown while
            // there is text: "" gives GONE, "hi" gives VISIBLE.
            override fun afterTextChanged(s: Editable?) {
                s?.let { editable ->
                    ViewUtils.setAllVisibility(
                        if (editable.toString().isEmpty()) View.GONE else View.VISIBLE,
                        binding.emojiButton
                    )
                }
            }
        })
    }

    private fun bindClickListeners() {
        binding.emojiButton.setOnClickListener(this)
        binding.attachButton.setOnClickListener(this)
    }

    private fun observeViewModel() {
        // Null emissions are skipped; non-null lists replace the adapter's content through
        // handleMessage.
        chatViewModel.messageListLiveData.observe(this) { messages ->
            messages?.let(::handleMessage)
        }

        // IdleState calls an empty handler, LoadingState closes the refresh indicator, and
        // ToggleState scrolls, forced when enabled is true.
        chatViewModel.uiStateLiveData.observe(this) { uiEvent ->
            when (uiEvent) {
                is IdleState -> {
                    resetInputState()
                }

                is LoadingState -> {
                    finishLoadMore()
                }

                is ToggleState -> {
                    scheduleScrollToBottom(uiEvent.enabled)
                }
            }
        }
    }

    private fun resetInputState() {
    }

    private fun finishLoadMore() {
        binding.refreshLayout.finishRefresh(REFRESH_FINISH_DELAY)
    }

    private fun setupMessageList() {
        // Pull-to-refresh loads older history, and load-more at the bottom is off. The content is
        // disabled while refreshing, so it takes no touches during a load.
        with(binding.refreshLayout) {
            setEnableRefresh(true)
            setEnableLoadMore(false)
            setDisableContentWhenRefresh(true)
            setDisableContentWhenLoading(true)
            setOnRefreshListener { chatViewModel.loadMoreHistory() }
        }
        // Every binder is registered for MessageItem, and the linker picks one for each item with
        // resolveMessageBinder.
        messageAdapter
            .register(MessageItem::class)
            .to(
                ChatTextMessageSendViewBinder(chatViewModel),
                ChatTextMessageReceiveViewBinder(),
                ChatImageMessageSendViewBinder(
                    chatViewModel = chatViewModel,
                    imageViewerActionViewModel = imageViewerViewModel,
                ),
                ChatImageMessageReceiveViewBinder(
                    imageViewerActionViewModel = imageViewerViewModel,
                ),
                ChatCardMessageSendViewBinder(chatViewModel),
                ChatCardMessageReceiveViewBinder(),
                ChatUnknownMessageViewBinder(),
            ).withKotlinClassLinker { _, item ->
                resolveMessageBinder(item)
            }

        binding.messageList.apply {
            layoutManager = createLayoutManager()
            adapter = messageAdapter
            addItemDecoration(createItemDecoration())
            // Touching the list clears focus and hides the keyboard. Returning false leaves
            // scrolling to the RecyclerView.
            setOnTouchListener { view, _ ->
                view.clearFocus()
                this@ChatActivity.hideKeyboard()
                false
            }
        }
    }

    /**
     * Type 3 selects ChatImageMessageSendViewBinder. Any value outside 1..6, such as 0 or 7, falls
     * back to ChatUnknownMessageViewBinder.
     */
    private fun resolveMessageBinder(data: MessageItem) =
        when (data.type) {
            1 -> ChatTextMessageSendViewBinder::class
            2 -> ChatTextMessageReceiveViewBinder::class
            3 -> ChatImageMessageSendViewBinder::class
            4 -> ChatImageMessageReceiveViewBinder::class
            5 -> ChatCardMessageSendViewBinder::class
            6 -> ChatCardMessageReceiveViewBinder::class
            else -> ChatUnknownMessageViewBinder::class
        }

    private fun createItemDecoration(): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Only a bottom offset is set, so messages are spaced evenly and the first one
                // touches the top.
                outRect.left = 0
                outRect.top = 0
                outRect.right = 0
                outRect.bottom = ResourceUtils.dpToPx(MESSAGE_SPACING_DP)
            }
        }
    }

    private fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManagerWrapper(this).apply {
            // stackFromEnd keeps a short conversation against the bottom, next to the input.
            stackFromEnd = true
        }
    }

    private fun scheduleScrollToBottom(force: Boolean) {
        // Without force, a list that can still scroll down is left alone, so a user reading older
        // messages is not pulled to the end. With force true, or when already at the bottom, the
        // scroll is posted after 160 ms.
        if (force.not() && binding.messageList.canScrollVertically(1)) {
            return
        }
        MainHandler.mainHandler.postDelayed(::scrollToBottom, INPUT_DEBOUNCE_DELAY)
    }

    private fun scrollToBottom() {
        // An empty adapter gives -1, so nothing is scrolled; with 5 items it scrolls to position
        // 4.
        val lastIndex = messageAdapter.itemCount - 1
        if (lastIndex > -1) {
            binding.messageList.scrollToPosition(lastIndex)
        }
    }

    private fun extractCardMessage(): CardMessage? {
        return intent?.getParcelableExtra(EXTRA_CARD_MESSAGE)
    }

    fun openImagePicker() {
        pickMediaLauncher.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }

    fun sendImageMessage(uri: Uri) {
        chatViewModel.sendLocalImage(this@ChatActivity, uri)
        // "2" marks an image send in tracking, and sendTextMessage uses "1" for text.
        trackSendMessage("2")
    }

    fun hideKeyboard() {
        val input = binding.chatEditText
        KeyboardUtils.hideKeyboard(this, input)
    }

    fun checkNotificationPrompt() {
        // A card, if present, is always sent. The dialog then only appears when the partner's push
        // status is not ENABLE and the stored launch date is not today. Saving the current time
        // afterwards blocks further dialogs for the rest of the day.
        val card = cardMessage ?: return
        // A missing desc becomes an empty dialog title.
        val title = card.desc ?: ""

        chatViewModel.sendCardMessageDelayed(card)

        if (UserPreferencesStore.getPartnerPushStatus() == PushStatus.ENABLE.pushStatus) {
            return
        }

        if (TimeFormats.isToday(UserDataStore.appLastLaunchDate)) {
            return
        }

        NotificationPostDialog.show(supportFragmentManager, card.getCustomType(), title)
        UserDataStore.saveAppLastLaunchDate(System.currentTimeMillis())
    }

    fun refreshData() {
        chatViewModel.loadMoreHistory()
    }

    fun sendTextMessage() {
        val input = binding.chatEditText
        // The text is sent before the field is cleared. Clearing it fires afterTextChanged, which
        // hides the send button again.
        chatViewModel.sendText(input.getTextOrEmpty())
        binding.chatEditText.setTextValue("")
        trackSendMessage("1")
    }

    fun resetViewModel() {
        chatViewModel.markConversationRead()
    }

    /**
     * One handler serves all four buttons; each registers this activity as its click listener.
     */
    override fun ActivityChatBinding.onBindingClick(view: View?) {
        when (view) {
            emojiButton -> sendTextMessage()
            attachButton -> openImagePicker()
            notificationInfo -> {
                IntentHelpers.requestNotificationPermissionFromActivity(this@ChatActivity)
                trackEnableNotification()
            }
            imageButton -> {
                // The flag keeps onResume from showing the banner again during this activity's
                // life.
                notificationDismissed = true
                notificationInfo.visibility = View.GONE
            }
        }
    }

    private fun trackChatEntry() {
        // runCatching keeps a tracking failure from crashing the screen; errors are discarded.
        runCatching { EventTracker.trackSimpleEvent("ct_enter_chat") }
    }

    fun trackSendMessage(type: String) {
        runCatching {
            EventTracker.trackEventWithParams(
                "ct_chat_send_message",
                arrayMapOf<String, String>(
                    "message_type" to type,
                )
            )
        }
    }

    fun trackEnableNotification() {
        runCatching {
            EventTracker.trackEventWithParams(
                "click_enable_notification",
                arrayMapOf<String, String>(
                    "scene" to "chat",
                )
            )
        }
    }

    fun handleMessage(data: BoundedMessageList<MessageItem>?) {
        // A null list leaves the adapter unchanged.
        data?.let(messageAdapter::submitMessages)
    }
}
