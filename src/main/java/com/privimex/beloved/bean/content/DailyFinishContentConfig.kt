/*
 * Gson model holding one nullable max_count value read from JSON.
 */
package com.privimex.beloved.bean.content

import com.google.gson.annotations.SerializedName

data class DailyFinishContentConfig(
  @SerializedName("max_count")
  val maxCount: Int?,
)
