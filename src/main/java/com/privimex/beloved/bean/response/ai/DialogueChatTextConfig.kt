package com.privimex.beloved.bean.response.ai

import com.google.gson.annotations.SerializedName

/**
 *- @Description 对话页 输入区 推荐问句
 */
data class DialogueChatTextConfig(
    @SerializedName("scene")
    val scene: Int,
    @SerializedName("texts")
    val texts: MutableList<String>
)
