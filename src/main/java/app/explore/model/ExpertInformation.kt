/*
 * Gson model wrapping the experts JSON list; null when the field is absent.
 */
package app.explore.model

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.feature.explore.bean.ExpertItem

data class ExpertInformation(
    @SerializedName("experts")
    val experts: List<ExpertItem>? = null
)
