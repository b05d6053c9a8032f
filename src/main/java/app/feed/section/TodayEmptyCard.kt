/*
 * Stateless marker type that the today feed list adds after the invite card.
 */
package app.feed.section

class TodayEmptyCard
