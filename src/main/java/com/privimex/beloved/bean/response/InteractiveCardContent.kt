/*
 * Holds one interactive card's data as read by Gson and converts it into an InteractiveCard, each
 * public converter passing a different waiting-type code.
 */
package com.privimex.beloved.bean.response

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean
import com.privimex.beloved.bean.InteractiveCard

data class InteractiveCardContent(
        val type: Int?,
        val id: Int?,
        val title: String?,
        @SerializedName("tag_id")
        val tagId: Int?,
        @SerializedName("tag_name")
        val tagName: String?,
        @SerializedName("desc")
        val desc: String?,
        val image: String?,
        @SerializedName("finish_time")
        val finishTime: Int?
) : Bean {

    // The ninth and eleventh card parameters keep their defaults.
    private fun toInteractiveCard(waitingType: Int, cardType: Int) =
            InteractiveCard(waitingType, cardType, id, image, tagId, tagName, finishTime, title, desc = desc)

    /**
     * Builds a card with waiting type 1, and type!! throws NullPointerException when type is null.
     */
    fun toWaitingMeInteractiveCard(): InteractiveCard = toInteractiveCard(1, type!!)

    /**
     * Same conversion with waiting type 3.
     */
    fun toWaitingMeSeeInteractiveCard(): InteractiveCard = toInteractiveCard(3, type!!)

    /**
     * Same conversion with waiting type 2.
     */
    fun toWaitingPartnerInteractiveCard(): InteractiveCard = toInteractiveCard(2, type!!)

}
