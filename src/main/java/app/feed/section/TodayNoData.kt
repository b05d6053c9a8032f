/*
 * TodayData subtype with a null type and no fields of its own.
 */
package app.feed.section

class TodayNoData protected constructor() : TodayData(null)
