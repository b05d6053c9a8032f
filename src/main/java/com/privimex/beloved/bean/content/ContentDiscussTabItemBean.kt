/*
 * Gson model pairing a nullable avatar string with a nullable title.
 */
package com.privimex.beloved.bean.content

import com.google.gson.annotations.SerializedName

data class ContentDiscussTabItemBean(
  @SerializedName("avatar")
  val avatar: String?,
  @SerializedName("title")
  val title: String?
)
