/*
 * Lists the three positions an app bar reports: fully open, fully closed, or in between.
 */
package ui.appbar

enum class AppBarState {
    EXPANDED, COLLAPSED, SCROLLING
}
