/*
 * Sealed root of feed items, subclassed only within this package; type may be null.
 */
package app.feed.section

sealed class TodayData(open val type: TodayType?)
