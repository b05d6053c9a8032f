/*
 * Card holding the answers so far; the extensions pick the partner's answer by matching its uid
 * with the stored partner uid.
 */
package com.privimex.beloved.bean

import app.preferences.UserPreferencesStore
import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.response.ContentAnswers

data class YourTurnCard(
    val interactiveType: Int,
    val contentType: Int,
    val id: Int?,
    val backgroundUrl: String?=null,
    val tagId:Int?,
    val tagName:String?,
    val time:Int?,
    val content:String?,
    var totalFinishCount:Int?,

    @SerializedName("answers")
    val answers: List<ContentAnswers>?,
) : Bean
fun YourTurnCard?.getAnswerContent():String{
    if (this == null) return ""
    if (answers.isNullOrEmpty()) return ""
    // The partner's answer sits between two U+201D marks; with no matching answer, only the two
    // marks are returned.
    return "\u201D${answers.firstOrNull { it.uid==UserPreferencesStore.getPartnerUid() }?.answerContent ?: ""}\u201D"
}

fun YourTurnCard?.getPartnerScore():Float{
    if (this == null) return 0f
    if (answers.isNullOrEmpty()) return 0f
    val answers=answers.firstOrNull { it.uid==UserPreferencesStore.getPartnerUid() }?.quizOption?: listOf()
    if (answers.isNullOrEmpty()) return 0f
    var finialScore=0
    answers.forEach {
        finialScore+= it.viewLevel?:0
    }
    // Int division truncates: levels 3 and 4 give 3, and a null level counts as 0 in the sum.
    finialScore/=answers.size
    return finialScore*1f
}
