package com.privimex.beloved.bean.request.ai

import com.google.gson.annotations.SerializedName

//主题提醒请求
data class TopicContentRemindReq(
    //remind_id
    @SerializedName("remind_id")
    val remindId: String?
)
