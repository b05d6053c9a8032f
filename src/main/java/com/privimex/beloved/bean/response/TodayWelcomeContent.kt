/*
 * Holds the Today welcome items with a finished flag per type and picks which to show. resolve
 * walks quiz, game, conversation and exercise in that order. It keeps an item only when the item
 * is non-null and its flag is exactly false, and it writes a type code onto that item object.
 * hasContent just asks whether the resolved list is empty.
 */
package com.privimex.beloved.bean.response

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean
import com.privimex.beloved.feature.today.bean.TodayWelcomeItem

data class TodayWelcomeContent(
    var conversation: TodayWelcomeItem?,
    var game: TodayWelcomeItem?,
    var quiz: TodayWelcomeItem?,
    var exercise: TodayWelcomeItem?,
    @SerializedName("conversation_finished") val conversationFinished: Boolean?,
    @SerializedName("game_finished") val gameFinished: Boolean?,
    @SerializedName("quiz_finished") val quizFinished: Boolean?,
    @SerializedName("exercise_finished") val exerciseFinished: Boolean?,
) : Bean {

    /**
     * This calls the full resolve, so it also sets contentType on every item it keeps.
     */
    fun hasContent(): Boolean {
        return resolve().isNotEmpty()
    }

    // Collects the items not yet finished, tagging each with its content type code
    fun resolve(): List<TodayWelcomeItem> {
        val displayItems = mutableListOf<TodayWelcomeItem>()
        // A null flag is treated like true, so an item whose flag is missing is hidden.
        if (false == quizFinished) {
            quiz?.let {
                it.contentType = 4
                displayItems.add(it)
            }
        }
        if (false == gameFinished) {
            game?.let {
                it.contentType = 2
                displayItems.add(it)
            }
        }
        if (false == conversationFinished) {
            conversation?.let {
                it.contentType = 1
                displayItems.add(it)
            }
        }
        if (false == exerciseFinished) {
            exercise?.let {
                it.contentType = 5
                displayItems.add(it)
            }
        }
        return displayItems
    }
}
