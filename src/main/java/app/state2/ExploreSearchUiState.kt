/*
 * Holds three nullable lists of explore content. An extension reports the state as empty when the
 * state itself is null or when all three lists are null or empty.
 */
package app.state2

import com.privimex.beloved.bean.response.ExploreContent

data class ExploreSearchUiState internal constructor(
    val availableExploreContent: List<ExploreContent>? = null,
    val waitingExploreContent: List<ExploreContent>? = null,
    val completedExploreContent: List<ExploreContent>? = null
)

internal val ExploreSearchUiState?.isEmpty: Boolean
    get() {
        if (this == null) {
            return true
        }
        return (this.availableExploreContent.isNullOrEmpty()
                && this.waitingExploreContent.isNullOrEmpty()
                && this.completedExploreContent.isNullOrEmpty())
    }
