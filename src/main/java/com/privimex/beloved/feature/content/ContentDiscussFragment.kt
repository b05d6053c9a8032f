/*
 * Shows the discussion messages for one piece of content, backed by a ContentDiscussViewModel
 * scoped to the host activity. onCreate passes the content type and id from the arguments to the
 * view model and starts observing its message and footer-state LiveData. bindViews then fills the
 * footer text and sets up the pull-to-refresh layout and the recycler, whose adapter picks a
 * binder for each item by its messageType. A pull-down calls loadMore, and later footer-state
 * updates end the refresh animation. The view model is refreshed when the fragment becomes visible
 * to a non-subscribed user, and on every HomeEvent from the event bus.
 */
package com.privimex.beloved.feature.content

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.R
import com.privimex.beloved.core.recycler.layoutmanager.LinearLayoutManagerWrapper
import com.privimex.beloved.databinding.FragmentContentDiscussBinding
import com.privimex.beloved.extension.disableItemAnimations
import com.privimex.beloved.feature.content.adapter.ContentDiscussMessageListAdapter
import com.privimex.beloved.feature.content.binder.ContentDiscussTextMessageReceiveViewBinder
import com.privimex.beloved.feature.content.binder.ContentDiscussTextMessageSendViewBinder
import com.privimex.beloved.feature.content.binder.ContentDiscussUnknownMessageViewBinder
import com.privimex.beloved.feature.content.viewmodel.ContentDiscussViewModel
import dagger.hilt.android.AndroidEntryPoint
import events.HomeEvent
import app.extensions.dpToPx
import app.extensions.getIntOrDefault
import model.DiscussItem
import chat.message2.BoundedMessageList
import app.navigation.NavigationHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.state.GlobalState
import ui.state.FooterState
import ui.state.IdleState
import ui.state.LoadingState
import ui.state.ToggleState
import app.track.EventTracker
import app.util.MainHandler.mainHandler

@AndroidEntryPoint
class ContentDiscussFragment : Hilt_ContentDiscussFragment<FragmentContentDiscussBinding>() {

    companion object {
        private const val ARG_CONTENT_TYPE = "key_data_int_arg1"
        private const val ARG_CONTENT_ID = "key_data_int_arg2"

        /**
         * Both ints go into the arguments Bundle, so they are restored with the fragment. The lazy
         * properties below read them back.
         */
        fun newInstance(contentType: Int, contentId: Int) = ContentDiscussFragment()
            .apply {
                arguments = Bundle().apply {
                    putInt(ARG_CONTENT_TYPE, contentType)
                    putInt(ARG_CONTENT_ID, contentId)
                }
            }
    }

    /**
     * Activity-scoped, so other fragments in the same activity share this instance. The receive
     * binder is given it too.
     */
    val viewModel by activityViewModels<ContentDiscussViewModel>()

    private val messageAdapter = ContentDiscussMessageListAdapter()

    /**
     * Read once, on first access. If the argument is missing, it falls back to 1.
     */
    private val contentType by lazy {
        arguments.getIntOrDefault(ARG_CONTENT_TYPE, 1)
    }
    private val contentId by lazy {
        arguments.getIntOrDefault(ARG_CONTENT_ID, 1)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentContentDiscussBinding.inflate(layoutInflater)

    override fun bindViews(binding: FragmentContentDiscussBinding) {
        // Bind footer text
        val contentName = viewModel.getContentTypeName()
        val footerText = getString(R.string.container_discuss_footer, contentName)
        binding.filterText.text = footerText

        // setupRecycler reads binding, so it can only run here, after the views are inflated, not
        // in onCreate.
        setupRecycler()

        // Toggle unbound and bound layouts
        binding.bottomLayout.isVisible = GlobalState.isSubscribed()
        binding.footerLayout.isVisible = !GlobalState.isSubscribed()

        // Set onclick listener
        binding.optionLayout.setOnClickListener(this)
    }

    /**
     * optionLayout is the only view handled here. Clicks on any other view are ignored.
     */
    override fun FragmentContentDiscussBinding.onBindingClick(view: View?) {
        when (view) {
            optionLayout -> navigateBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content info is set before the observers attach, so the first values they receive
        // belong to this content.
        loadConversation()

        setupEmpty()

        observeViewModel()
    }

    private fun setupEmpty() {
    }

    private fun observeViewModel() {
        // The fragment itself is the lifecycle owner, so values are delivered only while the
        // fragment is at least started.
        viewModel.messagesLiveData
            .observe(this, ::showMessages)

        viewModel.footerStateLiveData
            .observe(this, ::handleLoadEvent)
    }

    private fun setupRecycler() {
        // Only pull-down refresh is enabled. The content is disabled while refreshing, so the list
        // cannot be scrolled during a load.
        binding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(false)
            setDisableContentWhenRefresh(true)
            setDisableContentWhenLoading(true)
            setOnRefreshListener { onRefresh() }
        }

        // Items are routed by messageType: 1 goes to the send binder, 2 to the receive binder, and
        // any other value, such as 3, to the unknown binder.
        messageAdapter
            .register(DiscussItem::class)
            .to(
                ContentDiscussTextMessageSendViewBinder(this@ContentDiscussFragment),
                ContentDiscussTextMessageReceiveViewBinder(
                    this@ContentDiscussFragment,
                    viewModel
                ),
                ContentDiscussUnknownMessageViewBinder()
            )
            .withKotlinClassLinker { _, data ->
                when (data.messageType) {
                    1 -> ContentDiscussTextMessageSendViewBinder::class
                    2 -> ContentDiscussTextMessageReceiveViewBinder::class
                    else -> ContentDiscussUnknownMessageViewBinder::class
                }
            }

        binding.recyclerView.apply {
            layoutManager = createLayoutManager()
            adapter = messageAdapter
            addItemDecoration(createItemDecoration())

            disableItemAnimations()
        }
    }

    private fun createLayoutManager(): RecyclerView.LayoutManager? {
        // If the fragment is not attached, this returns null and the RecyclerView is left without
        // a layout manager.
        val context = context ?: return null

        return LinearLayoutManagerWrapper(context)
            .apply {
                // Items are laid out from the bottom, so a short conversation sits at the bottom
                // of the screen rather than the top.
                stackFromEnd = true
            }
    }

    private fun loadConversation() {
        viewModel.setContentInfo(contentType, contentId)
    }

    fun sendMessage(inputText: String) {
        viewModel.sendMessage(inputText)
    }

    private fun navigateBack() {
        activity?.let { NavigationHelper.openBindOld(it) }
    }

    private fun showMessages(
        pair: Pair<BoundedMessageList<DiscussItem>, Boolean>?,
    ) {
        // A null pair is ignored. first is the message list and second says whether to scroll once
        // the list is applied.
        pair?.run {
            showMessages(first, second)
        }
    }

    private fun showMessages(
        conversationMessages: BoundedMessageList<DiscussItem>,
        scroll: Boolean
    ) {
        binding.emptyLayout.isVisible = conversationMessages.isEmpty()

        // The callback runs after the adapter has taken the new list, so the last position
        // reflects the new item count.
        messageAdapter.submitMessages(conversationMessages) {
            scrollOnSubmit(scroll)
        }
    }

    private fun scrollOnSubmit(scroll: Boolean) {
        if (scroll) scrollToBottom(true)
    }

    private fun onRefresh() {
        viewModel.loadMore()
    }

    private fun finishRefreshDelayed() {
        // Ends the refresh indicator after a 100 ms delay.
        binding.refreshLayout.finishRefresh(100)
    }

    private fun finishLoadMoreDelayed() {
        binding.refreshLayout.finishRefresh(100)
    }

    private fun createItemDecoration() = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.left = 0
                outRect.right = 0
                outRect.top = 0
                // Every item gets a 24 dp gap below it and no other offset.
                outRect.bottom = 24.dpToPx()
            }
        }

    private fun handleLoadEvent(cachePair: FooterState) {
        // Both LoadingState and IdleState end the refresh indicator. ToggleState changes nothing
        // here.
        when (cachePair) {
            is ToggleState -> Unit
            is LoadingState -> finishLoadMoreDelayed()
            is IdleState -> finishRefreshDelayed()
        }
    }

    private fun scrollToBottom(scroll: Boolean, instantly: Boolean = false) {
        // Scrolls when asked to, or when the list is already at the bottom and cannot scroll
        // further down. The default 160 ms delay gives layout time to settle, while instantly
        // posts it with no delay.
        if (scroll || !binding.recyclerView.canScrollVertically(1)) {
            val delay = if (instantly) 0L else 160L
            mainHandler.postDelayed(::scrollListToLastItem, delay)
        }
    }

    private fun scrollListToLastItem() {
        // With 5 items this scrolls to position 4. An empty list gives -1, which is filtered out,
        // so no scroll happens.
        messageAdapter
            .itemCount
            .minus(1)
            .takeIf { it > -1 }
            ?.let { binding.recyclerView.scrollToPosition(it) }
    }

    private fun logDiscussClick() {
        // Any exception from building the parameters or from tracking is swallowed, so logging
        // cannot break the fragment.
        runCatching {
            val arrayMap = arrayMapOf(
                "content_type" to viewModel.getContentTypeName(),
                "content_id" to contentId.toString()
            )
            // contentType values 2, 4 and 5 map to their own event names. Every other value is logged
            // as a conversation click.
            val eventName = when(contentType) {
                2 -> "game_click_discuss"
                4 -> "quiz_click_discuss"
                5 -> "exercise_click_discuss"
                else -> "conversation_click_discuss"
            }

            EventTracker.trackEventWithParams(eventName, arrayMap)
        }
    }

    /**
     * A non-subscribed user triggers a refresh each time the fragment becomes visible. The click
     * is logged on every call.
     */
    override fun onFragmentVisible() {
        if (!GlobalState.isSubscribed()) {
            viewModel.refresh()
        }

        logDiscussClick()
    }

    /**
     * Turns on event bus registration, which onContentDiscussEvent needs in order to receive
     * events.
     */
    override fun isEventBusEnabled() = true

    /**
     * Any HomeEvent, delivered on the main thread, refreshes the view model whatever the
     * subscription state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContentDiscussEvent(event: HomeEvent) {
        viewModel.refresh()
    }
}
