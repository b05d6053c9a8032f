/*
 * Feed categories carried as the type of the TodayData items.
 */
package app.feed.section

enum class TodayType {
    FREE,RECOMMEND,HOT_TOPICS
}
