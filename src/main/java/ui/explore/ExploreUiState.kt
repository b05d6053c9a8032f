/*
 * Holds the explore screen's tag list and expert data; isEmpty is true only when both are null.
 */
package ui.explore

import com.privimex.beloved.bean.response.TagListResponse

import app.explore.model.ExpertInformation

data class ExploreUiState(
    val tagListResponse: TagListResponse? = null,
    val expertInformation: ExpertInformation? = null,
)

fun ExploreUiState.isEmpty() = tagListResponse == null && expertInformation == null
