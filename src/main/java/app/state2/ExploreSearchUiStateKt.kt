package app.state2

/**
 * True for a null state, or when all three lists are null or empty.
 */
internal val ExploreSearchUiState?.isEmpty: Boolean
    get() {
        if (this == null) {
            return true
        }
        return (this.availableExploreContent.isNullOrEmpty()
                && this.waitingExploreContent.isNullOrEmpty()
                && this.completedExploreContent.isNullOrEmpty())
    }
