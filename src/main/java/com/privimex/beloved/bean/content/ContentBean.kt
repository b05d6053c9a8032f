package com.privimex.beloved.bean.content

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

/**
 * 内容信息
 * */
data class ContentBean(
  @SerializedName("id")
  val id: Int? = null,
  @SerializedName("title")
  val title: String? = null,
  @SerializedName("type")
  val contentType: Int? = null,
  @SerializedName("interactive_type")
  val interactiveType: Int? = null,
  @SerializedName("tag_id")
  val tagId: Int? = null,
  @SerializedName("tag_name")
  val tagName: String? = null,
  @SerializedName("desc")
  val desc: String? = null,
  @SerializedName("finish_time")
  val finishTime: Int? = null,
  @SerializedName("image")
  val image: String? = null,
  @SerializedName("rank")
  val rank: Int? = null,
  @SerializedName("is_free")
  val isFree: Boolean? = null,
  @SerializedName("question_count")
  val questionCount: Int? = null,
  @SerializedName("total_finish_count")
  val totalFinishCount: Int? = null,
  @SerializedName("interaction_state")
  var interactionState: Int? = null
) : Bean
