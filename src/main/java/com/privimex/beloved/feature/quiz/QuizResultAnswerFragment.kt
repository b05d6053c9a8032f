/*
 * Shows a quiz's result as a list of cards in a RecyclerView and reports analytics on how the user
 * sees and answers them. The quiz response comes from the fragment arguments and is used to build
 * the card list once, when views are bound. A scroll listener watches adapter position 3 (the AI
 * analysis card when answers exist), sends show and leave events as its top crosses a screen
 * threshold, and reports the scroll state to a listener set from outside. Feedback answers go
 * through the activity-scoped QuizViewModel, whose result removes the feedback card; an event-bus
 * event and the notification permission state refresh cards in place.
 */
package com.privimex.beloved.feature.quiz

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import quiz.QuizAnswersViewBinderData
import com.privimex.beloved.R
import com.privimex.beloved.bean.feedback.ContentFeedbackInfo
import com.privimex.beloved.bean.feedback.ContentFeelAboutInfo
import com.privimex.beloved.bean.response.quiz.QuizInfoResponse
import com.privimex.beloved.core.recycler.layoutmanager.LinearLayoutManagerWrapper
import com.privimex.beloved.databinding.FragmentQuizResultAnswerBinding
import com.privimex.beloved.extension.disableItemAnimations
import com.privimex.beloved.extension.getFirstVisiblePosition
import com.privimex.beloved.extension.getLastVisiblePosition
import com.privimex.beloved.extension.getViewAtPosition
import com.privimex.beloved.extension.smoothScrollToPositionWithOffset
import com.privimex.beloved.feature.content.binder.ContentNotificationViewBinder
import com.privimex.beloved.feature.game.adapter.GameResultAdapter
import com.privimex.beloved.feature.game.binder.GameResultSpaceViewBinder
import com.privimex.beloved.feature.quiz.binder.QuizFeedbackViewBinder
import com.privimex.beloved.feature.quiz.binder.QuizResultAIAnalyzeViewBinder
import com.privimex.beloved.feature.quiz.binder.QuizResultAnswersViewBinder
import com.privimex.beloved.feature.quiz.binder.QuizResultBarViewBinder
import com.privimex.beloved.feature.quiz.binder.QuizResultNextStepsViewBinder
import com.privimex.beloved.feature.quiz.binder.QuizResultPersonalKeywordsViewBinder
import com.privimex.beloved.feature.quiz.model.QuizViewModel
import dagger.hilt.android.AndroidEntryPoint
import events.AchievementEvent
import app.extensions.BundleExtensions
import app.extensions.IntentHelpers
import app.extensions.ResourceUtils
import app.billing.ContentTypeMapper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.state.GlobalState
import app.track.EventTracker
import app.util.DeviceInfo
import app.util.NotificationUtils
import app.util.UiMessages

@AndroidEntryPoint
class QuizResultAnswerFragment : Hilt_QuizResultAnswerFragment<FragmentQuizResultAnswerBinding>() {

    companion object {
        /**
         * Stores the response under key "a", the same key the lazy quizInfoResponse reads back, so
         * both must change together.
         */
        fun newInstance(quizInfoResponse: QuizInfoResponse?) = QuizResultAnswerFragment().apply {
            arguments = Bundle().apply {
                putParcelable("a", quizInfoResponse)
            }
        }
    }

    /**
     * Cached permission state, set in onCreate so that onResume only refreshes the list when the
     * state has changed since the last check.
     */
    private var notificationsEnabled: Boolean = false

    /**
     * Shared with the host activity, so the feedback result and needsFeedback flag are the
     * activity's, not this fragment's.
     */
    private val quizViewModel: QuizViewModel by activityViewModels()

    val recyclerView: RecyclerView get() = binding.answerList
    /**
     * Read lazily on first access, after the arguments from newInstance are attached; null when no
     * response was passed.
     */
    val quizInfoResponse: QuizInfoResponse? by lazy {
        BundleExtensions.getParcelable(arguments, "a") as QuizInfoResponse?
    }
    val adapter by lazy { GameResultAdapter() }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentQuizResultAnswerBinding {
        return FragmentQuizResultAnswerBinding.inflate(inflater, container, false)
    }

    private var stateListener: ((Int) -> Unit)? = null
    private var lastReportedState = 0 // 0=初始, 1=非底部, 2=底部

    // 额外曝点：卡片进入视口事件上报
    private var viewState = 0 // 0=未出现, 1=出现, 2=离开
    private var cardShowTimeMillis = 0L // 卡片出现时间
    private var visibilityThreshold = 0 // 卡片是否在屏幕上半部分的阈值
    private var scrollTriggered = false // 滚动是否触发过卡片曝点

    /**
     * On every scroll, drives both the AI-card exposure state machine and the stateListener
     * reports from the first and last visible adapter positions.
     */
    private val mOnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // 额外曝点：基于 RecyclerView 计算，不调用 measure/layout
            val firstVisible = recyclerView.getFirstVisiblePosition()
            val lastVisible = recyclerView.getLastVisiblePosition()
            // Position 3 is the AnalyzeData item only when the both-answers list is non-empty;
            // otherwise the list has just three items and this position never appears.
            val cardPosition = 3 // AI 分析卡片
            if (firstVisible <= cardPosition && lastVisible >= cardPosition) {
                val cardView = recyclerView.getViewAtPosition(cardPosition)
                // The first time the card is in range only the timestamp is set and nothing is
                // tracked; the top check runs from the next scroll event on.
                if (cardShowTimeMillis <= 0L) {
                    // 完全没出现过，初始化
                    cardShowTimeMillis = System.currentTimeMillis()
                } else if (cardView != null) {
                    // 创建一个 Rect 对象来存储矩形位置和尺寸
                    val location = Rect()
                    // 调用 getGlobalVisibleRect() 方法
                    cardView.getGlobalVisibleRect(location)
                    val top = location.top
                    // A lower top means the card has moved further up the screen; e.g. with a 2400
                    // px long side and dpToPx(40) returning 120, the threshold is 1080 and a top
                    // of 900 counts as shown.
                    if (top < visibilityThreshold) {
                        // scrollTriggered is never reset, so the "scroll" show event is sent at
                        // most once per fragment instance, while the shown/hidden state can flip
                        // many times.
                        if (!scrollTriggered) {
                            scrollTriggered = true
                            trackCardShow("scroll")
                        }
                        markCardShown()
                    }
                    // A top exactly equal to the threshold changes neither state.
                    if (top > visibilityThreshold) {
                        markCardHidden()
                    }
                } else {
                    // cardView 为 null，但卡片在可视范围内
                    if (!scrollTriggered) {
                        scrollTriggered = true
                        trackCardShow("scroll")
                    }
                    markCardShown()
                }
            } else if (cardShowTimeMillis > 0L) {
                markCardHidden()
            }

            // Reports 2 when the card is the last visible item and 1 when the list stops before
            // it; when items past the card are visible nothing new is reported, and
            // lastReportedState suppresses repeated reports of the same value.
            if (lastVisible == cardPosition) {
                if (lastReportedState != 2) {
                    stateListener?.invoke(2)
                    lastReportedState = 2
                }
            } else if (lastVisible < cardPosition) {
                if (lastReportedState != 1) {
                    stateListener?.invoke(1)
                    lastReportedState = 1
                }
            }
        }
    }

    override fun bindViews(binding: FragmentQuizResultAnswerBinding) {
        // Uses the fragment's own binding property rather than the parameter; the adapter must
        // have its binders registered before loadCards hands it data.
        setupRecyclerView(this.binding)
        loadCards()
        observeFeedbackResult()
    }

    private fun buildCards() {
        val items = mutableListOf<Any>()
        items.add(QuizResultBarViewBinder.QuizResultBarViewBinderData(quizInfoResponse))
        items.add(QuizResultPersonalKeywordsViewBinder.QuizResultPersonalKeywordsViewBinderData(quizInfoResponse))
        // Without any both-answers entries only the bar, keywords and spacer cards are shown; the
        // answers, analysis, next-steps, notification and optional feedback cards are added
        // together.
        quizInfoResponse?.buildQuizQuestionBothAnswersList()?.takeIf { listAnswers ->
            val quizId = quizInfoResponse?.quiz?.id

            listAnswers.isNotEmpty()
        }?.let { listAnswers ->
            // 双方答案
            items.add(QuizResultAnswersViewBinder.AnswersData(quizInfoResponse))
            // AI分析
            items.add(QuizResultAIAnalyzeViewBinder.AnalyzeData(quizInfoResponse))
            // 后续步骤
            items.add(QuizResultNextStepsViewBinder.QuizResultNextStepsViewBinderData(quizInfoResponse))

            // 通知权限引导卡片
            items.add(ContentNotificationViewBinder.NotificationItem())

            // The feedback card is added only while the view model says feedback is still needed.
            if (quizViewModel.needsFeedback) {
                items.add(ContentFeedbackInfo.createEmptyBean())
            }
        }

        // 间隔空白
        items.add(GameResultSpaceViewBinder.SpaceData())
        // The callback reports state 1 after the data is set but does not update
        // lastReportedState, so the scroll listener may report 1 again later.
        adapter.setData(items) {
            stateListener?.invoke(1)
        }
    }

    private fun loadCards() {
        buildCards()
    }

    private fun observeFeedbackResult() {
        // Observed with the fragment as lifecycle owner; success removes the feedback card and
        // thanks the user, failure shows the empty-input message.
        quizViewModel.feedbackResult.observe(this) { isSuccess ->
            if (isSuccess) {
                removeFeedbackCard()
                UiMessages.showToastResId(R.string.feedback_thanks)
            } else {
                UiMessages.showToastResId(R.string.error_empty_input)
            }
        }
    }

    /**
     * Does nothing when the quiz id or info is missing; otherwise posts the feedback with content
     * type 4, then sends either the like click event or the submit event with the same reason
     * string.
     */
    private fun reportFeedback(info: ContentFeelAboutInfo?) {
        val contentId = quizInfoResponse?.quiz?.id?.toInt() ?: return
        if (info == null) return
        val reason = info.toReasonStr()
        quizViewModel.postFeedbackInfo(
            ContentFeedbackInfo(
                contentType = 4,
                contentId = contentId,
                state = info.state,
                reason = reason
            )
        )

        if (info.isLike()) {
            trackFeedbackClick(clickDetail = "like")
            return
        }

        trackFeedbackSubmit(reason = reason)
    }

    private fun removeFeedbackCard() {
        // Works on a copy of the adapter items and swallows any failure; the check is index > 0
        // because position 0 always holds the result bar, so a feedback card is never first.
        runCatching {
            val adapterItems = adapter.items.toMutableList()
            val index = adapterItems.indexOfFirst { it is ContentFeedbackInfo }
            if (index > 0) {
                adapterItems.removeAt(index)
                adapter.setData(adapterItems)
            }
        }

    }


    private fun updateNotificationsEnabled() {
        // Needs an attached activity; a full notifyDataSetChanged lets the notification card
        // rebind for the new permission state.
        activity?.let { context ->
            val isEnabled = NotificationUtils.areNotificationsEnabled(
                context
            )
            if (notificationsEnabled != isEnabled) {
                notificationsEnabled = isEnabled
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rechecks permission on each resume, which covers returning from the permission request
        // launched by the notification card.
        updateNotificationsEnabled()
    }

    // 标记卡片离开可视区
    private fun markCardHidden() {
        // Acts only on the shown state (1), so the out event is sent once per exposure and never
        // before the card was first shown.
        if (viewState == 2 || viewState == 0) return
        viewState = 2
        trackCardOut()
    }

    // 标记卡片进入可视区
    private fun markCardShown() {
        // Each new exposure restarts the timer, so the duration in trackCardOut covers only the
        // latest visible stretch.
        if (viewState == 1) return
        viewState = 1
        cardShowTimeMillis = System.currentTimeMillis()
    }

    /**
     * Leaving the page closes an open exposure as if the card scrolled away.
     */
    override fun onFragmentInvisible() {
        super.onFragmentInvisible()
        // 页面被切走时，卡片可见则上报一次 out_card
        markCardHidden()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let { context ->
            notificationsEnabled = NotificationUtils.areNotificationsEnabled(
                context
            )
        }
        // 屏幕一半的位置
        visibilityThreshold = (DeviceInfo.longSide * 0.5 - ResourceUtils.dpToPx(40)).toInt()
    }

    fun setupRecyclerView(binding: FragmentQuizResultAnswerBinding) {
        adapter.register(QuizResultBarViewBinder.QuizResultBarViewBinderData::class.java, QuizResultBarViewBinder())

        adapter.register(
            QuizResultPersonalKeywordsViewBinder.QuizResultPersonalKeywordsViewBinderData::class.java,
            QuizResultPersonalKeywordsViewBinder()
        )

        adapter.register(
            QuizResultAIAnalyzeViewBinder.AnalyzeData::class.java,
            QuizResultAIAnalyzeViewBinder()
        )

        adapter.register(
            QuizResultAnswersViewBinder.AnswersData::class.java,
            QuizResultAnswersViewBinder()
        )

        adapter.register(
            QuizResultNextStepsViewBinder.QuizResultNextStepsViewBinderData::class.java,
            QuizResultNextStepsViewBinder()
        )

        adapter.register(
            ContentNotificationViewBinder.NotificationItem::class.java,
            ContentNotificationViewBinder(onClick = {
                IntentHelpers.requestNotificationPermission(this@QuizResultAnswerFragment)
                trackNotificationEnableClick()
            })
        )

        // A callback with isLike false only records the dislike click and scrolls to the end after
        // 300 ms; only isLike true reaches reportFeedback, where info.isLike() picks the event.
        adapter.register(
            ContentFeedbackInfo::class.java,
            QuizFeedbackViewBinder(callback = { isLike: Boolean, info: ContentFeelAboutInfo? ->
                if (!isLike) {
                    trackFeedbackClick(clickDetail = "dislike")
                    recyclerView.postDelayed({
                        scrollToLast()
                    }, 300)
                } else {
                    reportFeedback(info)
                }
            })
        )


        adapter.register(GameResultSpaceViewBinder.SpaceData::class.java, GameResultSpaceViewBinder())

        // Item animations are disabled and the shared scroll listener is attached once here;
        // setupRecyclerView is called from bindViews.
        recyclerView.run {
            layoutManager = LinearLayoutManagerWrapper(context)
            adapter = this@QuizResultAnswerFragment.adapter
            disableItemAnimations()
            addOnScrollListener(mOnScrollListener)
        }
    }

    override fun FragmentQuizResultAnswerBinding.onBindingClick(viewId: View?) {
    }

    // 处理事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAiAnalysisFinishEvent(event: AchievementEvent) {
        val adapterItems = adapter.items
        // Looks for the first item that is a QuizAnswersViewBinderData, flags its AI analysis as
        // done and rebinds only that position; nothing happens when no such item is in the list.
        val index = adapterItems.indexOfFirst { it is QuizAnswersViewBinderData }
        if (index >= 0) {
            val item = adapterItems[index] as? QuizAnswersViewBinderData
            item?.setAiAnalyzeResult(true)
            adapter.notifyItemChanged(index)
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    fun scrollToPosition(position: Int) {
        // Scrolls smoothly so that the given position ends up with a zero offset.
        recyclerView.smoothScrollToPositionWithOffset(position, 0)
    }

    fun getStateListener(): ((Int) -> Unit)? {
        return stateListener
    }

    fun setStateListener(listener: ((Int) -> Unit)?) {
        this.stateListener = listener
    }

    fun scrollToLast() {
        // Scrolls only when the layout manager reports more than one item; the target position is
        // taken from its item count.
        recyclerView.takeIf { rv ->
            rv.layoutManager?.run {
                itemCount > 1
            } ?: false
        }?.run {
            smoothScrollToPosition(layoutManager!!.itemCount)
        }
    }

    /**
     * Maps which answer sets exist to a status code: "0" for none, "1" for only mine, "2" for only
     * the partner's, "3" for both.
     */
    fun getContentStatus(quizInfoResponse: QuizInfoResponse?): String {
        val my = quizInfoResponse?.meAnswers
        val other = quizInfoResponse?.partnerAnswers
        if (my == null && other == null) {
            return "0"
        }
        if (my != null && other != null) {
            return "3"
        }
        if (my != null) {
            return "1"
        }
        return "2"
    }

    private fun trackCardShow(triggerScene: String) {
        // Failures while building or sending the event are swallowed by runCatching so tracking
        // never breaks scrolling.
        runCatching {
            val status = getContentStatus(quizInfoResponse)
            val type = ContentTypeMapper.toContentTypeName(4)
            val id = quizInfoResponse?.quiz?.id.toString()
            val count = GlobalState.sessionCount.toString()
            val params = arrayMapOf(
                "content_id" to id,
                "content_type" to type,
                "content_status" to status,
                "content_finish_times_single" to count,
                "trigger_scene" to triggerScene
            )
            EventTracker.trackEventWithParams(event = "card_result_ai_show", params = params)
        }
    }

    private fun trackFeedbackClick(clickDetail: String) {
        runCatching {
            // The content id falls back to "0" when the quiz or its id is missing.
            val params = arrayMapOf(
                "click_detail" to clickDetail,
                "trigger_scene" to "quiz",
                "content_id" to (quizInfoResponse?.quiz?.id?.toInt() ?: 0).toString()
            )
            EventTracker.trackEventWithParams(
                event = "click_content_feedback",
                params = params
            )
        }
    }

    private fun trackFeedbackSubmit(reason: String) {
        runCatching {
            val params = arrayMapOf(
                "content_type" to "quiz",
                "content_id" to (quizInfoResponse?.quiz?.id?.toInt() ?: 0).toString(),
                "reason" to reason
            )
            EventTracker.trackEventWithParams(
                event = "click_content_feedback_submit",
                params = params
            )
        }
    }

    private fun trackNotificationEnableClick() {
        runCatching {
            val params = arrayMapOf(
                "scene" to "quiz"
            )
            EventTracker.trackEventWithParams(
                event = "click_enable_notification",
                params = params
            )
        }
    }

    private fun trackCardOut() {
        runCatching {
            // Time since the latest markCardShown; e.g. shown at 10000 ms and left at 13500 ms
            // gives "3500".
            val durationMills = System.currentTimeMillis() - cardShowTimeMillis
            val status = getContentStatus(quizInfoResponse)
            val type = ContentTypeMapper.toContentTypeName(4)
            val id = quizInfoResponse?.quiz?.id.toString()
            val params = arrayMapOf(
                "content_id" to id,
                "content_type" to type,
                "content_status" to status,
                "ai_read_time_interval" to durationMills.toString(),
                "is_locked" to "unlocked"
            )
            EventTracker.trackEventWithParams(event = "out_card_result_ai_show", params = params)
        }
    }
}
