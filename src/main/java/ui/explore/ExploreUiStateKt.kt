package ui.explore

/**
 * Empty only when both are null; either field alone makes it non-empty.
 */
fun ExploreUiState.isEmpty() = tagListResponse == null && expertInformation == null
