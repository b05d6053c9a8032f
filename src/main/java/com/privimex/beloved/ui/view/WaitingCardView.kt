/*
 * Renders an interactive card and turns a tap into navigation plus analytics. A click runs
 * handleCardClick, which needs waitingCard to be assigned and picks openGame, openQuiz or
 * openQuestion by content type. It then reports the click with labels derived from the card's
 * interactive and content types. Each open method first finds the hosting FragmentActivity. On the
 * call-to-action path it sends subscribed users to partner binding and starts a card-seeded chat
 * for everyone else, while the plain path opens the content's own screen.
 */
package com.privimex.beloved.ui.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.collection.arrayMapOf
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.ImageViewExtensions
import app.navigation.NavigationHelper
import app.preferences.UserPreferencesStore
import app.state.GlobalState
import app.track.EventTracker
import com.privimex.beloved.bean.WaitingCard
import com.privimex.beloved.databinding.ViewWaitingCardBinding
import com.privimex.beloved.extension.getFragmentActivity
import com.privimex.beloved.feature.chat.ChatActivity
import com.privimex.beloved.feature.chat.message.CardMessage

/**
 * 需要交互的卡片
 */
class WaitingCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewWaitingCardBinding = ViewWaitingCardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 获取ViewBinding实例
     */
    val mViewBinding: ViewWaitingCardBinding
        get() = binding

    /**
     * Must be assigned before any click has an effect; the open methods read it directly and throw
     * if called while it is unassigned.
     */
    lateinit var waitingCard: WaitingCard

    init {
        // Taps on the whole card go down the non call-to-action path.
        this.setOnClickListener { handleCardClick(false) }
        ImageViewExtensions.loadImageOrPlaceholder(binding.iconImage)
    }

    private fun handleCardClick(isCta: Boolean) {
        if (!::waitingCard.isInitialized) return

        //处理卡片跳转
        when {
            // Navigation happens before any event is sent. Content type 2 is a game and 4 a quiz,
            // while every other value, including unknown ones, is handled as a question.
            waitingCard.contentType == 2 -> openGame(isCta)
            waitingCard.contentType == 4 -> openQuiz(isCta)
            else -> openQuestion(isCta)
        }

        //上报卡片点击事件
        val cardState = when (waitingCard.interactiveType) {
            1 -> "waiting_myself"
            2 -> "waiting_other"
            3 -> "read_response"
            else -> ""
        }

        // Content type 3 or any unmapped value yields empty strings for both the content_type
        // label and the nudge event name; for example 4 gives ("quiz", "qz_click_nudge").
        val (cardType, nudgePurchaseEvent) = when (waitingCard.contentType) {
            1 -> "question" to "conv_click_nudge"
            2 -> "game" to "game_click_nudge"
            4 -> "quiz" to "qz_click_nudge"
            else -> "" to ""
        }

        //上报卡片点击
        val bundle = Bundle()
        bundle.putString("card_status", cardState)
        bundle.putString("content_type", cardType)
        // Sent for every click regardless of the call-to-action flag, ahead of the more specific
        // event below.
        EventTracker.trackEvent("click_interactive_card", bundle)

        if (isCta) {
            //引导点击上报
            val upgradeType = if (UserPreferencesStore.isVip()) "nudge" else "premium"

            // Call-to-action clicks report the nudge event chosen above together with the upgrade
            // type; a null card id is sent as "0".
            EventTracker.trackEventWithParams(
                nudgePurchaseEvent,
                arrayMapOf(
                    "card_status" to cardState,
                    "content_type" to cardType,
                    "content_id" to (waitingCard.id ?: 0).toString(),
                    "nudge_type" to upgradeType
                )
            )
        } else {
            //点击卡片上报
            EventTracker.trackEventWithParams(
                "today_click_interactive_card",
                arrayMapOf(
                    "card_status" to cardState,
                    "content_type" to cardType,
                    "content_id" to (waitingCard.id ?: 0).toString()
                )
            )
        }
    }

    fun invitePartner(activity: Activity) {
        //上报点击邀请Partner事件
        runCatching {
            // Wrapped in runCatching so a failure while tracking cannot stop the navigation to the
            // partner binding screen.
            EventTracker.trackEventWithParam(
                "single_click_invite_partner", "trigger_scene", "today_waiting_card"
            )
        }

        NavigationHelper.openBindOld(activity)
    }

    /**
     * 处理点击事件
     *
     * @param isCta 是否点击directCta
     */
    fun openQuestion(isCta: Boolean) {
        // Without a hosting FragmentActivity the tap does nothing.
        val fragmentActivity = getFragmentActivity() ?: return

        if (isCta) {

            // Subscribed users on the call-to-action path go to partner binding instead of any
            // chat, and the method ends there.
            if (GlobalState.isSubscribed()) {
                invitePartner(fragmentActivity)

                return
            }

            // Only VIP users start a chat that carries the conversation card. Others open the chat
            // without one.
            if (UserPreferencesStore.isVip()) {
                ChatActivity.start(fragmentActivity, CardMessage.conversationCard(waitingCard.id ?: 0, waitingCard.content, waitingCard.backgroundUrl))
            } else {
                NavigationHelper.openChat(fragmentActivity)
            }
        } else {

            // Plain taps open the conversation screen for this card id, passing a null id as 0 and
            // "interactive_card" as the entry source.
            NavigationHelper.openConversation(fragmentActivity, waitingCard.id ?: 0, "interactive_card")
        }
    }

    fun openGame(isCta: Boolean) {
        val fragmentActivity = getFragmentActivity() ?: return

        // Mirrors the branching in openQuestion, except that non-subscribed call-to-action users
        // always get a chat seeded with a game card, with no VIP check.
        if (isCta) {

            if (GlobalState.isSubscribed()) {
                invitePartner(fragmentActivity)

                return
            }

            // 将游戏变成一个特殊问题，直接发起对话
            ChatActivity.start(
                fragmentActivity, CardMessage.gameCard(waitingCard.id ?: 0, waitingCard.content, waitingCard.backgroundUrl)
            )
        } else {

            NavigationHelper.openGame(fragmentActivity, waitingCard.id ?: 0, "interactive_card")
        }
    }

    fun openQuiz(isCta: Boolean) {
        val fragmentActivity = getFragmentActivity() ?: return

        // Same flow as openGame, using a quiz card for the chat and the quiz screen for plain
        // taps.
        if (isCta) {

            if (GlobalState.isSubscribed()) {
                invitePartner(fragmentActivity)

                return
            }

            // 将quiz变成一个特殊问题，直接发起对话
            ChatActivity.start(
                fragmentActivity, CardMessage.quizCard(waitingCard.id ?: 0, waitingCard.content, waitingCard.backgroundUrl)
            )
        } else {

            NavigationHelper.openQuiz(fragmentActivity, waitingCard.id ?: 0, "interactive_card")
        }
    }
}
