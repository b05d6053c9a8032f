/*
 * Hosts a chat screen with an AI assistant: a RecyclerView of messages inside a pull-to-refresh
 * layout, an input bar with a send button, and a navigation bar with back and clear actions. On
 * creation the views and listeners are wired, LiveData observers are attached, and a message count
 * is requested; once the count arrives the view model loads history, whose lists reach the adapter
 * through messagesLiveData. Integer footer statuses from the view model drive input-bar
 * visibility, refresh enablement and the view model's timeout job. Sends, clears and page entry
 * are reported to EventTracker inside runCatching, so a tracking failure doesn't interrupt the UI.
 */
package com.privimex.beloved.feature.ai

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.cache.ResponseCache
import chat.message2.BoundedMessageList
import com.privimex.beloved.core.recycler.layoutmanager.LinearLayoutManagerWrapper
import com.privimex.beloved.databinding.ActivityAiChatBinding
import com.privimex.beloved.extension.disableItemAnimations
import com.privimex.beloved.extension.setTextValue
import com.privimex.beloved.extension.getTextOrEmpty
import com.privimex.beloved.feature.ai.adapter.AIMessageListAdapter
import com.privimex.beloved.feature.ai.binder.AIChatChooseChatStyleViewBinder
import com.privimex.beloved.feature.ai.binder.AIChatNoSubscribeMessageViewBinder
import com.privimex.beloved.feature.ai.binder.AIChatTextMessageReceiveViewBinder
import com.privimex.beloved.feature.ai.binder.AIChatTextMessageSendViewBinder
import com.privimex.beloved.feature.ai.binder.AIChatUnknownMessageViewBinder
import com.privimex.beloved.feature.ai.viewmodel.AIChatViewModel
import com.privimex.beloved.feature.common.AlertDialog
import com.privimex.beloved.utils.setWindowNavigationBarColor
import dagger.hilt.android.AndroidEntryPoint
import events.AccountEvent
import app.extensions.ResourceUtils
import app.extensions.applyBackwardTransition
import app.extensions.applyForwardTransition
import message.MessageState
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.state.IdleState
import ui.state.LoadingState
import ui.state.ToggleState
import app.track.EventTracker
import app.util.KeyboardUtils
import app.util.MainHandler
import app.util.UiMessages
import app.util.ViewUtils

@AndroidEntryPoint
class AIChatActivity : Hilt_AIChatActivity<ActivityAiChatBinding>() {
    companion object {
        /**
         * Starts the screen from another activity, then runs the caller's forward-transition
         * helper right after startActivity.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, AIChatActivity::class.java)
            activity.startActivity(intent)
            activity.applyForwardTransition()
        }
    }

    /**
     * Created once per activity instance; setupList registers the binders on it, and
     * submitMessages is the only place that feeds it data.
     */
    private val adapter: AIMessageListAdapter = AIMessageListAdapter()
    /**
     * Obtained through viewModels(), so the view model outlives configuration changes while the
     * adapter is recreated with the activity.
     */
    val viewModel: AIChatViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Views and observers are set up before loadInitialData, so the spinner that showLoading
        // turns on has an attached count observer ready to hide it.
        super.onCreate(savedInstanceState)
        initViews(binding)
        setupExtras()
        observeViewModel()
        if (Build.VERSION.SDK_INT >= 31) {
            setWindowNavigationBarColor(binding.inputBar, followKeyboard = true)
        }
        loadInitialData()
        trackEnterPage()
    }

    override fun createBinding(): ActivityAiChatBinding {
        return ActivityAiChatBinding.inflate(layoutInflater)
    }

    /**
     * Returning true opts this screen into event-bus delivery, which the AccountEvent subscriber
     * below relies on.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Runs on the main thread for every AccountEvent, whatever its content, and passes it on as a
     * premium success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPremiumSuccessEvent(event: AccountEvent) {
        viewModel.onPremiumSuccess()
    }

    /**
     * The spinner is shown first; the messageCountLiveData observer hides it whether the result is
     * null or not.
     */
    fun loadInitialData() {
        showLoading()
        viewModel.loadMessageCount()
    }

    override fun ActivityAiChatBinding.onBindingClick(v: View?) {
        // Only the send button reaches this handler, because setupSendButton registers the
        // activity itself as that button's click listener.
        if (v == sendButton) {
            sendMessage()
        }
    }

    fun scrollToBottom(force: Boolean, immediate: Boolean = false) {
        // Only follow new messages when the list is already at the bottom, unless forced
        if (force || !binding.messageList.canScrollVertically(1)) {
            // The scroll is posted with a 160 ms delay by default, or 0 when immediate, so it runs
            // after pending layout work. itemCount is read when the runnable fires, so an empty
            // adapter gives lastPosition -1 and no scroll happens.
            val delay = if (immediate) 0L else 160L
            MainHandler.mainHandler.postDelayed({
                val lastPosition = adapter.itemCount - 1
                if (lastPosition > -1) {
                    binding.messageList.scrollToPosition(lastPosition)
                }
            }, delay)
        }
    }

    private fun showLoading() {
        binding.progressIndicator.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.progressIndicator.visibility = View.GONE
    }

    /**
     * Hides the keyboard before finishing. Both system back and the toolbar back end up here
     * through the back callback.
     */
    private fun exitChat() {
        hideKeyboard()
        finish()
        applyBackwardTransition()
    }

    fun sendMessage() {
        // Any text, including an empty string, is passed on; the view model decides how to treat
        // it before the field is cleared.
        val text = binding.input.getTextOrEmpty()
        viewModel.sendTextMessage(text)
        binding.input.setTextValue("")
        runCatching { EventTracker.trackSimpleEvent("ai_click_send") }
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(this, binding.input)
    }

    fun observeViewModel() {
        // A null count is treated as failure: a toast is shown and history is not loaded. Any
        // non-null count, including zero, triggers loadInitialHistory.
        viewModel.messageCountLiveData.observe(this) { count ->
            hideLoading()
            if (count == null) {
                UiMessages.showToastResId(2132018431)
            } else {
                viewModel.loadInitialHistory()
            }
        }

        // When show is false, the divider becomes visible but disabled and the keyboard is hidden.
        // When show is true, the divider is hidden and enabled.
        viewModel.premiumLiveData.observe(this) { show ->
            binding.divider.visibility = if (show) View.GONE else View.VISIBLE
            binding.divider.isEnabled = show

            if (!show) {
                hideKeyboard()
            }
        }

        // Status 2 is the only one that starts the view model timeout. Statuses 0, 1, 3, 4 and 6
        // cancel it through their helpers, and 5 leaves it running. The input bar is visible only
        // after 4 or 5. Pull-to-refresh is turned off by 0 and on by 4, 5 and 6. Unknown values
        // change nothing.
        viewModel.footerStatusLiveData.observe(this) { state ->
            when (state) {
                0 -> {
                    binding.refreshLayout.setEnableRefresh(false)
                    resetInputState()
                }
                1 -> showInputContainerOnIdle()
                2 -> onErrorState()
                3 -> hideInputContainerOnStopFinish()
                4 -> {
                    binding.refreshLayout.setEnableRefresh(true)
                    showInputContainerOnReady()
                }
                5 -> {
                    binding.refreshLayout.setEnableRefresh(true)
                    binding.inputBar.visibility = View.VISIBLE
                }
                6 -> {
                    hideKeyboard()
                    binding.refreshLayout.setEnableRefresh(true)
                    hideInputContainerOnStop()
                }
            }
        }

        // Each emission pairs the list with a flag that asks for a forced scroll once the adapter
        // has applied it; null emissions are ignored.
        viewModel.messagesLiveData.observe(this) { pair ->
            pair?.let {
                submitMessages(pair.first, pair.second)
            }
        }

        // ToggleState is ignored, while LoadingState and IdleState both end the refresh animation
        // after a 100 ms delay.
        viewModel.footerStateLiveData.observe(this) { actionEvent ->
            when (actionEvent) {
                is ToggleState -> Unit
                is LoadingState -> onFinishRefresh()
                is IdleState -> onFinishLoadMore()
            }
        }

        // A null message, null content or blank content falls back to the default greeting before
        // the text goes back to the view model to build the view state.
        viewModel.welcomeUiStateLiveData.observe(this) { chatMessage ->
            val content = chatMessage?.aiChatMessage?.content
                ?.takeIf { !it.isNullOrBlank() }
                ?: "Hello, I'm an AI chatbot."

            viewModel.emitViewStateModelWithWelcome(content)
        }
    }

    /**
     * Cancels any pending timeout, hides the input bar, and asks the view model to emit its view
     * state for display.
     */
    fun resetInputState() {
        viewModel.cancelTimeoutJob()
        binding.inputBar.visibility = View.GONE
        viewModel.emitViewStateModelToShow()
    }

    fun hideInputContainerOnStopFinish() {
        viewModel.cancelTimeoutJob()
        binding.inputBar.visibility = View.GONE
    }

    fun showInputContainerOnReady() {
        viewModel.cancelTimeoutJob()
        binding.inputBar.visibility = View.VISIBLE
    }

    fun hideInputContainerOnStop() {
        viewModel.cancelTimeoutJob()
        binding.inputBar.visibility = View.GONE
    }

    fun showInputContainerOnIdle() {
        viewModel.cancelTimeoutJob()
        binding.inputBar.visibility = View.GONE
    }

    /**
     * Starts the timeout instead of cancelling it; the input bar stays hidden meanwhile.
     */
    fun onErrorState() {
        viewModel.startTimeout()
        binding.inputBar.visibility = View.GONE
    }

    fun trackEnterPage() {
        runCatching { EventTracker.trackSimpleEvent("ai_enter") }
    }

    fun setupInput() {
        // Touching the field forces a delayed scroll to the bottom. Returning false lets the
        // EditText still handle the touch itself.
        binding.input.setOnTouchListener { _, _ ->
            scrollToBottom(true)
            false
        }

        binding.input.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        // The send button is shown only while the field holds at least one
                        // character; whitespace alone counts as non-empty.
                        val visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                        ViewUtils.setAllVisibility(visibility, binding.sendButton)
                    }
                }
            }
        )
    }

    fun setupSendButton() {
        binding.sendButton.setOnClickListener(this)
    }

    fun initViews(binding: ActivityAiChatBinding) {
        setupBottomBar(binding)
        setupList()
        setupInput()
        setupSendButton()

        // Registered with this activity as lifecycle owner, so the callback follows its lifecycle,
        // and every back press goes through exitChat.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    exitChat()
                }
            }
        )
    }

    fun setupExtras() {

    }

    fun setupBottomBar(binding: ActivityAiChatBinding) {
        // The first callback forwards to the back dispatcher, so toolbar back behaves like system
        // back. The second closes the keyboard before showing the clear dialog.
        binding.navigation.setCallbacks(
            { onBackPressedDispatcher.onBackPressed() },
            {
                hideKeyboard()
                showClearDialog()
            }
        )
    }

    fun setupList() {
        // Refresh and load-more start disabled; footer statuses 4, 5 and 6 later enable refresh,
        // and a pull then loads older history. Content is disabled while refreshing or loading.
        binding.refreshLayout.apply {
            setEnableRefresh(false)
            setEnableLoadMore(false)
            setDisableContentWhenRefresh(true)
            setDisableContentWhenLoading(true)
            setOnRefreshListener {
                viewModel.loadMoreHistory()
            }
        }

        // Every binder is registered for the single MessageState class, and the linker picks one
        // per item by viewType. Any viewType not listed falls to the unknown binder, so every item
        // still gets a binder.
        adapter.register(MessageState::class)
            .to(
                AIChatTextMessageSendViewBinder(this),
                AIChatTextMessageReceiveViewBinder(this, viewModel),
                AIChatNoSubscribeMessageViewBinder(),
                AIChatChooseChatStyleViewBinder(this, viewModel),
                AIChatUnknownMessageViewBinder()
            )
            .withKotlinClassLinker { _, item ->
                // Maps the message view type to its binder
                when (item.viewType) {
                    -888 -> {
                        AIChatNoSubscribeMessageViewBinder::class
                    }

                    1 -> {
                        AIChatTextMessageSendViewBinder::class
                    }

                    2 -> {
                        AIChatTextMessageReceiveViewBinder::class
                    }

                    3 -> {
                        AIChatChooseChatStyleViewBinder::class
                    }

                    else -> {
                        AIChatUnknownMessageViewBinder::class
                    }
                }
            }

        binding.messageList.apply {
            layoutManager = createLayoutManager()
            adapter = this@AIChatActivity.adapter
            addItemDecoration(createItemDecoration())
            // Touching the list clears focus and hides the keyboard; returning false leaves normal
            // scrolling intact.
            setOnTouchListener { view, _ ->
                view.clearFocus()
                hideKeyboard()
                false
            }
            disableItemAnimations()
        }
    }

    fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManagerWrapper(this).apply {
            // Items are stacked from the end, so a short conversation sits at the bottom of the
            // list area instead of the top.
            stackFromEnd = true
        }
    }

    fun createItemDecoration(): RecyclerView.ItemDecoration {
        return object :
            RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.top = 0
                outRect.right = 0
                // Only the bottom gets spacing: each item, including the last, gets 16 dp below
                // it, converted to pixels for the current density.
                outRect.bottom = ResourceUtils.dpToPxInt(16)
                outRect.left = 0
            }
        }
    }

    fun onFinishRefresh() {
        binding.refreshLayout.finishRefresh(100)
    }

    fun onFinishLoadMore() {
        binding.refreshLayout.finishRefresh(100)
    }

    fun submitMessages(
        messages: BoundedMessageList<MessageState>,
        shouldScrollToBottom: Boolean
    ) {
        // The scroll runs in the adapter's completion callback, so the new last position exists
        // when scrollToBottom reads itemCount.
        adapter.submitMessages(messages) {
            if (shouldScrollToBottom) {
                scrollToBottom(true)
            }
        }
    }

    fun showClearDialog() {
        // The callback key must match the tag passed to AlertDialog.show, because the dialog's
        // result comes back through ResponseCache under that tag. Only a which value of 3 logs the
        // event and deletes all messages. The callback removes itself after the first result, so
        // each opening of the dialog registers a fresh one.
        ResponseCache.putCallback(
            "AlertDialogAIChatDelete"
        ) { tag, which, extra ->
            when (which) {
                3 -> {
                    runCatching { EventTracker.trackSimpleEvent("ai_click_clear") }
                    viewModel.deleteAllMessage()
                }

                else -> {}
            }
            ResponseCache.removeCallback(tag)
        }

        // Title, message and button texts come from string resources; the two positional booleans
        // are interpreted by AlertDialog.
        AlertDialog.show(
            supportFragmentManager,
            ResourceUtils.getString(2132017270),
            ResourceUtils.getString(2132017269),
            true,
            false,
            ResourceUtils.getString(2132017458),
            cancelText = ResourceUtils.getString(2132017360),
            tag = "AlertDialogAIChatDelete"
        )
    }
}
