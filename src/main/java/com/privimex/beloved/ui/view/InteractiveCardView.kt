/*
 * Wraps the Compose TodayInteractiveCard in a classic View so a list can bind an InteractiveCard
 * with its position and row. bind stores the card in Compose state, which recomposes the card. A
 * click goes to reportCardClick, which first runs handleCardAction to show the share dialog or
 * open the content, and then sends two tracking reports derived from interactiveType. The stored
 * card, cardPosition and cardRow are shared by both steps. While no card is bound, a click does
 * nothing.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.R
import com.privimex.beloved.bean.InteractiveCard
import com.privimex.beloved.databinding.ViewInteractiveCardBinding
import com.privimex.beloved.extension.getFragmentActivity
import com.privimex.beloved.feature.today.ShareCoupleGrowDialog
import app.billing.ContentTypeMapper
import app.extensions.ResourceUtils
import app.navigation.NavigationHelper
import app.state.GlobalState
import app.ui.today.TodayInteractiveCard
import app.track.EventTracker
import app.track.PageTracker
import app.util.TimeFormats

/**
 * 互动卡片包装视图
 * 复用 TodayInteractiveCardView 的 Compose 组件，叠加上报能力
 */
class InteractiveCardView : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflating with attachToRoot true adds the layout as a child of this view; setContent
        // runs once, and later changes reach the UI only through the state properties below.
        val binding = ViewInteractiveCardBinding.inflate(LayoutInflater.from(context), this, true)
        binding.composeView.setContent {
            InteractiveCardContent()
        }
    }

    /**
     * Compose state: assigning it in bind recomposes InteractiveCardContent, which reads it.
     */
    private var interactiveCard by mutableStateOf<InteractiveCard?>(null)
    /**
     * Written by updateAnsweredTime only for interactiveType 1 and 3; for other types it keeps its
     * previous text.
     */
    private var answeredTimeTV by mutableStateOf("")

    /**
     * Only stored here and passed unchanged to reportDailyPageClick, so bind must set them before
     * clicks are tracked.
     */
    var cardPosition: Int = 0
    var cardRow: Int = 0

    fun bind(cardPosition: Int, cardRow: Int, interactiveCard: InteractiveCard) {
        this.cardPosition = cardPosition
        this.cardRow = cardRow
        this.interactiveCard = interactiveCard
    }

    @Composable
    private fun InteractiveCardContent() {
        TodayInteractiveCard(
            primaryBackground = interactiveCard,
            onClick = { card ->
                reportCardClick(2 == card?.interactiveType)
            }
        )
    }

    private fun reportCardClick(isWaitingOther: Boolean) {
        // Handling runs before tracking, and tracking still runs when handleCardAction returns
        // early for lack of a FragmentActivity.
        interactiveCard?.let { card ->
            handleCardAction(card, isWaitingOther)

            val cardStatus = when (card.interactiveType) {
                1 -> "waiting_myself"
                2 -> "waiting_other"
                3 -> "read_response"
                else -> ""
            }
            val contentTypeName = ContentTypeMapper.toContentTypeName(card.contentType)
            val eventParams = Bundle()
            eventParams.putString("card_status", cardStatus)
            eventParams.putString("content_type", contentTypeName)
            EventTracker.trackEvent("click_interactive_card", eventParams)

            // Only content types the mapper supports report the card id; all others report the
            // fixed 9999.
            val otherContentId = if (ContentTypeMapper.isSupportedType(card.contentType)) {
                card.id
            } else {
                9999
            }

            // The same interactiveType feeds three separate mappings (card_status, cardType,
            // actionType); a new type needs an entry in each, or it reports an empty string.
            val cardType = when (card.interactiveType) {
                1 -> "your_turn"
                2 -> "waiting_response"
                3 -> "new_response"
                else -> ""
            }

            val actionType = when (card.interactiveType) {
                1 -> "your_turn"
                2 -> "nudge"
                3 -> "check"
                else -> ""
            }

            PageTracker.reportDailyPageClick(
                cardPosition,
                cardRow,
                cardType,
                otherContentId,
                actionType
            )
        }
    }

    /** 卡片点击处理：弹出分享弹窗或跳转到内容页 */
    fun handleCardAction(card: InteractiveCard, isWaitingOther: Boolean) {
        // Without a FragmentActivity there is no fragment manager for the dialog or host for
        // navigation, so the method does nothing.
        val activity = getFragmentActivity() ?: return
        val contentType = card.contentType
        val isNudge = card.interactiveType == 2
        // A card without an id navigates with 0.
        val contentId = card.id ?: 0

        // When called from reportCardClick, isWaitingOther is true exactly when interactiveType is
        // 2, so such a card always opens the share dialog with its bind code; other types navigate
        // to their content.
        if (isWaitingOther) {
            if (GlobalState.isSubscribed()) {
                ShareCoupleGrowDialog.show(
                    activity.supportFragmentManager,
                    card.bindCodeResponse?.bindCode
                )
            } else if (isNudge) {
                ShareCoupleGrowDialog.show(
                    activity.getSupportFragmentManager(),
                    card.bindCodeResponse?.bindCode
                )
            } else {
                NavigationHelper.openByContentType(activity, contentType, contentId, "interactive_card")
            }
        } else {
            NavigationHelper.openByContentType(activity, contentType, contentId, "interactive_card")
        }
    }

    fun updateAnsweredTime() {
        interactiveCard?.let { card ->
            when (card.interactiveType) {
                1 -> {
                    // A missing time is formatted as 0.
                    val time = card.time ?: 0
                    this.answeredTimeTV = formatAnsweredTime(time)
                }
                3 -> {
                    val time = card.time ?: 0
                    this.answeredTimeTV = formatAnsweredTime(time)
                }
            }
        }
    }

    /**
     * Inserts the relative time from TimeFormats into the card_answered_at format string.
     */
    private fun formatAnsweredTime(interactiveAt: Int): String {
        return String.format(
            ResourceUtils.getString(R.string.card_answered_at),
            TimeFormats.formatTimeAgo(interactiveAt)
        )
    }
}
