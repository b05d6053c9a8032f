/*
 * Gson reads the background URL from JSON. A null or blank URL counts as no background.
 */
package profile

import com.google.gson.annotations.SerializedName

data class UserBackgroundBean(
    @SerializedName("background_url")
    val backgroundUrl: String? = null
) {

    fun hasBackground(): Boolean = !backgroundUrl.isNullOrBlank()
}
