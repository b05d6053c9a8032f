/*
 * Turns a response card into a tappable view. A click opens the detail screen for the card's
 * content type, then logs two analytics events that describe the card. responseCard must be
 * assigned before the first click; until then, clicks do nothing.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.collection.arrayMapOf
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.bean.ResponseCard
import com.privimex.beloved.databinding.ViewResponseCardBinding
import com.privimex.beloved.extension.getFragmentActivity
import app.navigation.NavigationHelper
import app.track.EventTracker

class ResponseCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {


    private val binding = ViewResponseCardBinding.inflate(LayoutInflater.from(context), this, true)

    lateinit var responseCard: ResponseCard

    init {
        setOnClickListener {
            trackClick()
        }
    }

    fun openDetail(contentType: Int) {
        // If no fragment activity can be resolved, nothing opens. A null card id is sent as 0.
        getFragmentActivity()?.let { activity ->
            NavigationHelper.openByContentType(activity, contentType, responseCard.id ?: 0, "interactive_card")
        }
    }

    fun trackClick() {
        if (!::responseCard.isInitialized) return
        responseCard.let {

            // The detail screen is opened before either event is logged.
            openDetail(it.contentType)

            var cardStatus = ""
            // Any other interactiveType, such as 4, leaves the status as an empty string in both
            // events.
            when (it.interactiveType) {
                1 -> cardStatus = "waiting_myself"
                2 -> cardStatus = "waiting_other"
                3 -> cardStatus = "read_response"
            }

            var contentTypeTrack = ""
            var eventType = ""

            // Content types other than 1, 2 and 4 (for example 5) leave the content type as an
            // empty string.
            when (it.contentType) {
                1 -> {
                    contentTypeTrack = "question"
                    eventType = "conv_click_nudge"
                }
                2 -> {
                    contentTypeTrack = "game"
                    eventType = "game_click_nudge"
                }
                4 -> {
                    contentTypeTrack = "quiz"
                    eventType = "qz_click_nudge"
                }
            }

            val data = Bundle().apply {
                putString("card_status", cardStatus)
                putString("content_type", contentTypeTrack)
            }

            EventTracker.trackEvent("click_interactive_card", data)
            // The second event repeats the status and type and adds the id as text, which is "0"
            // when the id is null.
            val map = arrayMapOf(
                "card_status" to cardStatus,
                "content_type" to contentTypeTrack,
                "content_id" to (it.id ?: 0).toString()
            )
            EventTracker.trackEventWithParams(
                "today_click_interactive_card",
                map
            )
        }
    }
}
