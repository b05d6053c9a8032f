/*
 * Carries one preference content string, sent under the key preference_content.
 */
package com.privimex.beloved.bean.request

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

data class PreferenceInfoRequest(
    @SerializedName("preference_content")
    val preferenceContent: String?,
) : Bean
