/*
 * Shows the answer screen for one conversation question and animates the user's and partner's
 * answers into place. The shared view model delivers either a stored conversation with its draft,
 * shown without animation, or a freshly loaded conversation, shown with animation. bindAnswers
 * picks the empty, single or pair layout from the answer count and from which uid wrote each
 * answer. It then inflates send, receive or robot views into layoutShape1 and chains
 * slide-and-fade reveals into unlock effects, finish dialogs and the see-other and feedback
 * containers. Dialog results come back through ResponseCache callbacks keyed by tag strings, and
 * tracking calls run inside runCatching so their failures do not stop the UI.
 */
package com.privimex.beloved.feature.conversation

import analytics.AnalyticsEvents
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.collection.arrayMapOf
import androidx.fragment.app.activityViewModels
import app.cache.ResponseCache
import com.privimex.beloved.bean.feedback.ContentFeedbackInfo
import com.privimex.beloved.bean.feedback.ContentFeelAboutInfo
import com.privimex.beloved.bean.response.ConversationAnswer
import com.privimex.beloved.bean.response.ConversationInfoResponse
import com.privimex.beloved.databinding.FragmentConversationAnswerBinding
import com.privimex.beloved.feature.chat.ChatActivity
import com.privimex.beloved.feature.chat.message.CardMessage
import com.privimex.beloved.feature.conversation.dialog.AnswersExchangeDialog
import com.privimex.beloved.feature.conversation.dialog.ConversationNoAnswersDialog
import com.privimex.beloved.feature.conversation.model.ConversationViewModel
import com.privimex.beloved.ui.view.ConversationAnswerReceiveRobotView
import com.privimex.beloved.ui.view.ConversationAnswerReceiveView
import com.privimex.beloved.ui.view.ConversationAnswerSendView
import app.billing.ContentTypeMapper
import dagger.hilt.android.AndroidEntryPoint
import app.db.draft.DraftAnswer
import events.ConversationReadyEvent
import events.GameEvent
import events.OneAnswerEvent
import events.RewardEvent
import events.TwoAnswersEvent
import app.extensions.IntentHelpers
import app.extensions.ResourceUtils
import app.extensions.getIntOrDefault
import app.extensions.getStringOrDefault
import app.extensions.loadImageOrPlaceholder
import app.navigation.NavigationHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.preferences.UserDataStore
import app.preferences.UserPreferencesStore
import app.state.AdPromptManager
import app.state.GlobalState
import app.track.EventTracker
import app.util.MainHandler
import app.util.NotificationUtils
import app.util.TimeFormats
import app.util.UiMessages
import app.util.ViewUtils

/**
 * Fragment that overrides the createBinding, bindViews and onBindingClick hooks of its generic
 * base. It registers itself as the click listener for its clickable views and receives RewardEvent
 * through EventBus.
 */
@AndroidEntryPoint
class ConversationAnswerFragment : Hilt_ConversationAnswerFragment<FragmentConversationAnswerBinding>() {
    /**
     * Latest conversation data, null until one of the two observers fires. Binding, dialog titles
     * and every status computation read it, and computeCardStatus treats null as zero answers.
     */
    private var conversationInfo: ConversationInfoResponse? = null
    /**
     * Draft half of the conversationAndDraftLiveData pair, stored as delivered.
     */
    private var feedbackState: DraftAnswer? = null
    /**
     * Scoped to the host activity, so flags such as showFeedback and the public-answer state are
     * shared with the activity and its other fragments.
     */
    private val viewModel: ConversationViewModel by activityViewModels()
    /**
     * Read once, on first access, from the "a" argument written by newInstance; it falls back to 0
     * when there are no arguments.
     */
    private val contentId: Int by lazy { readContentIdArgument() }
    /**
     * Read once from "key_source"; "none" when arguments are absent or the stored value is null.
     */
    private val source: String by lazy { readSourceArgument() }

    /**
     * Runs only for an AnswersExchangeDialog result with button code 1 and a response equal to
     * Boolean true. Kotlin == is equals here, so a boxed true matches; any other combination is
     * ignored.
     */
    private fun onAnswersExchangeResult(
        tag: String,
        buttonCode: Int,
        response: Any?,
    ) {
        if ("AnswersExchangeDialog" == tag && 1 == buttonCode && java.lang.Boolean.TRUE == response) {
            showAnswerDialog()
        }
    }

    /**
     * Shows the enable-notification prompts only while notifications are off, and only inside
     * containers that are already visible. It returns silently when detached, and onResume calls
     * it so the prompts refresh after the user comes back from settings.
     */
    private fun updateWaitingVisibility() {
        val ctx = context ?: return
        val enabled = NotificationUtils.areNotificationsEnabled(ctx)
        if (binding.layoutCenter.visibility == View.VISIBLE) {
            binding.textInfo.visibility = if (!enabled) View.VISIBLE else View.GONE
        }
        if (binding.layoutShape2.visibility == View.VISIBLE) {
            binding.textActionBack.visibility = if (!enabled) View.VISIBLE else View.GONE
        }
    }

    private fun scrollToBottom() {
        binding.layoutScroll.fullScroll(View.FOCUS_DOWN)
    }

    /**
     * Chooses the layout from the answer count: one answer goes to bindSingleAnswer, and two or
     * more go to bindAnswerPair with only the first two used (three answers still show just
     * list[0] and list[1]). A null or empty list shows the empty state, and a null conversation
     * does nothing. bl is true from the fresh-load observer and false from the draft observer,
     * which selects the animated or the static path.
     */
    fun bindAnswers(fragmentConversationAnswerBinding: FragmentConversationAnswerBinding, bl: Boolean = false) {
        val data = conversationInfo
        if (data != null) {
            val list = data.answers
            if (!list.isNullOrEmpty()) {
                when {
                    list.size == 1 -> {
                        bindSingleAnswer(fragmentConversationAnswerBinding, list[0], bl)
                    }

                    list.size >= 2 -> {
                        val pair = Pair(list[0], list[1])
                        bindAnswerPair(fragmentConversationAnswerBinding, pair, bl)
                    }
                }
            } else {
                showEmptyState(fragmentConversationAnswerBinding)
            }
        }
    }

    /**
     * createTime is in seconds; toLong before multiplying avoids Int overflow (1,700,000,000 ×
     * 1000 = 1,700,000,000,000 ms, far beyond Int range). A null time uses the current clock. The
     * text is a fixed string resource, not the answer body.
     */
    fun bindReceiveRobotAnswer(view: ConversationAnswerReceiveRobotView, answer: ConversationAnswer) {
        val millis = answer.createTime
            ?.let { it.toLong() * 1000L }
            ?: System.currentTimeMillis()
        val time = TimeFormats.formatDayTimeUpper(millis)
        view.bindMessage(time, ResourceUtils.getStringRes(2132017496))
    }

    /**
     * With animate true the answer starts in its locked state with an empty completion callback;
     * otherwise the content is shown directly.
     */
    fun bindReceiveAnswer(view: ConversationAnswerReceiveView, answer: ConversationAnswer, animate: Boolean) {
        if (animate) {
            view.showLockedAnswer(this, answer) { }
        } else {
            view.showAnswerContent(this, answer)
        }
    }

    /**
     * Same seconds-to-milliseconds conversion as the robot view; a null answer text binds as an
     * empty string.
     */
    fun bindSendAnswer(view: ConversationAnswerSendView, answer: ConversationAnswer) {
        val millis = answer.createTime
            ?.let { it.toLong() * 1000L }
            ?: System.currentTimeMillis()
        val time = TimeFormats.formatDayTimeUpper(millis)
        view.bindAnswer(time, answer.answer ?: "")
    }

    /**
     * Shows only tagOtherLayout, hides the content, see-other, layoutShape2 and waiting views,
     * puts the conversation hint in the name field and tracks status "0".
     */
    fun showEmptyState(fragmentConversationAnswerBinding: FragmentConversationAnswerBinding) {
        ViewUtils.setAllVisibility(View.VISIBLE, fragmentConversationAnswerBinding.tagOtherLayout)
        ViewUtils.setAllVisibility(
            View.GONE,
            fragmentConversationAnswerBinding.layoutContent,
            fragmentConversationAnswerBinding.photoLayout,
            fragmentConversationAnswerBinding.layoutShape2,
        )
        hideWaitingView()
        fragmentConversationAnswerBinding.textUserName.text = this.conversationInfo?.hint ?: ""
        trackEnterConversation("0")
    }

    /**
     * Orders the two answers so the partner's is always the receive view and the current user's
     * the send view. If the first answer's uid differs from the local uid, the receive view goes
     * on top; otherwise the send view does. The lower view gets a 24 dp top margin. It returns
     * early when detached, and old views in layoutShape1 are cleared first so a rebind does not
     * stack duplicates.
     */
    fun bindAnswerPair(
        fragmentConversationAnswerBinding: FragmentConversationAnswerBinding,
        answers: Pair<ConversationAnswer, ConversationAnswer>,
        bl: Boolean,
    ) {
        val parent = activity ?: return
        ViewUtils.setAllVisibility(View.GONE, fragmentConversationAnswerBinding.tagOtherLayout)
        ViewUtils.setAllVisibility(View.VISIBLE, fragmentConversationAnswerBinding.layoutContent)
        ViewUtils.setAllVisibility(
            View.GONE,
            fragmentConversationAnswerBinding.photoLayout,
            fragmentConversationAnswerBinding.layoutShape2,
            fragmentConversationAnswerBinding.layoutShape4,
        )
        hideWaitingView()
        fragmentConversationAnswerBinding.layoutShape1.removeAllViews()
        val sendView = ConversationAnswerSendView(parent)
        val receiveView = ConversationAnswerReceiveView(parent)
        val uid = UserPreferencesStore.getUid()
        if (uid != answers.first.uid) {
            fragmentConversationAnswerBinding.layoutShape1.addView(receiveView, createAnswerLayoutParams())
            fragmentConversationAnswerBinding.layoutShape1.addView(sendView, createAnswerLayoutParams(ResourceUtils.dpToPx(24)))
            // Fresh-load path: the partner answer starts locked and the user's answer slides in.
            // When that slide ends, the receive view runs its unlock, and 200 ms after the unlock
            // completes the both-finished dialog opens.
            if (bl) {
                bindReceiveAnswer(receiveView, answers.first, animate = true)
                bindSendAnswer(sendView, answers.second)
                startRevealAnimation(sendView).addListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(animator: Animator) = Unit

                    override fun onAnimationEnd(animator: Animator) {
                        receiveView.showUnlockView(this@ConversationAnswerFragment) {
                            MainHandler.mainHandler.postDelayed(
                                {
                                    this@ConversationAnswerFragment.showBothFinishDialog()
                                },
                                200L,
                            )
                        }
                    }

                    override fun onAnimationRepeat(animator: Animator) = Unit

                    override fun onAnimationStart(animator: Animator) = Unit
                })
            } else {
                // Static path: both views are hidden with INVISIBLE, not GONE, so they keep their
                // laid-out position. The reveal 100 ms later then animates them from where they
                // will finally sit.
                receiveView.showAnswer(this, answers.first)
                bindSendAnswer(sendView, answers.second)
                sendView.visibility = View.INVISIBLE
                receiveView.visibility = View.INVISIBLE
                fragmentConversationAnswerBinding.layoutShape1.postDelayed(
                    {
                        this.revealSendAndReceivePostponed(sendView, receiveView)
                    },
                    100L,
                )
            }
        } else {
            // The current user wrote the first answer, so the send view goes on top and the
            // partner's answer below it.
            fragmentConversationAnswerBinding.layoutShape1.addView(sendView, createAnswerLayoutParams())
            fragmentConversationAnswerBinding.layoutShape1.addView(receiveView, createAnswerLayoutParams(ResourceUtils.dpToPx(24)))
            bindSendAnswer(sendView, answers.first)
            receiveView.showAnswer(parent, answers.second)
            sendView.visibility = View.INVISIBLE
            receiveView.visibility = View.INVISIBLE
            fragmentConversationAnswerBinding.layoutShape1.postDelayed(
                {
                    this.revealSendAndReceiveAnimated(sendView, receiveView)
                },
                100L,
            )
        }
        // Runs for both orderings: clears this content's feedback record in the view model, then
        // tracks status "3".
        this.markContentRead()
        this.trackEnterConversation("3")
    }

    /**
     * Scrolls first and reveals the containers 100 ms later, so they animate in at the bottom
     * after the scroll has moved there.
     */
    fun scrollAndRevealFeedback() {
        binding.layoutScroll.fullScroll(View.FOCUS_DOWN)
        binding.layoutContent.postDelayed({ revealFinishContainers() }, 100L)
    }

    fun showSeeOtherContainer() {
        binding.photoLayout.visibility = View.VISIBLE
    }

    /**
     * A null uid or a uid other than the local one means only the partner has answered. That shows
     * one locked receive view and tracks status "2". Otherwise it is the user's own answer. When
     * bl marks a fresh submission, it posts TwoAnswersEvent and sets the ever-answered flag once.
     * The see-other container is shown in both cases.
     */
    fun bindSingleAnswer(fragmentConversationAnswerBinding: FragmentConversationAnswerBinding, answer: ConversationAnswer, bl: Boolean) {
        ViewUtils.setAllVisibility(
            View.GONE,
            fragmentConversationAnswerBinding.tagOtherLayout,
            fragmentConversationAnswerBinding.layoutShape4,
        )
        ViewUtils.setAllVisibility(View.VISIBLE, fragmentConversationAnswerBinding.layoutContent)
        fragmentConversationAnswerBinding.layoutShape1.removeAllViews()
        val uid = answer.uid
        if (uid == null || uid != UserPreferencesStore.getUid()) {
            hideWaitingView()
            val itemContext = this.context
            if (itemContext != null) {
                val itemView = ConversationAnswerReceiveView(itemContext)
                fragmentConversationAnswerBinding.layoutShape1.addView(itemView, createAnswerLayoutParams())
                bindReceiveAnswer(itemView, answer, animate = true)
            }
            trackEnterConversation("2")
        } else {
            addSendAnswerView(answer, bl)
            if (bl) {
                EventBus.getDefault().post(TwoAnswersEvent())
                if (!UserDataStore.isConEverAnswered) {
                    UserDataStore.markConEverAnswered()
                }
            }
            this.trackEnterConversation("1")
        }
        showSeeOtherContainer()
    }

    /**
     * Appends the robot reply below the existing views with a 24 dp margin. With reveal it stays
     * INVISIBLE and fades in 100 ms later. Nothing happens when detached.
     */
    fun addReceiveRobotView(answer: ConversationAnswer, reveal: Boolean = false) {
        val ctx = this.context ?: return
        val view = ConversationAnswerReceiveRobotView(ctx)
        this.bindReceiveRobotAnswer(view, answer)
        this.binding.layoutShape1.addView(view, this.createAnswerLayoutParams(ResourceUtils.dpToPx(24)))
        if (reveal) {
            view.visibility = View.INVISIBLE
            this.binding.layoutShape1.postDelayed({ this.revealReceiveRobot(view) }, 100L)
        }
    }

    /**
     * Both branches add the same send view first. Subscribed users then get a robot reply:
     * immediately when not revealing, or after the send reveal ends. Others get the waiting state
     * instead: immediately, or together with the send reveal and the me-finish dialog.
     */
    fun addSendAnswerView(answer: ConversationAnswer, reveal: Boolean) {
        val ctx = this.context ?: return
        if (GlobalState.isSubscribed()) {
            val view = ConversationAnswerSendView(ctx)
            bindSendAnswer(view, answer)
            binding.layoutShape1.addView(view, createAnswerLayoutParams())
            if (reveal) {
                view.visibility = View.INVISIBLE
                this.binding.layoutShape1.postDelayed({ this.revealSendAnswerAnimated(view, answer) }, 100L)
            } else {
                this.addReceiveRobotView(answer)
            }
        } else {
            val view = ConversationAnswerSendView(ctx)
            bindSendAnswer(view, answer)
            binding.layoutShape1.addView(view, createAnswerLayoutParams())
            if (reveal) {
                view.visibility = View.INVISIBLE
                this.binding.layoutShape1.postDelayed({ this.revealSendAndShowWaiting(view) }, 100L)
            } else {
                this.showWaitingState()
            }
        }
    }

    /**
     * Slides the target up from 50 px below its position while fading alpha from 0 to 1 over 500
     * ms. The set is already running when returned; callers attach end listeners in the same
     * main-thread turn to chain the next step.
     */
    fun startRevealAnimation(target: View): AnimatorSet {
        val set = AnimatorSet()
        set.duration = 500L
        val translationY = ObjectAnimator.ofFloat(target, View.TRANSLATION_Y, 50.0f, 0.0f)
        val alpha = ObjectAnimator.ofFloat(target, View.ALPHA, 0.0f, 1.0f)
        set.playTogether(translationY, alpha)
        set.start()
        return set
    }

    /**
     * Fills the partner's display name into three texts; textDate and textActionPlus use the same
     * resource. VIP status shows tagIcon and hides layoutShape5, or the reverse. The notification
     * prompt is re-evaluated last because layoutCenter has just become visible.
     */
    fun showWaitingState() {
        binding.layoutCenter.visibility = View.VISIBLE
        val partnerName = UserPreferencesStore.getPartnerDisplayName()
        this.binding.textCount.text = this.getString(2132017514, partnerName)
        this.binding.textDate.text = this.getString(2132017512, partnerName)
        this.binding.textActionPlus.text = this.getString(2132017512, partnerName)
        this.binding.shapePhoto.loadImageOrPlaceholder()
        this.binding.tagIcon.visibility = if (UserPreferencesStore.isVip()) View.VISIBLE else View.GONE
        this.binding.layoutShape5.visibility = if (UserPreferencesStore.isVip()) View.GONE else View.VISIBLE
        this.updateWaitingVisibility()
    }

    /**
     * Common card parameters: content type from mapper code 1, and the session count as finish
     * times. runCatching drops any tracking exception.
     */
    private fun trackCardClick(status: String) {
        runCatching {
            EventTracker.trackEventWithParams("card_click", arrayMapOf(
                "content_id" to this.contentId.toString(),
                "content_type" to ContentTypeMapper.toContentTypeName(1),
                "content_status" to status,
                "content_finish_times_single" to GlobalState.sessionCount.toString(),
            ))
        }
    }

    /**
     * Skipped until conversation data exists; the status comes from computeCardStatus rather than
     * from a caller.
     */
    private fun trackCardFinish() {
        if (conversationInfo != null) {
            runCatching {
                EventTracker.trackEventWithParams("card_finish", arrayMapOf(
                    "content_id" to this.contentId.toString(),
                    "content_type" to ContentTypeMapper.toContentTypeName(1),
                    "content_status" to computeCardStatus(),
                    "content_finish_times_single" to GlobalState.sessionCount.toString(),
                ))
            }
        }
    }

    /**
     * Posts the public-conversation request, then checks the view model's public list. With no
     * list it shows the no-answers dialog; otherwise it opens the other-written screen. It is
     * reached only through the exchange dialog's confirm result.
     */
    private fun showAnswerDialog() {
        val parent = activity ?: return
        this.viewModel.postConversationPublic()
        if (!this.viewModel.hasPublicList()) {
            ConversationNoAnswersDialog.show(this.parentFragmentManager, this.contentId)
            return
        }
        ConversationOtherWrittenActivity.start(parent, this.contentId, this.viewModel.getContentTitleOrEmpty())
    }

    private fun trackCardResultShow(status: String) {
        runCatching {
            EventTracker.trackEventWithParams("card_result_show", arrayMapOf(
                "content_id" to this.contentId.toString(),
                "content_type" to ContentTypeMapper.toContentTypeName(1),
                "content_status" to status,
                "content_finish_times_single" to GlobalState.sessionCount.toString(),
            ))
        }
    }

    /**
     * The nudge_type is "nudge" for VIP users and "premium" otherwise, matching the branch
     * openChatOrNudge takes.
     */
    private fun trackNudgeClick() {
        runCatching {
            val nudgeType = if (UserPreferencesStore.isVip()) "nudge" else "premium"
            EventTracker.trackEventWithParams("conv_click_nudge", arrayMapOf(
                "content_type" to "question",
                "content_id" to this.contentId.toString(),
                "nudge_type" to nudgeType,
            ))
        }
    }

    /**
     * Closes the host only when it is a ConversationActivity; other hosts are left open.
     */
    private fun finishConversationActivity() {
        val parent = activity
        if (parent is ConversationActivity) {
            parent.finishWithNavigation()
        }
    }

    /**
     * Status codes: "3" for two or more answers, "1" when the single answer has the local uid, "2"
     * when it has another or a null uid, and "0" for none or no data. Example: one answer with uid
     * null gives "2", the same code bindSingleAnswer tracks for that case.
     */
    private fun computeCardStatus(): String {
        val list = conversationInfo
        val answers: List<ConversationAnswer> = list?.answers
            ?: ArrayList<ConversationAnswer>()
        val size = answers.size
        if (size >= 2) {
            return "3"
        }
        if (size >= 1) {
            val uid = answers[0].uid
            return if (uid != null && uid == UserPreferencesStore.getUid()) "1" else "2"
        }
        return "0"
    }

    private fun trackEnableNotificationClick() {
        runCatching {
            EventTracker.trackEventWithParams("click_enable_notification", arrayMapOf("scene" to "question"))
        }
    }

    private fun readContentIdArgument(): Int {
        val args = this.arguments
        if (args != null) {
            return args.getIntOrDefault("a", 0)
        }
        return 0
    }

    /**
     * The null check covers getStringOrDefault returning null, which happens when newInstance
     * stored a null source.
     */
    private fun readSourceArgument(): String {
        val args = this.arguments
        if (args != null) {
            val value = args.getStringOrDefault("key_source", "none")
            if (value != null) {
                return value
            }
        }
        return "none"
    }

    /**
     * Every entry sends conv_enter_conversation and card_click. card_result_show is added only for
     * "1" and "3", the states in which the user's own answer is on screen.
     */
    private fun trackEnterConversation(status: String) {
        runCatching {
            EventTracker.trackEventWithParams("conv_enter_conversation", arrayMapOf(
                "content_status" to status,
                "content_id" to this.contentId.toString(),
                "last_page" to this.source,
            ))
        }
        this.trackCardClick(status)
        if ("1" == status || "3" == status) {
            this.trackCardResultShow(status)
        }
    }

    /**
     * Posts GameEvent only while attached to an activity.
     */
    private fun postGameMeEvent() {
        if (this.activity != null) {
            EventBus.getDefault().post(GameEvent())
        }
    }

    private fun hideLoading() {
        binding.shapeProgress.visibility = View.GONE
    }

    fun hideWaitingView() {
        binding.layoutCenter.visibility = View.GONE
    }

    private fun noopSetup() = Unit

    /**
     * Registered in onCreate with the fragment as lifecycle owner. The draft pair binds statically
     * (bl false). A fresh conversation hides the loader, binds with animation, posts answer-count
     * events and reports completion, in that order. A feedback result true hides the card and
     * shows a success toast; false shows a different toast.
     */
    private fun observeViewModel() {
        this.viewModel.conversationAndDraftLiveData.observe(this) { response ->
            if (response != null) {
                this.conversationInfo = response.first
                this.feedbackState = response.second
                this.bindAnswers(binding)
            }
        }
        this.viewModel.conversationInfoLiveData.observe(this) { response ->
            if (response != null) {
                this.hideLoading()
                this.conversationInfo = response
                this.bindAnswers(binding, true)
                this.postAnswerCountEvent()
                this.reportContentFinished()
            }
        }
        this.viewModel.feedbackResultLiveData.observe(this) { response ->
            if (response) {
                this.hideFeedbackCard()
                UiMessages.showToastResId(2132018445)
            } else {
                UiMessages.showToastResId(2132018431)
            }
        }
    }

    /**
     * One runCatching covers all four calls, so an exception in an earlier one skips the rest,
     * including the card_finish event.
     */
    fun reportContentFinished() {
        runCatching {
            AnalyticsEvents.onProgress(this.contentId)
            AdPromptManager.markFirstPrompt()
            AdPromptManager.onActionCompleted(1, this.contentId)
            this.trackCardFinish()
        }
    }

    /**
     * Resets the feel-about widget before hiding its container, so a later reveal starts from a
     * blank state.
     */
    fun hideFeedbackCard() {
        runCatching {
            this.binding.feelAboutLayout.reset()
            this.binding.layoutShape4.visibility = View.GONE
        }
    }

    /**
     * Null input is ignored. Feedback is built with type code 1, and a like is tracked as a click
     * while anything else is tracked as a submit carrying the reason string.
     */
    fun submitContentFeedback(feelAboutInfo: ContentFeelAboutInfo?) {
        if (feelAboutInfo == null) return
        val feedback = ContentFeedbackInfo(1, this.contentId, feelAboutInfo.state, feelAboutInfo.toReasonStr())
        this.viewModel.postFeedbackInfo(feedback)
        if (feelAboutInfo.isLike()) {
            this.trackFeedbackClick("like")
        } else {
            this.trackFeedbackSubmit(feelAboutInfo.toReasonStr())
        }
    }

    fun trackFeedbackClick(clickDetail: String) {
        runCatching {
            EventTracker.trackEventWithParams("click_content_feedback", arrayMapOf(
                "click_detail" to clickDetail,
                "trigger_scene" to "question",
                "content_id" to this.contentId.toString(),
            ))
        }
    }

    fun trackFeedbackSubmit(reason: String) {
        runCatching {
            EventTracker.trackEventWithParams("click_content_feedback_submit", arrayMapOf(
                "content_type" to "question",
                "content_id" to this.contentId.toString(),
                "reason" to reason,
            ))
        }
    }

    fun trackSeeOtherClick() {
        runCatching {
            EventTracker.trackEventWithParam("click_see_other", "content_id", this.contentId.toString())
        }
    }

    /**
     * Delegates to the view model's deleteFeedback for this content id.
     */
    fun markContentRead() {
        viewModel.deleteFeedback(contentId)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentConversationAnswerBinding {
        return FragmentConversationAnswerBinding.inflate(inflater, container, false)
    }

    /**
     * Opts in to EventBus delivery, which onGameMeFinishEvent depends on.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * The plain views all route to onBindingClick; the feel-about widget reports through its own
     * callback with a like flag and details.
     */
    fun bindClickListeners(fragmentConversationAnswerBinding: FragmentConversationAnswerBinding) {
        fragmentConversationAnswerBinding.textTitle.setOnClickListener(this)
        fragmentConversationAnswerBinding.textDate.setOnClickListener(this)
        fragmentConversationAnswerBinding.layoutShape5.setOnClickListener(this)
        fragmentConversationAnswerBinding.textInfo.setOnClickListener(this)
        fragmentConversationAnswerBinding.textActionBack.setOnClickListener(this)
        fragmentConversationAnswerBinding.tagBadgeIcon.setOnClickListener(this)
        fragmentConversationAnswerBinding.photoLayout.setOnClickListener(this)
        fragmentConversationAnswerBinding.feelAboutLayout.setCallBack { like, feel ->
            this.onFeedbackFeelAbout(fragmentConversationAnswerBinding, like, feel)
        }
    }

    /**
     * A dislike is only tracked here, and the screen scrolls to the bottom after 300 ms. A like
     * submits the feedback at once.
     */
    private fun onFeedbackFeelAbout(
        fragmentConversationAnswerBinding: FragmentConversationAnswerBinding,
        like: Boolean,
        feel: ContentFeelAboutInfo?,
    ) {
        if (!like) {
            trackFeedbackClick("dislike")
            fragmentConversationAnswerBinding.layoutContent.postDelayed({ this.scrollToBottom() }, 300L)
        } else {
            submitContentFeedback(feel)
        }
    }

    /**
     * Observers and the ResponseCache callback are registered before any view exists, so results
     * arriving early still reach the fragment.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        noopSetup()
        observeViewModel()
        registerAnswersExchangeListener()
    }

    /**
     * Removes the exchange-dialog callback so ResponseCache no longer calls into this destroyed
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        ResponseCache.removeCallback("AnswersExchangeDialog")
    }

    /**
     * A reward event on the main thread closes a ConversationActivity host.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameMeFinishEvent(event: RewardEvent) {
        this.finishConversationActivity()
    }

    override fun onResume() {
        super.onResume()
        this.updateWaitingVisibility()
    }

    /**
     * -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; the optional top margin spaces
     * stacked answers.
     */
    fun createAnswerLayoutParams(topMargin: Int = 0): LinearLayout.LayoutParams {
        val params = LinearLayout.LayoutParams(-1, -2)
        params.topMargin = topMargin
        return params
    }

    /**
     * Routes clicks: textTitle posts GameEvent; textDate and layoutShape5 open chat or premium;
     * the notification prompts request permission. See-other is gated in three steps. Without the
     * user's own public answer it shows the exchange dialog, whose confirm leads to
     * showAnswerDialog. An empty public list shows the no-answers dialog. Otherwise it opens the
     * list screen.
     */
    override fun FragmentConversationAnswerBinding.onBindingClick(view: View?) {
        if (view == textTitle) {
            postGameMeEvent()
            return
        }
        if (view == textDate || view == layoutShape5) {
            openChatOrNudge()
            return
        }
        if (view == textInfo || view == textActionBack) {
            IntentHelpers.requestNotificationPermission(this@ConversationAnswerFragment)
            trackEnableNotificationClick()
            return
        }
        if (view == tagBadgeIcon || view == photoLayout) {
            trackSeeOtherClick()
            if (!viewModel.getHasPublicAnswer()) {
                AnswersExchangeDialog.show(parentFragmentManager, contentId)
                return
            }
            if (!viewModel.hasPublicList()) {
                ConversationNoAnswersDialog.show(parentFragmentManager, contentId)
                return
            }
            val parent = activity
            if (parent != null) {
                ConversationOtherWrittenActivity.start(parent, contentId, viewModel.getContentTitleOrEmpty())
            }
        }
    }

    override fun bindViews(binding: FragmentConversationAnswerBinding) {
        bindClickListeners(binding)
        noopSetup()
    }

    /**
     * Ties the exchange dialog's result, keyed by its tag, to onAnswersExchangeResult; onDestroy
     * removes it.
     */
    private fun registerAnswersExchangeListener() {
        ResponseCache.putCallback("AnswersExchangeDialog") { tag, buttonCode, response ->
            this.onAnswersExchangeResult(tag, buttonCode, response)
        }
    }

    /**
     * The callback is registered before the dialog is shown and removes itself after any button,
     * so it runs once. Only button 1 scrolls and reveals the feedback containers.
     */
    private fun showBothFinishDialog() {
        ResponseCache.putCallback("ConversationBothFinishDialog") { _, buttonCode, _ ->
            if (1 == buttonCode) {
                scrollAndRevealFeedback()
            }
            ResponseCache.removeCallback("ConversationBothFinishDialog")
        }
        ConversationBothFinishDialog.show(
            this.parentFragmentManager,
            this.contentId,
            this.conversationInfo?.title,
            this.conversationInfo?.image,
        )
    }

    /**
     * Both views become visible and slide in together. Only the receive view's end listener
     * continues the chain: unlock, then scroll and reveal the finish containers.
     */
    private fun revealSendAndReceiveAnimated(view: ConversationAnswerSendView, view1: ConversationAnswerReceiveView) {
        view.visibility = View.VISIBLE
        view1.visibility = View.VISIBLE
        this.startRevealAnimation(view)
        this.startRevealAnimation(view1).addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animator: Animator) = Unit

            override fun onAnimationEnd(animator: Animator) {
                view1.startUnlock { this@ConversationAnswerFragment.scrollAndRevealFeedback() }
            }

            override fun onAnimationRepeat(animator: Animator) = Unit

            override fun onAnimationStart(animator: Animator) = Unit
        })
    }

    /**
     * Runs the same visible, slide, unlock and reveal sequence as revealSendAndReceiveAnimated.
     */
    private fun revealSendAndReceivePostponed(view: ConversationAnswerSendView, view1: ConversationAnswerReceiveView) {
        view.visibility = View.VISIBLE
        view1.visibility = View.VISIBLE
        startRevealAnimation(view)
        startRevealAnimation(view1).addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animator: Animator) = Unit
            override fun onAnimationEnd(animator: Animator) {
                view1.startUnlock { this@ConversationAnswerFragment.scrollAndRevealFeedback() }
            }

            override fun onAnimationRepeat(animator: Animator) = Unit
            override fun onAnimationStart(animator: Animator) = Unit
        })
    }

    /**
     * The robot reply is added only after the send view's slide ends, and it has its own 100 ms
     * delayed reveal, so the two appear one after the other.
     */
    private fun revealSendAnswerAnimated(sendView: ConversationAnswerSendView, answer: ConversationAnswer) {
        sendView.visibility = View.VISIBLE
        this.startRevealAnimation(sendView).addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animator: Animator) = Unit
            override fun onAnimationEnd(animator: Animator) {
                this@ConversationAnswerFragment.addReceiveRobotView(answer, reveal = true)
            }

            override fun onAnimationRepeat(animator: Animator) = Unit
            override fun onAnimationStart(animator: Animator) = Unit
        })
    }

    private fun revealReceiveRobot(view: ConversationAnswerReceiveRobotView) {
        view.visibility = View.VISIBLE
        this.startRevealAnimation(view)
    }

    /**
     * The slide is started but not awaited. The waiting state and the me-finish dialog appear
     * while the send view is still animating.
     */
    private fun revealSendAndShowWaiting(view: ConversationAnswerSendView) {
        view.visibility = View.VISIBLE
        this.startRevealAnimation(view)
        showWaitingState()
        ConversationMeFinishDialog.show(parentFragmentManager, contentId, conversationInfo?.title, conversationInfo?.image)
    }

    /**
     * All three containers are made visible first, then layoutShape4 is set back to GONE unless
     * the view model's showFeedback flag is set. The reveal still runs on layoutShape4 either way.
     * The notification prompts are updated last because layoutShape2 is now visible.
     */
    private fun revealFinishContainers() {
        ViewUtils.setAllVisibility(
            View.VISIBLE,
            this.binding.photoLayout,
            this.binding.layoutShape2,
            this.binding.layoutShape4,
        )
        this.binding.layoutShape4.visibility = if (!this.viewModel.showFeedback) View.GONE else View.VISIBLE
        this.startRevealAnimation(this.binding.photoLayout)
        this.startRevealAnimation(this.binding.layoutShape2)
        this.startRevealAnimation(this.binding.layoutShape4)
        this.updateWaitingVisibility()
    }

    /**
     * VIP users open chat with a conversation card when contentId is positive; for 0 or negative
     * ids the card is null. Others go to the premium screen with source "nudge". In both cases a
     * ConversationActivity host is finished before the click is tracked.
     */
    private fun openChatOrNudge() {
        val parent = this.activity
        if (parent != null) {
            if (UserPreferencesStore.isVip()) {
                val cardMessage = if (contentId > 0) {
                    CardMessage.CREATOR.conversationCard(
                        contentId,
                        conversationInfo?.title ?: "",
                        conversationInfo?.image ?: "",
                    )
                } else {
                    null
                }
                ChatActivity.start(parent, cardMessage)
            } else {
                NavigationHelper.navigateToPremium(parent, "nudge")
            }
            if (parent is ConversationActivity) {
                parent.finishWithNavigation()
            }
            this.trackNudgeClick()
        }
    }

    /**
     * Exactly one answer posts OneAnswerEvent and exactly two post ConversationReadyEvent. Zero, a
     * missing list, or more than two post nothing, even though bindAnswers shows a pair for three.
     */
    fun postAnswerCountEvent() {
        val response = this.conversationInfo ?: return
        val size = response.answers?.size ?: 0
        if (size == 1) {
            EventBus.getDefault().post(OneAnswerEvent(response))
        } else if (size == 2) {
            EventBus.getDefault().post(ConversationReadyEvent(response))
        }
    }

    companion object {
        /**
         * Stores the id under "a" and the source under "key_source", the keys the lazy readers
         * use. A null source is read back as "none".
         */
        fun newInstance(argVID: Int, source: String?): ConversationAnswerFragment {
            val conversationAnswerFragment = ConversationAnswerFragment()
            val bundle = Bundle()
            bundle.putInt("a", argVID)
            bundle.putString("key_source", source)
            conversationAnswerFragment.arguments = bundle
            return conversationAnswerFragment
        }
    }
}
