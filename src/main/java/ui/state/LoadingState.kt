/*
 * Marks the footer as loading; it carries no data.
 */
package ui.state

class LoadingState : FooterState
