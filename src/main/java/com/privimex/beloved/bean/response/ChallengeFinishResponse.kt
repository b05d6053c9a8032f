/*
 * Finished-challenge record parsed by Gson. The fields id through desc map by their own names,
 * while the three time fields use snake_case keys.
 */
package com.privimex.beloved.bean.response

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

data class ChallengeFinishResponse(
    val id:Int?,
    val uid:Int?,
    val lid:Int?,
    val image:String?,
    val place:String?,
    val desc:String?,
    @SerializedName("finish_time")
    val finishTime:Int?,
    @SerializedName("create_time")
    val createTime:Int?,
    @SerializedName("update_time")
    val updateTime:Int?,
):Bean
