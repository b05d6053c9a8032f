/*
 * Shows a game's result as a RecyclerView of typed cards built from a GameInfoResponse passed in
 * the fragment arguments, and reports how long the card at position 1 stays on screen. bindViews
 * registers one binder per item class, works out whether the content is locked, builds the item
 * list and observes feedback results from the activity-scoped GameViewModel. The scroll listener
 * drives a small exposure state machine (beginExposure/endExposure) that sends a show event once
 * and an out event with the elapsed time. It also reports coarse scroll states to the host through
 * onStateChanged.
 */
package com.privimex.beloved.feature.game

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.billing.ContentTypeMapper
import app.extensions.BundleExtensions
import app.extensions.IntentHelpers
import app.extensions.ResourceUtils
import app.preferences.UserPreferencesStore
import app.state.GlobalState
import app.track.EventTracker
import app.util.DeviceInfo
import app.util.NotificationUtils
import app.util.UiMessages
import com.privimex.beloved.R
import com.privimex.beloved.bean.feedback.ContentFeedbackInfo
import com.privimex.beloved.bean.feedback.ContentFeelAboutInfo
import com.privimex.beloved.bean.response.GameInfoResponse
import com.privimex.beloved.core.recycler.layoutmanager.LinearLayoutManagerWrapper
import com.privimex.beloved.databinding.FragmentGameResultAnswerBinding
import com.privimex.beloved.extension.getFirstVisiblePosition
import com.privimex.beloved.extension.getLastVisiblePosition
import com.privimex.beloved.extension.getViewAtPosition
import com.privimex.beloved.extension.smoothScrollToPositionWithOffset
import com.privimex.beloved.feature.content.binder.ContentNotificationViewBinder
import com.privimex.beloved.feature.game.adapter.GameResultAdapter
import com.privimex.beloved.feature.game.binder.GameFeedbackViewBinder
import com.privimex.beloved.feature.game.binder.GameResultAnalysisViewBinder
import com.privimex.beloved.feature.game.binder.GameResultAnswerViewBinder
import com.privimex.beloved.feature.game.binder.GameResultEmptyViewBinder
import com.privimex.beloved.feature.game.binder.GameResultNextStepsViewBinder
import com.privimex.beloved.feature.game.binder.GameResultSpaceViewBinder
import com.privimex.beloved.feature.game.binder.GameResultSuggestionViewBinder
import com.privimex.beloved.feature.game.model.GameViewModel

class GameResultAnswerFragment : Hilt_GameResultAnswerFragment<FragmentGameResultAnswerBinding>() {
    private val viewModel: GameViewModel by activityViewModels()
    val adapter: GameResultAdapter by lazy { createAdapter() }

    /**
     * Read lazily from argument key "a", which only Factory.create writes; it stays null when
     * create got a null response.
     */
    val response: GameInfoResponse? by lazy { readResponse() }
    /**
     * The first access reads binding, so it must not happen before the view binding exists; the
     * view found then is cached for good.
     */
    val recyclerView: RecyclerView by lazy { findRecyclerView() }

    /**
     * Set by updateLockState, then copied into the answer, analysis and suggestion items, and
     * decides whether the empty item is appended.
     */
    private var locked = false
    private var notificationsEnabled = false

    private var visible = false
    /**
     * Receives state codes: 2 from setVisible, 4 after each data set or when the last visible
     * position is below 1, and 8 when the last visible position is exactly 1.
     */
    var onStateChanged: ((Int) -> Unit)? = null
    /**
     * Starts at -1, which matches neither 4 nor 8, so the first scroll state is always emitted.
     */
    private var scrollState = -1

    /**
     * 0 means exposure never started, 1 means it is running and 2 means it has ended; endExposure
     * does nothing in states 0 and 2.
     */
    private var exposureState = 0
    private var exposureStartTime = 0L
    /**
     * Set in onCreate to half the screen's long side minus 40dp; with a 2400px long side and 40dp
     * = 120px it is 1080px.
     */
    private var scrollThreshold = 0

    /**
     * Keeps card_result_ai_show with trigger "scroll" to at most one send per fragment instance.
     */
    private var reported = false
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val first = recyclerView.getFirstVisiblePosition()
            val last = recyclerView.getLastVisiblePosition()

            // The first scroll that brings position 1 or 2 into view only stamps
            // exposureStartTime; exposure can begin on a later scroll.
            if (1 in first..last || 2 in first..last) {
                // This is null when position 1 has no attached view, e.g. only position 2 is on
                // screen; the else branch then counts the card as exposed.
                val view = recyclerView.getViewAtPosition(1)
                if (exposureStartTime <= 0) {
                    exposureStartTime = System.currentTimeMillis()
                } else if (view != null) {
                    val r = Rect()
                    view.getGlobalVisibleRect(r)
                    val top = r.top
                    // A top exactly equal to the threshold neither begins nor ends exposure.
                    if (top < scrollThreshold) {
                        if (!reported) {
                            reported = true
                            sendCardShowEvent("scroll")
                        }
                        beginExposure()
                    }
                    if (top > scrollThreshold) {
                        endExposure()
                    }
                } else {
                    if (!reported) {
                        reported = true
                        sendCardShowEvent("scroll")
                    }
                    beginExposure()
                }
            } else {
                // endExposure also checks exposureState, so this sends an out event only if an
                // exposure is running.
                if (exposureStartTime > 0) {
                    endExposure()
                }
            }

            // Example: if positions 0..1 are visible, last is 1 and 8 is emitted once; if only
            // position 0 is visible, 4 is emitted once.
            if (last == 1) {
                if (scrollState != 8) {
                    onStateChanged?.invoke(8)
                    scrollState = 8
                }
            } else if (last < 1) {
                if (scrollState != 4) {
                    onStateChanged?.invoke(4)
                    scrollState = 4
                }
            }
        }
    }

    companion object Factory {
        fun create(response: GameInfoResponse?): GameResultAnswerFragment {
            val fragment = GameResultAnswerFragment()
            val bundle = Bundle()
            // With a null response the bundle stays empty and readResponse later yields null.
            if (response != null) bundle.putParcelable("a", response)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun readResponse() = BundleExtensions.getParcelableCompat(arguments, "a") as GameInfoResponse?

    private fun createAdapter() = GameResultAdapter()

    private fun findRecyclerView() = binding.gameResultRV

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentGameResultAnswerBinding = FragmentGameResultAnswerBinding.inflate(
        inflater, container, false
    )

    override fun FragmentGameResultAnswerBinding.onBindingClick(
        view: View?,
    ) = Unit

    /**
     * Emits 2 on every call, even when visibility did not change.
     */
    fun setVisible(isVisible: Boolean, state: Int) {
        visible = isVisible
        onStateChanged?.invoke(2)
    }

    /**
     * Leaving the screen closes a running exposure, which sends the out event with its read time.
     */
    override fun onFragmentInvisible() {
        super.onFragmentInvisible()
        endExposure()
    }

    /**
     * Order matters: binders are registered before refreshItems sets data, and locked is computed
     * before the items that carry it are built.
     */
    override fun bindViews(binding: FragmentGameResultAnswerBinding) {
        setupRecyclerView(binding)
        updateLockState()
        observeViewModel()
    }

    fun setupRecyclerView(binding: FragmentGameResultAnswerBinding) {
        adapter.register(GameResultAnswerViewBinder.GameResultAnswerViewBinderData::class.java, GameResultAnswerViewBinder())
        adapter.register(GameResultAnalysisViewBinder.GameResultAnalysisViewBinderData::class.java, GameResultAnalysisViewBinder())
        adapter.register(GameResultSuggestionViewBinder.GameSuggestionViewBinderData::class.java, GameResultSuggestionViewBinder())
        adapter.register(GameResultNextStepsViewBinder.GameResultNextStepsViewBinderData::class.java, GameResultNextStepsViewBinder())
        adapter.register(
            ContentNotificationViewBinder.NotificationItem::class.java,
            ContentNotificationViewBinder { onEnableNotificationClick() }
        )
        adapter.register(
            ContentFeedbackInfo::class.java,
            GameFeedbackViewBinder { isLike, bean -> onFeedbackClick(isLike, bean) }
        )
        adapter.register(GameResultSpaceViewBinder.SpaceData::class.java, GameResultSpaceViewBinder())
        adapter.register(GameResultEmptyViewBinder.EmptyData::class.java, GameResultEmptyViewBinder())
        val view = recyclerView
        view.layoutManager = LinearLayoutManagerWrapper(view.context)
        view.adapter = adapter
        view.addOnScrollListener(scrollListener)
    }

    private fun updateLockState() {
        // Locked when the partner has answered, the user is not VIP and isWelcome is not 1; a null
        // meAnswers or null isWelcome counts as not 1. Example: partner answered, non-VIP,
        // isWelcome = 0 gives locked = true. With no response, locked stays false.
        response?.let {
            locked = it.partnerAnswers != null && !UserPreferencesStore.isVip() &&
                    it.meAnswers?.isWelcome.let { w -> w == null || w != 1 }
        }
        refreshItems()
    }

    private fun observeViewModel() {
        // Uses the fragment as lifecycle owner, so results are only delivered while it is at least
        // started.
        viewModel.getFeedbackResult().observe(this) { isSuccess ->
            onFeedbackChanged(isSuccess)
        }
    }

    private fun onFeedbackChanged(isSuccess: Boolean) {
        if (isSuccess) {
            removeFeedbackCard()
            UiMessages.showToastResId(R.string.feedback_success)
        } else {
            UiMessages.showToastResId(R.string.feedback_failed)
        }
    }

    private fun onEnableNotificationClick() {
        IntentHelpers.requestNotificationPermission(this)
        trackEnableNotification()
    }

    /**
     * A like sends feedback at once; a dislike logs the click, waits 300 ms, then scrolls to the
     * end of the list.
     */
    private fun onFeedbackClick(isLike: Boolean, bean: ContentFeelAboutInfo?) {
        if (isLike) {
            sendFeedbackInfo(bean)
        } else {
            trackClickDetail("dislike")
            recyclerView.postDelayed({ postScrollToBottom() }, 300)
        }
    }

    private fun postScrollToBottom() {
        scrollToBottom()
    }

    private fun sendFeedbackInfo(bean: ContentFeelAboutInfo?) {
        // Returns without posting anything when there is no game id or no bean.
        val gameId = response?.game?.id ?: return
        bean ?: return
        // 2 is the game content type
        val info = ContentFeedbackInfo(
            2,
            gameId,
            bean.state,
            bean.toReasonStr()
        )
        viewModel.postFeedbackInfo(info)

        // GA埋点
        if (bean.isLike()) {
            trackClickDetail("like")
        } else {
            trackFeedbackSubmit(bean.toReasonStr())
        }
    }

    /**
     * Removes only the first ContentFeedbackInfo found. refreshItems places it after at least five
     * other items, so index > 0 holds whenever it is present. Any exception is swallowed by
     * runCatching.
     */
    private fun removeFeedbackCard() {
        runCatching {
            val list = adapter.items.toMutableList()
            var index = -1
            list.forEachIndexed { i, dataBean ->
                if (index == -1 && dataBean is ContentFeedbackInfo) {
                    index = i
                    return@forEachIndexed
                }
            }
            if (index > 0) {
                list.removeAt(index)
                adapter.setData(list)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.also { notificationsEnabled = NotificationUtils.areNotificationsEnabled(it) }
        // The threshold is in pixels, matching Rect.top from getGlobalVisibleRect in the scroll
        // listener.
        scrollThreshold = (DeviceInfo.longSide * 0.5 - ResourceUtils.dp(40)).toInt()
    }

    override fun onResume() {
        super.onResume()
        // Re-checks permission on return, e.g. after the user leaves for the system permission
        // screen.
        updateNotificationsEnabled()
    }

    /**
     * Card order is answer, analysis, suggestion, next steps, notification, optional feedback,
     * space, optional empty. If the response has no paired answers, only the space (plus empty
     * when locked) is shown.
     */
    fun refreshItems() {
        val data = ArrayList<Any>()
        response?.let {
            if (!it.buildGameQuestionBothAnswersList().isNullOrEmpty()) {
                data.add(GameResultAnswerViewBinder.GameResultAnswerViewBinderData(locked, it))
                data.add(GameResultAnalysisViewBinder.GameResultAnalysisViewBinderData(locked, it))
                data.add(GameResultSuggestionViewBinder.GameSuggestionViewBinderData(locked, it))
                data.add(GameResultNextStepsViewBinder.GameResultNextStepsViewBinderData(it))
                data.add(ContentNotificationViewBinder.NotificationItem())
                if (viewModel.needShowFeedback()) {
                    data.add(ContentFeedbackInfo.createEmptyBean())
                }
            }
        }
        data.add(GameResultSpaceViewBinder.SpaceData())
        if (locked) {
            data.add(GameResultEmptyViewBinder.EmptyData())
        }
        // Emits state 4 once the adapter has applied the new list.
        adapter.setData(data) {
            notifyCollapsed()
        }
    }

    private fun notifyCollapsed() {
        onStateChanged?.invoke(4)
    }

    /**
     * Returns "0" when neither side answered, "1" when only this user did, "2" when only the
     * partner did and "3" when both did.
     */
    fun getAnswerStatus(response: GameInfoResponse?): String {
        val meAnswers = response?.meAnswers
        val partnerAnswers = response?.partnerAnswers
        if (meAnswers == null && partnerAnswers == null) {
            return "0"
        }
        if (meAnswers != null && partnerAnswers != null) {
            return "3"
        }
        if (meAnswers != null) {
            return "1"
        }
        return "2"
    }

    private fun updateNotificationsEnabled() {
        val context = activity ?: return
        val notificationsEnabled = NotificationUtils.areNotificationsEnabled(context)
        // Rebinds every item only when permission actually changed, so the notification card can
        // reflect the new setting.
        if (this.notificationsEnabled != notificationsEnabled) {
            this.notificationsEnabled = notificationsEnabled
            adapter.notifyDataSetChanged()
        }
    }

    fun scrollToBottom() {
        val lm = recyclerView.layoutManager
        val count = lm?.itemCount ?: return
        // Skips scrolling when the list has one item or none.
        if (count > 1) {
            recyclerView.smoothScrollToPosition(count)
        }
    }

    fun scrollToPosition(index: Int) {
        recyclerView.smoothScrollToPositionWithOffset(index, 0)
    }

    fun endExposure() {
        if (exposureState == 2 || exposureState == 0) {
            return
        }
        // Setting state 2 before sending means repeated calls send the out event only once per
        // exposure.
        exposureState = 2
        sendCardOutEvent()
    }

    fun beginExposure() {
        // Restarting is ignored while already exposing, so the start time keeps the first moment
        // of the current exposure.
        if (exposureState != 1) {
            exposureState = 1
            exposureStartTime = System.currentTimeMillis()
        }
    }

    fun sendCardShowEvent(trigger: String) {
        runCatching {
            val status = getAnswerStatus(response)
            val contentType = ContentTypeMapper.toContentTypeName(2)
            val params = arrayMapOf(
                "content_id" to response?.game?.id.toString(),
                "content_type" to contentType,
                "content_status" to status,
                "content_finish_times_single" to GlobalState.sessionCount.toString(),
                "trigger_scene" to trigger
            )
            EventTracker.trackEventWithParams("card_result_ai_show", params)
        }
    }

    fun sendCardOutEvent() {
        runCatching {
            // Elapsed milliseconds since exposureStartTime, which beginExposure resets each time
            // it moves to state 1.
            val time = System.currentTimeMillis() - exposureStartTime
            val status = getAnswerStatus(response)
            val contentType = ContentTypeMapper.toContentTypeName(2)
            // This local string shadows the locked field inside this block.
            val locked = if (locked) "locked" else "unlocked"
            val params = arrayMapOf(
                "content_id" to response?.game?.id.toString(),
                "content_type" to contentType,
                "content_status" to status,
                "ai_read_time_interval" to time.toString(),
                "is_locked" to locked,
            )
            EventTracker.trackEventWithParams("out_card_result_ai_show", params)
        }
    }

    // 埋点方法

    private fun trackClickDetail(clickDetail: String) {
        runCatching {
            // Falls back to 0 when there is no game id, so the event is still sent.
            val contentId = response?.game?.id ?: 0
            val params = arrayMapOf(
                "click_detail" to clickDetail,
                "trigger_scene" to "game",
                "content_id" to contentId.toString()
            )
            EventTracker.trackEventWithParams("click_content_feedback", params)
        }
    }

    private fun trackFeedbackSubmit(reason: String) {
        runCatching {
            val contentId = response?.game?.id ?: 0
            val params = arrayMapOf(
                "content_type" to "game",
                "content_id" to contentId.toString(),
                "reason" to reason
            )
            EventTracker.trackEventWithParams("click_content_feedback_submit", params)
        }
    }

    private fun trackEnableNotification() {
        runCatching {
            val params = arrayMapOf(
                "scene" to "game"
            )
            EventTracker.trackEventWithParams("click_enable_notification", params)
        }
    }

}
