/*
 * Models a like or dislike on content, with a reason and remark. toReasonStr packs the reason and
 * remark into a JSON string, and isLike reports whether state is the positive value 1.
 */
package com.privimex.beloved.bean.feedback

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

data class ContentFeelAboutInfo(
    //-1 负反馈 0无反馈 1正反馈
    @SerializedName("state")
    val state: Int?,
    @SerializedName("reason")
    val reason: String?,
    @SerializedName("remark")
    val remark: String?,
) : Bean {

    companion object {
        fun createGoodBean(): ContentFeelAboutInfo {
            return ContentFeelAboutInfo(1,  "", "")
        }

        fun createBadBean(reason: String?, remark: String?): ContentFeelAboutInfo {
            return ContentFeelAboutInfo(-1, reason,remark)
        }
    }

    /**
     * This is true only for state 1, so null, 0 and -1 give false.
     */
    fun isLike(): Boolean {
        return state != null && state == 1
    }

    /**
     * Null fields become empty strings. For example, createBadBean("dull", null) gives
     * {"reason":"dull","remark":""}, and any Throwable thrown while building it returns "".
     */
    fun toReasonStr(): String {
        return try {
            val jsonObject = JsonObject()
            jsonObject.addProperty("reason", reason ?: "")
            jsonObject.addProperty("remark", remark ?: "")
            jsonObject.toString()
        } catch (e: Throwable) {
            ""
        }

    }
}
