package ui.explore

import com.privimex.beloved.bean.response.TagListResponse

import app.explore.model.ExpertInformation

/**
 * Both fields default to null; isEmpty treats that as the empty state.
 */
data class ExploreUiState(
    val tagListResponse: TagListResponse? = null,
    val expertInformation: ExpertInformation? = null,
)
