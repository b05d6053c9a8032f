package app.explore.model

/**
 * The row that ContentOwnerCreationBinder draws; it has no state.
 */
class ContentOwnerCreationItem
