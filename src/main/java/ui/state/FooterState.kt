package ui.state

/**
 * What a list's footer shows: loading more, idle, or a toggle.
 */
sealed interface FooterState
