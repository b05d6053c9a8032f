package app.state2

import com.privimex.beloved.bean.response.ExploreContent

/**
 * All three lists default to null, and isEmpty treats null like empty.
 */
data class ExploreSearchUiState internal constructor(
    val availableExploreContent: List<ExploreContent>? = null,
    val waitingExploreContent: List<ExploreContent>? = null,
    val completedExploreContent: List<ExploreContent>? = null
)
