/*
 * Marker class with no state; its instances compare by identity.
 */
package app.feed.section

class TodayEmptyItem
