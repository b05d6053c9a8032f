/*
 * Drives the next-step card shown under an exercise result, picking its look and tap action from
 * subscription state and whether both partners answered. setData stores the exercise, computes
 * bothAnswered and switches to one of three view states. The tap on binding.util reads the same
 * GlobalState.isSubscribed flag and the stored bothAnswered to decide between inviting a partner,
 * opening chat, or nudging and finishing the activity. Call setData before the user can tap; until
 * then bothAnswered is false and exerciseInfo is null.
 */
package com.privimex.beloved.ui.widget.expert

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.collection.arrayMapOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.privimex.beloved.R
import com.privimex.beloved.bean.exercise.hasAnswer
import com.privimex.beloved.bean.response.exercise.ExerciseInfoResponse
import com.privimex.beloved.databinding.LayoutExerciseNextStepsBinding
import com.privimex.beloved.extension.getFragmentActivity
import com.privimex.beloved.extension.getSafeContext
import com.privimex.beloved.feature.chat.ChatActivity
import events.GameEvent
import app.extensions.ResourceUtils
import app.extensions.loadImageOrPlaceholder
import org.greenrobot.eventbus.EventBus
import app.navigation.NavigationHelper
import app.preferences.UserPreferencesStore
import app.state.GlobalState
import app.track.EventTracker

class ExerciseNextStepsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = LayoutExerciseNextStepsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set only in setData; a tap before setData on an unsubscribed account falls through to
     * exitWithNudge.
     */
    private var bothAnswered = false
    private var exerciseInfo: ExerciseInfoResponse? = null
    /**
     * Captured once at construction; showMeFinishedState updates its views only when this is
     * non-null.
     */
    private var context: Context? = getSafeContext()

    init {
        binding.util.setOnClickListener {
            it.getFragmentActivity()?.let { activity -> performNextStep(activity) }
        }

        binding.avatar.loadImageOrPlaceholder()
    }

    /**
     * Mirrors the branching in setData, so each tap matches the state on screen as long as the
     * subscription flag has not changed in between. Example: unsubscribed, my answers present,
     * partner's empty, so bothAnswered is false and the tap goes to exitWithNudge.
     */
    private fun performNextStep(activity: FragmentActivity) {         
        if (GlobalState.isSubscribed()) {
            kotlin.runCatching {
                // Wrapped in runCatching so a tracking failure cannot block navigation.
                EventTracker.trackEventWithParam("single_click_invite_partner", "trigger_scene", "exercise_result")
            }
            NavigationHelper.openBindOld(activity)
        } else {
            if (bothAnswered) {
                ChatActivity.start(activity)
            } else {
                exitWithNudge(activity)
            }
        }
    }

    /**
     * Tracking runs first, while the activity is still alive. VIP users get a GameEvent on the
     * default EventBus, others the premium screen. Either way the hosting activity is finished.
     */
    private fun exitWithNudge(activity: FragmentActivity) {
        trackNudgeClick()
        if (UserPreferencesStore.isVip()) {
            EventBus.getDefault().post(GameEvent())
        } else {
            NavigationHelper.navigateToPremium(activity, "nudge")
        }
        activity.finish()
    }

    /**
     * Both answered: the nudge row is hidden, the group is shown and the call to action reads as
     * chat.
     */
    private fun showBothFinishedState() {
        binding.typeShape.visibility = View.GONE
        binding.tipLayout.visibility = View.VISIBLE
        binding.nudgeLayout.visibility = View.GONE
        binding.group.visibility = View.VISIBLE
        binding.actionShape.setBackgroundResource(R.drawable.bg_chat_ask_server_paid)
        binding.icon.setBackgroundResource(R.drawable.ic_glasses_like)
        binding.actionName.text = ResourceUtils.getString(R.string.exp_cta_chat_now)
    }

    private fun showMeFinishedState() {
        context?.let { context ->
            binding.typeShape.visibility = View.GONE
            binding.tipLayout.visibility = View.VISIBLE
            binding.nudgeLayout.visibility = View.VISIBLE
            binding.group.visibility = View.GONE
            binding.actionShape.setBackgroundResource(R.drawable.bg_chat_ask_server)
            binding.icon.setBackgroundResource(R.drawable.ic_dialog_flying)
            binding.actionName.text = context.getString(R.string.exp_cta_ask_partner, UserPreferencesStore.getPartnerDisplayName())
        }        
    }

    /**
     * Touches only typeShape and tipLayout, leaving the other views as the layout inflated them.
     */
    private fun showWithPartnerContent() {
        binding.typeShape.visibility = View.VISIBLE
        binding.tipLayout.visibility = View.GONE
    }

    private fun trackNudgeClick() {
        kotlin.runCatching {
            // Uses the same isVip test as exitWithNudge, so the logged type matches the branch
            // taken.
            val nudgeType = if (UserPreferencesStore.isVip()) {
                "nudge"
            } else {
                "premium"
            }
            // Falls back to 0 when setData has not run or the response has no exercise.
            val contentId = exerciseInfo?.exercise?.id ?: 0
            val params = arrayMapOf(
                "content_type" to "exercise",
                "content_id" to contentId.toString(),
                "nudge_type" to nudgeType
            )
            EventTracker.trackEventWithParams("exc_click_nudge", params)
        }
    }

    fun setData(exerciseInfo: ExerciseInfoResponse) {
        this.exerciseInfo = exerciseInfo
        val meData = exerciseInfo.meAnswers
        val partnerData = exerciseInfo.partnerAnswers        
        // True only when both answer sets report an answer.
        bothAnswered = meData.hasAnswer() && partnerData.hasAnswer()

        if (GlobalState.isSubscribed()) {
            showWithPartnerContent()
        } else {
            if (bothAnswered) {
                showBothFinishedState()
            } else {
                showMeFinishedState()
            }
        }
    }
}
