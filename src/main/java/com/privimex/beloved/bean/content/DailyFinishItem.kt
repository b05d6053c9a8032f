/*
 * Gson model of one finish record: content type, content id, and a Long finish time.
 */
package com.privimex.beloved.bean.content

import com.google.gson.annotations.SerializedName

data class DailyFinishItem(
  @SerializedName("content_type")
  val contentType: Int?,
  @SerializedName("content_id")
  val contentId: Int?,
  @SerializedName("finish_time")
  val finishTime: Long?
)
