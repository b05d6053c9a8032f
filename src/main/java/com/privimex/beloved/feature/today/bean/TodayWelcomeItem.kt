/*
 * Describes a Today welcome entry parsed from JSON by Gson, with snake_case keys mapped through
 * SerializedName. The companion converts an entry into an Exercise, Game, Conversation or Quiz by
 * passing its fields to their constructors in order. contentType has no annotation, so its JSON
 * key is its own name. It is also the only non-null field and the only var.
 */
package com.privimex.beloved.feature.today.bean

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean
import com.privimex.beloved.bean.Game
import com.privimex.beloved.bean.exercise.Exercise
import com.privimex.beloved.bean.quiz.Quiz
import com.privimex.beloved.bean.response.Conversation

data class TodayWelcomeItem(
    val id: Int?,
    val title: String?,
    @SerializedName("tag_id")
    val tagId: Int?,
    @SerializedName("tag_name")
    val tagName: String?,
    @SerializedName("desc")
    val desc: String?,
    val rank: Int?,
    @SerializedName("is_free")
    val isFree: Boolean?,
    val image: String?,
    @SerializedName("finish_time")
    val finishTime: Int?,
    var contentType: Int
) : Bean {

    companion object {

        /**
         * Passes the fields in the order id, title, tagId, tagName, desc, finishTime, image, rank,
         * isFree. The last argument is always the literal 0 and never comes from the item.
         */
        fun toExercise(welcomeItem: TodayWelcomeItem): Exercise {
            return Exercise(
                welcomeItem.id,
                welcomeItem.title,
                welcomeItem.tagId,
                welcomeItem.tagName,
                welcomeItem.desc,
                welcomeItem.finishTime,
                welcomeItem.image,
                welcomeItem.rank,
                welcomeItem.isFree,
                0,
            )
        }

        /**
         * Uses the same argument order and the same trailing 0 as toExercise.
         */
        fun toGame(welcomeItem: TodayWelcomeItem): Game {
            return Game(
                welcomeItem.id, welcomeItem.title, welcomeItem.tagId, welcomeItem.tagName, welcomeItem.desc,
                welcomeItem.finishTime, welcomeItem.image, welcomeItem.rank, welcomeItem.isFree, 0
            )
        }

        /**
         * Unlike the other three converters, this one passes rank, isFree, image, finishTime in
         * that order, with no trailing 0. Keep this order in step with Conversation's constructor.
         */
        fun toConversation(welcomeItem: TodayWelcomeItem): Conversation {
            return Conversation(
                welcomeItem.id, welcomeItem.title, welcomeItem.tagId, welcomeItem.tagName, welcomeItem.desc,
                welcomeItem.rank, welcomeItem.isFree, welcomeItem.image, welcomeItem.finishTime
            )
        }

        /**
         * Uses the same argument order and trailing 0 as toExercise and toGame.
         */
        fun toQuiz(welcomeItem: TodayWelcomeItem): Quiz {
            return Quiz(
                welcomeItem.id, welcomeItem.title, welcomeItem.tagId, welcomeItem.tagName, welcomeItem.desc,
                welcomeItem.finishTime, welcomeItem.image, welcomeItem.rank, welcomeItem.isFree, 0
            )
        }

    }

}
