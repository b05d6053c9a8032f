package com.privimex.beloved.feature.premium.adapter

import com.privimex.beloved.bean.response.premium.SubscribeStyle18
import com.privimex.beloved.core.recycler.diff.SimpleDiffCallback

/**
 * 主要功能：贵族评论列表差异比较
 */
class Premium18CommentDiffCallback : SimpleDiffCallback<SubscribeStyle18>()
