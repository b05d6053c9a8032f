/*
 * Carries one game, both players' answer sets, the winner, a favorite flag and suggestion text,
 * and turns the answers into per-question rows of option texts. buildGameQuestionBothAnswersList
 * matches each question to both answer sets and resolves option ids into their content;
 * getGameResult rebuilds those rows and tallies them. The class is Parcelable by hand, so
 * writeToParcel and CREATOR must handle the same fields in the same order, with an int flag before
 * each nullable field except the trailing string.
 */
package com.privimex.beloved.bean.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean
import com.privimex.beloved.bean.GameAllAnswers
import com.privimex.beloved.bean.GameInfo
import com.privimex.beloved.bean.GameQuestionBothAnswers
import kotlinx.parcelize.parcelableCreator

data class GameInfoResponse(
    val game: GameInfo?,
    @SerializedName("answer") val meAnswers: GameAllAnswers?,
    @SerializedName("other_answer") val partnerAnswers: GameAllAnswers?,
    @SerializedName("winner_uid") val winnerUid: Int?,
    @SerializedName("favorite_state") val favoriteState: Int?,
    @SerializedName("answer_suggestions") val answerSuggestions: String?
) : Bean, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameInfoResponse> = object : Parcelable.Creator<GameInfoResponse> {
            // Reads fields in exactly the order writeToParcel writes them; a leading 0 means null,
            // so a winnerUid of 42 arrives as 1 then 42, and a null one as a single 0.
            override fun createFromParcel(parcel: Parcel) = GameInfoResponse(
                game = if (parcel.readInt() == 0) null else parcelableCreator<GameInfo>().createFromParcel(parcel),
                meAnswers = if (parcel.readInt() == 0) null else GameAllAnswers.CREATOR.createFromParcel(parcel),
                partnerAnswers = if (parcel.readInt() == 0) null else GameAllAnswers.CREATOR.createFromParcel(parcel),
                winnerUid = if (parcel.readInt() == 0) null else parcel.readInt(),
                favoriteState = if (parcel.readInt() == 0) null else parcel.readInt(),
                answerSuggestions = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<GameInfoResponse?>(size)
        }
    }

    /**
     * Pairs every question that has an id with the option texts both players picked and guessed.
     */
    fun buildGameQuestionBothAnswersList(): List<GameQuestionBothAnswers>? =
        game?.questions
            ?.filter { it.id != null }
            ?.mapIndexed { index, gameQuestionItem ->
                val questionId = gameQuestionItem.id!!
                val question = gameQuestionItem.meTitle
                val options = gameQuestionItem.options

                // Takes the first answer whose questionId matches and ignores any later
                // duplicates; the result is null when there is no answer set or no match.
                val meAnswer = meAnswers?.answers?.firstOrNull {
                    it.questionId == questionId
                }

                // Despite the name, this holds the chosen option's content text, not its id; it is
                // null when there is no guess, no options, or no option with that id.
                val meGuessOptionId = meAnswer?.guessOptionId?.let { meGuessOptionId ->
                    options?.firstOrNull { gameQuestionOption ->
                        gameQuestionOption.id == meGuessOptionId
                    }
                }?.content
                val meAnswerOptionId = meAnswer?.optionId?.let { meAnswerOptionId ->
                    options?.firstOrNull { gameQuestionOption ->
                        gameQuestionOption.id == meAnswerOptionId
                    }
                }?.content

                // Looks up the partner's answer against this same question's options, so both
                // players' texts come from one option list.
                val partnerAnswer = partnerAnswers?.answers?.firstOrNull {
                    it.questionId == questionId
                }

                val partnerGuessOptionId = partnerAnswer?.guessOptionId?.let { partnerGuessOptionId ->
                    options?.firstOrNull { gameQuestionOption ->
                        gameQuestionOption.id == partnerGuessOptionId
                    }
                }?.content
                val partnerAnswerOptionId = partnerAnswer?.optionId?.let { partnerAnswerOptionId ->
                    options?.firstOrNull { gameQuestionOption ->
                        gameQuestionOption.id == partnerAnswerOptionId
                    }
                }?.content

                // index counts only questions kept by the id filter, so ids [null, 5, 7] produce
                // rows with indexes 0 and 1.
                GameQuestionBothAnswers(
                    index = index,
                    questionTitle = question,
                    meGuessAnswer = meGuessOptionId,
                    partnerGuessAnswer = partnerGuessOptionId,
                    meAnswer = meAnswerOptionId,
                    partnerAnswer = partnerAnswerOptionId
                )
            }

    /**
     * Counts the right answers as (me, partner).
     */
    fun getGameResult(): Pair<Int, Int> {
        // Rebuilds the full answer list on every call; with no game or no questions the result is
        // (0, 0).
        var me = 0
        var partner = 0

        buildGameQuestionBothAnswersList()?.forEach {
            if (it.isMeRight) me++
            if (it.isPartnerRight) partner++
        }

        return Pair(me, partner)
    }

    /**
     * Falls back to 0 when game is null.
     */
    val questionSize: Int
        get() = game?.getQuestionSize() ?: 0

    /**
     * Only the exact value 1 counts; null and every other value give false.
     */
    fun isFavorite(): Boolean = favoriteState == 1

    override fun describeContents() = 0

    /**
     * Each nullable field is preceded by a flag, 1 for present and 0 for null; this order must
     * stay in step with createFromParcel, and nested objects receive the same flags.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (game == null) dest.writeInt(0) else {
            dest.writeInt(1)
            game.writeToParcel(dest, flags)
        }
        if (meAnswers == null) dest.writeInt(0) else {
            dest.writeInt(1)
            meAnswers.writeToParcel(dest, flags)
        }
        if (partnerAnswers == null) dest.writeInt(0) else {
            dest.writeInt(1)
            partnerAnswers.writeToParcel(dest, flags)
        }
        if (winnerUid == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(winnerUid)
        }
        if (favoriteState == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(favoriteState)
        }
        // Written without a flag because Parcel.writeString accepts null and readString returns it
        // back.
        dest.writeString(answerSuggestions)
    }
}
