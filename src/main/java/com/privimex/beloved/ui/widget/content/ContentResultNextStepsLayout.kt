/*
 * Shows the next-steps panel under a content result and decides what tapping it does. Both depend
 * on the ContentInfoResponse given to setData and on the subscription and VIP flags. setData picks
 * one of three states: waiting for partner when subscribed, both finished when the info says so,
 * and otherwise me finished with a nudge prompt. A tap on secondContentLayout follows the same
 * branching. Subscribed users go to partner binding, a both-finished result posts a GameEvent on
 * the EventBus, and otherwise VIP users open chat with a content card while others go to the
 * premium screen. Before setData, contentInfo is null, so taps take the not-finished branch.
 */
package com.privimex.beloved.ui.widget.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.collection.arrayMapOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.billing.ContentTypeMapper
import app.extensions.ResourceUtils
import app.extensions.loadImageOrPlaceholder
import app.navigation.NavigationHelper
import app.preferences.UserPreferencesStore
import app.state.GlobalState
import app.track.EventTracker
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.content.ContentInfoResponse
import com.privimex.beloved.databinding.LayoutContentResultNextStepsBinding
import com.privimex.beloved.extension.getFragmentActivity
import com.privimex.beloved.extension.getSafeContext
import com.privimex.beloved.feature.chat.ChatActivity
import com.privimex.beloved.feature.chat.message.CardMessage
import events.GameEvent
import org.greenrobot.eventbus.EventBus

class ContentResultNextStepsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private lateinit var binding: LayoutContentResultNextStepsBinding

    private var contentInfo: ContentInfoResponse? = null
    /**
     * Shadows View.context; it is captured once in init and may be null, in which case
     * showMeFinished changes nothing.
     */
    private var context: Context? = null

    init {
        binding = LayoutContentResultNextStepsBinding.inflate(LayoutInflater.from(context), this,true)
        this.context = getSafeContext()
        binding.secondContentLayout.setOnClickListener { v -> onContentClick(v) }
        binding.firstImageView.loadImageOrPlaceholder()
    }

    // 点击内容布局
    private fun onContentClick(view: View) {
        view.getFragmentActivity()?.let { activity ->
            handleInvite(activity)
        }
    }

    private fun trackNudgeClick() {
        runCatching {

            // nudge_type is nudge for VIP users and premium otherwise, matching the screen
            // openChatOrNudge opens.
            val nudgeType = if(UserPreferencesStore.isVip()) "nudge" else "premium"
            val contentType = contentInfo?.contentType
            val contentId = contentInfo?.contentId
            // A missing id is sent as "0"; the type name comes from ContentTypeMapper, which may
            // be given a null type.
            val params = arrayMapOf(
                "content_type" to ContentTypeMapper.toContentTypeName(contentType),
                "content_id" to (contentId ?: 0).toString(),
                "nudge_type" to nudgeType
            )
            EventTracker.trackEventWithParams("exc_click_nudge", params)
        }
    }

    // 处理Invite 操作
    private fun handleInvite(activity: FragmentActivity) {
        if (GlobalState.isSubscribed()) {
            // Only types 4 and 2 get a named scene; a type of 3 or a null type, for example, is
            // sent as none.
            val triggerScene = when(contentInfo?.contentType){
                4 -> "quiz_result"
                2 -> "game_result"
                else -> "none"
            }
            runCatching {
                EventTracker.trackEventWithParam("single_click_invite_partner","trigger_scene",triggerScene)

            }
            NavigationHelper.openBindOld(activity)
        } else {
            // The == true check treats a null contentInfo or a null flag as not finished.
            if (contentInfo?.isBothFinish == true) {
                EventBus.getDefault().post(GameEvent())
            } else {
                openChatOrNudge(activity)
            }
        }


    }

     /**
      * Tracks the nudge click first, then branches on VIP.
      */
     fun openChatOrNudge(activity: FragmentActivity){

        trackNudgeClick()

        if(UserPreferencesStore.isVip()) {
           // The card type follows contentType: 2 gives a game card, 4 a quiz, 5 an exercise, and
           // anything else, null included, a conversation card. A null id becomes 0. If
           // contentInfo is null, the message is null and chat opens with it.
           val message = contentInfo?.run {
                 when(contentType){
                     2 ->{
                         CardMessage.CREATOR.gameCard(contentId ?: 0, title, image)
                     }
                     4 ->{
                         CardMessage.CREATOR.quizCard(contentId ?: 0, title, image)
                     }
                     5 ->{
                         CardMessage.CREATOR.exerciseCard(contentId ?: 0, title, image)
                     }
                     else -> {
                         CardMessage.CREATOR.conversationCard(contentId ?: 0, title, image)
                     }
                 }
             }
           ChatActivity.start(activity,message)
        }else {
            NavigationHelper.navigateToPremium(activity, "nudge")
        }
    }

    fun setData(info: ContentInfoResponse?) {
        // Stored before branching, so later taps and tracking use the same info.
        contentInfo = info
        // The subscription check wins over isBothFinish, in the same order as in handleInvite.
        if (GlobalState.isSubscribed()) {
            showWaitingForPartner()
        } else {
            if (contentInfo?.isBothFinish == true) {
                showBothFinished()
            } else {
                showMeFinished()
            }
        }
    }


    // 显示等待对方加入
    private fun showWaitingForPartner() {
       // Hides firstContentLayout and changes only the icon and text that sit beside the shape
       // layout.
       binding.run {
           secondShapeLayout.setVisibility(View.VISIBLE)
           firstContentLayout.setVisibility(View.GONE)
           firstIconView.setImageResource(R.drawable.ic_pending_hourglass)
           secondTextView.text = ResourceUtils.getString(R.string.before_finish)
       }
    }

    // 显示自己完成
    private fun showMeFinished() {
       // Returns without changing any view when no context was captured at init.
       val currentContext = context ?: return
       binding.run {
           secondShapeLayout.setVisibility(View.GONE)
           firstContentLayout.setVisibility(View.VISIBLE)
           firstIconView.setImageResource(R.drawable.ic_pending_hourglass)
           secondTextView.text = ResourceUtils.getString(R.string.before_finish)
           // Shows the nudge row and hides group, the reverse of showBothFinished.
           nudgeWaitingLayout.setVisibility(View.VISIBLE)
           group.setVisibility(View.GONE)
           secondIconView.setImageResource(R.drawable.ic_encourager_white)
           fourthTextView.text = ResourceUtils.getString(R.string.nudge_partner)
           // 填充动态文本
           val partnerName = UserPreferencesStore.getPartnerDisplayName()
           thirdTextView.text = currentContext.getString(R.string.waiting_for_partner, partnerName)
       }
    }

    // 显示双方都完成
    private fun showBothFinished() {
       // Switches to the success icon, hides the nudge row and shows group with the next-steps
       // text.
       binding.run {
           secondShapeLayout.setVisibility(View.GONE)
           firstContentLayout.setVisibility(View.VISIBLE)
           firstIconView.setImageResource(R.drawable.ic_result_success)
           secondTextView.text = ResourceUtils.getString(R.string.both_finished)
           nudgeWaitingLayout.setVisibility(View.GONE)
           group.setVisibility(View.VISIBLE)
           secondIconView.setImageResource(R.drawable.ic_unseal_outline)
           fourthTextView.text = ResourceUtils.getString(R.string.login_google)
           thirdTextView.text = ResourceUtils.getString(R.string.next_steps_questions)
       }
    }
}
