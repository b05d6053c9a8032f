/*
 * Gson-parsed wrapper for a single nullable string, read from adjust_upload_age_range.
 */
package com.privimex.beloved.bean.response.adjust

import com.google.gson.annotations.SerializedName

data class AdjustUploadAgeRange(
    @SerializedName("adjust_upload_age_range")
    val adjustUploadAgeRange: String?,
)
