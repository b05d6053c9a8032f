/*
 * Gson fills four guide-step flags from JSON under their snake_case keys, and each flag has a
 * check for whether its step is complete.
 */
package com.privimex.beloved.bean.response.user

import com.google.gson.annotations.SerializedName

data class UserGuideBean(
    @SerializedName("profile_photo")
    val profilePhoto: Int?,
    @SerializedName("cover_photo")
    val coverPhoto: Int?,
    @SerializedName("couple_anniversary")
    val coupleAnniversary: Int?,
    @SerializedName("enable_notification")
    val enableNotification: Int?
) {
    /**
     * A step counts as complete only when its value is exactly 1; null, 0 or any other number
     * reads as incomplete.
     */
    fun profilePhotoComplete(): Boolean = profilePhoto == 1

    fun coverPhotoComplete(): Boolean = coverPhoto == 1

    fun coupleAnniversaryComplete(): Boolean = coupleAnniversary == 1

    fun enableNotificationComplete(): Boolean = enableNotification == 1
}
