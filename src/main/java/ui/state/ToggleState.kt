/*
 * Footer state carrying one flag for whether the footer is enabled.
 */
package ui.state

class ToggleState(val enabled: Boolean) : FooterState
