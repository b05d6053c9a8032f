/*
 * Models positive, negative or absent feedback on a piece of content. The factories fill only
 * state and reason, and leave contentType and contentId null for callers to set through their var
 * setters.
 */
package com.privimex.beloved.bean.feedback

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

data class ContentFeedbackInfo(
    @SerializedName("content_type")
    var contentType: Int?,
    @SerializedName("content_id")
    var contentId: Int?,
    //-1 负反馈 0无反馈 1正反馈
    @SerializedName("state")
    val state: Int?,
    @SerializedName("reason")
    val reason: String?,
) : Bean {

    companion object {
        fun createEmptyBean(): ContentFeedbackInfo {
            // Because state is null here, needShowFeedback returns false for this bean.
            return ContentFeedbackInfo(null, null,null, null)
        }

        fun createGoodBean(): ContentFeedbackInfo {
            return ContentFeedbackInfo(null, null,1, "")
        }

        fun createBadBean(reason: String?,remark:String?): ContentFeedbackInfo {
            return ContentFeedbackInfo(null, null, -1, reason)
        }
    }

    /**
     * This is true only when state is exactly 0. Null, 1 and -1 all give false.
     */
    fun needShowFeedback(): Boolean {
        return state != null && state == 0
    }
}
