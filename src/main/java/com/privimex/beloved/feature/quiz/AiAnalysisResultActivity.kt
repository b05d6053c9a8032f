/*
 * Shows an AI analysis result screen: Launcher.start passes an int, a flag and a title as extras,
 * and onCreate binds the views, asks the view model for a single AI message (flag true) or
 * streamed data (flag false), then observes its results. Each messageState Triple feeds the
 * adapter: its first item is the message list, its second forces a scroll to the last item, and
 * the loading gif is hidden once its third item is false. A true loadingState posts an
 * AchievementEvent on the default EventBus.
 */
package com.privimex.beloved.feature.quiz

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import com.privimex.beloved.core.recycler.layoutmanager.LinearLayoutManagerWrapper
import com.privimex.beloved.databinding.ActivityQuizAiAnalysisResultBinding
import com.privimex.beloved.extension.disableItemAnimations
import com.privimex.beloved.feature.quiz.adapter.QuizAIMessageListAdapter
import com.privimex.beloved.feature.quiz.binder.QuizAIChatTextMessageReceiveViewBinder
import com.privimex.beloved.feature.quiz.model.AiAnalysisResultViewModel
import dagger.hilt.android.AndroidEntryPoint
import events.AchievementEvent
import app.extensions.applyBackwardTransition
import app.extensions.applyForwardTransition
import app.extensions.dpToPx
import app.imageloader.ImageLoader
import chat.message2.BoundedMessageList
import state.StateHolder
import app.util.MainHandler

@AndroidEntryPoint
class AiAnalysisResultActivity : Hilt_AiAnalysisResultActivity<ActivityQuizAiAnalysisResultBinding>() {

    val viewModel by viewModels<AiAnalysisResultViewModel>()
    private val messageAdapter = QuizAIMessageListAdapter()

    /**
     * Each extra is read once on first access; a missing extra or null intent falls back to 0, an
     * empty string or false.
     */
    private val dataInt: Int by lazy { readIntExtra() }
    private val dataStr: String by lazy { readStringExtra() }
    private val dataBool: Boolean by lazy { readBoolExtra() }

    fun isBoolExtra(): Boolean = dataBool
    fun getTitleExtra(): String = dataStr

    private fun readIntExtra(): Int = intent?.getIntExtra(KEY_DATA_INT, 0) ?: 0
    private fun readBoolExtra(): Boolean = intent?.getBooleanExtra(KEY_DATA_BOOL, false) ?: false
    private fun readStringExtra(): String = intent?.getStringExtra(KEY_DATA_STR) ?: ""

    override fun createBinding(): ActivityQuizAiAnalysisResultBinding {
        return ActivityQuizAiAnalysisResultBinding.inflate(layoutInflater)
    }

    fun ActivityQuizAiAnalysisResultBinding.bindContent() {
        navigationView.setOnIconClickListener { finishScreen() }
        setupRecyclerView()
        // The title is wrapped in literal quote marks, so a title of Love displays as "Love".
        binding.titleText.text = "\"${getTitleExtra()}\""
    }

    /**
     * The backward transition runs on every finish, including the one triggered by the navigation
     * icon.
     */
    override fun finish() {
        super.finish()
        applyBackwardTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding runs first so the binder and adapter are in place before any message state is
        // submitted.
        binding.bindContent()
        requestQuiz()
        observeViewModel()
    }

    private fun requestQuiz() {
        if (isBoolExtra()) {
            viewModel.getAIMessage(dataInt)
        } else {
            viewModel.getAIMessageStreamData(dataInt)
        }
        // The loading gif is shown right after the request and stays visible until handleState
        // gets a state whose third item is false.
        showLoading()
    }

    private fun observeViewModel() {
        viewModel.messageState.observe(this) { handleState(it) }
        viewModel.loadingState.observe(this) { notifyRefresh(it) }
    }

    /**
     * Null states are ignored; a non-null state always resubmits the list even while loading
     * remains visible.
     */
    private fun handleState(state: Triple<BoundedMessageList<StateHolder>, Boolean, Boolean>?) {
        if (state != null) {
            if (!state.third) hideLoading()
            submitMessages(state.first, state.second)
        }
    }

    private fun notifyRefresh(isAvailable: Boolean) {
        if (isAvailable) {
            EventBus.getDefault().post(AchievementEvent())
        }
    }

    private fun setupRecyclerView() {
        messageAdapter.register(
            StateHolder::class.java,
            QuizAIChatTextMessageReceiveViewBinder(this)
        )

        binding.recyclerView.apply {
            layoutManager = createLayoutManager()
            adapter = messageAdapter
            addItemDecoration(createItemDecoration())
            disableItemAnimations()
        }
    }

    private fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManagerWrapper(this).apply {
            // Streaming mode (flag false) stacks items from the end so growing content stays
            // anchored to the bottom; single-message mode lays out from the top.
            stackFromEnd = !isBoolExtra()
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
                outRect.left = 0
                outRect.top = 0
                outRect.right = 0
                // Only a bottom gap of 16dp is added under every item; the other sides stay flush.
                outRect.bottom = 16.dpToPx()
            }
        }
    }

    private fun submitMessages(messages: BoundedMessageList<StateHolder>, isFromReceive: Boolean) {
        // Scrolling is deferred to the adapter's completion callback so the new items exist before
        // the last index is computed.
        messageAdapter.submitMessageList(messages) {
            scrollIfNeeded(isFromReceive)
        }
    }

    private fun showLoading() = with(binding) {
        iconImage.isVisible = true
        ImageLoader.instance.loadAsset(binding.iconImage, "content/quiz_ai.gif")
    }

    private fun hideLoading() = with(binding) {
        iconImage.isVisible = false
    }

    private fun scrollIfNeeded(isFromReceive: Boolean) {
        if (isFromReceive) {
            scrollToBottom(true)
        }
    }

    private fun scrollToBottom(shouldScroll: Boolean, isSmoothScroll: Boolean = false) {
        // Unless forced, only follow new content when the list is already at the bottom
        if (!shouldScroll && binding.recyclerView.canScrollVertically(1)) return

        // The scroll is posted to the main handler with a 160 ms delay, or 0 ms when
        // isSmoothScroll is true; that flag only picks the delay, and the scroll itself is
        // scrollToPosition.
        MainHandler.mainHandler.postDelayed(
            { scrollToLastItem() },
            if (isSmoothScroll) 0L else 160L
        )
    }

    private fun scrollToLastItem() {
        val lastItemIndex = messageAdapter.itemCount - 1
        // An empty adapter gives an index of -1, so no scroll is attempted.
        if (lastItemIndex > -1){
            binding.recyclerView.scrollToPosition(lastItemIndex)
        }
    }

    private fun finishScreen() {
        finish()
    }

    companion object Launcher {

        private const val KEY_DATA_INT = "key_data_int"
        private const val KEY_DATA_BOOL = "key_data_bool"
        private const val KEY_DATA_STR = "key_data_str"

        /**
         * Extras are written under the same keys the activity reads back; the forward transition
         * is applied after the activity is started.
         */
        fun start(activity: Activity, dataInt: Int, dataBool: Boolean, title: String) {
            Intent(activity, AiAnalysisResultActivity::class.java).apply {
                putExtra(KEY_DATA_INT, dataInt)
                putExtra(KEY_DATA_BOOL, dataBool)
                putExtra(KEY_DATA_STR, title)
            }.also(activity::startActivity)
            activity.applyForwardTransition()
        }
    }


}
