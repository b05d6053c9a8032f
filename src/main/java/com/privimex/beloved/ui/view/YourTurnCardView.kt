/*
 * Shows a your-turn card that, when tapped, opens the screen matching the bound yourTurnCard and
 * then records two analytics events about the tap. yourTurnCard must be assigned before taps do
 * anything. The three open methods send its id, or 0 when the id is null, and do nothing when no
 * fragment activity is found.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.collection.arrayMapOf
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.bean.YourTurnCard
import com.privimex.beloved.databinding.ViewYourTurnCardBinding
import com.privimex.beloved.extension.getFragmentActivity
import app.navigation.NavigationHelper
import app.track.EventTracker

@StabilityInferred(parameters = 0)
class YourTurnCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = ViewYourTurnCardBinding.inflate(LayoutInflater.from(context), this, true)
    lateinit var yourTurnCard: YourTurnCard

    init {
        setOnClickListener {
            sendClickEvents()
        }
    }

    private fun sendClickEvents() {
        // Taps before yourTurnCard is assigned are dropped, with no navigation and no events.
        if (!::yourTurnCard.isInitialized) return
        // Type 2 opens a game and 4 a quiz; every other value, including 1, opens a conversation.
        when (yourTurnCard.contentType) {
            2 -> openGameCard()
            4 -> openQuizCard()
            else -> openConversationCard()
        }

        // Only types 1, 2 and 4 get a tag; any other type still opens a conversation but is logged
        // with an empty content_type.
        val (contentTypeTag, contentTypeString) = when (yourTurnCard.contentType) {
            1 -> {
                "question" to "conv_click_nudge"
            }

            2 -> {
                "game" to "game_click_nudge"
            }

            4 -> {
                "quiz" to "qz_click_nudge"
            }

            else -> {
                "" to ""
            }
        }

        val cardStatus = "waiting_myself"
        val bundle = Bundle()
        bundle.putString("card_status", cardStatus)
        bundle.putString("content_type", contentTypeTag)
        EventTracker.trackEvent("click_interactive_card", bundle)
        // The events are still sent when navigation found no activity, and a null id is sent as
        // "0".
        val paramsMap = arrayMapOf(
            "card_status" to cardStatus,
            "content_type" to contentTypeTag,
            "content_id" to (yourTurnCard.id ?: 0).toString()
        )
        EventTracker.trackEventWithParams("today_click_interactive_card", paramsMap)
    }

    fun openConversationCard() {
        getFragmentActivity()
            ?.let { activity ->
                NavigationHelper.openConversation(
                    activity,
                    yourTurnCard.id ?: 0,
                    "interactive_card"
                )
            }
    }

    fun openGameCard() {
        getFragmentActivity()
            ?.let { activity ->
                NavigationHelper.openGame(
                    activity,
                    yourTurnCard.id ?: 0,
                    "interactive_card"
                )
            }
    }

    fun openQuizCard() {
        getFragmentActivity()
            ?.let { activity ->
                NavigationHelper.openQuiz(
                    activity,
                    yourTurnCard.id ?: 0,
                    "interactive_card"
                )
            }
    }
}
