/*
 * Marks the footer as idle; it carries no data.
 */
package ui.state

class IdleState : FooterState
