package com.privimex.beloved.bean.response

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

/**
 * 各区域计数数据
 */
data class PartData(
    val uid: Int?,
    @SerializedName("conversation_count")
    val conversationCount: Int?,
    @SerializedName("game_win_count")
    val gameWinCount: Int?,
    @SerializedName("quiz_count")
    val quizCount: Int?
) : Bean {
}
