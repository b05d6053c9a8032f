/*
 * Carries server settings for premium subscription prompts, with Gson mapping the snake_case JSON
 * keys onto these fields.
 */
package com.privimex.beloved.bean.response

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

@StabilityInferred(parameters = 0)
data class PremiumSubscriptionStyle(
    @SerializedName("full_profile_style")
    var fullProfileStyle: Int?,
    @SerializedName("popup_style")
    var popupStyle: Int?,

    @SerializedName("banner_url")
    val bannerUrl: String? = "",
    @SerializedName("discount_banner_url")
    val discountBannerUrl: String? = "",
    @SerializedName("view_all_plan")
    val viewAllPlan: Int?,
): Bean {
    fun hideViewAllPlan() : Boolean {
        // A missing view_all_plan keeps the plan list shown; only an explicit 0 hides it.
        return viewAllPlan != null && viewAllPlan == 0
    }

    /**
     * A null style becomes 0, so callers get a plain Int for either style.
     */
    fun getFullProfileStyle() : Int = fullProfileStyle ?: 0

    fun getPopupStyle() : Int = popupStyle ?: 0
}
