/*
 * Gson model of a total count with a nullable list of finish records.
 */
package com.privimex.beloved.bean.content

import com.google.gson.annotations.SerializedName

data class DailyFinishContent(
  @SerializedName("total")
  val total: Int?,
  @SerializedName("results")
  val results: List<DailyFinishItem>?
)
