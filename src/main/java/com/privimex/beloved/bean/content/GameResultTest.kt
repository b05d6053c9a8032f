package com.privimex.beloved.bean.content

import com.google.gson.annotations.SerializedName

/**
 * A missing hide_answer stays null rather than false, so check it explicitly.
 */
data class GameResultTest(
  @SerializedName("hide_answer")
  val hideAnswer: Boolean?,
  @SerializedName("hidden_level")
  val hiddenLevel: Int?
)
