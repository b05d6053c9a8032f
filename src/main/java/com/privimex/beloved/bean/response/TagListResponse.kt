/*
 * Pairs a tag count with a list of tags; either may be null.
 */
package com.privimex.beloved.bean.response

import com.privimex.beloved.bean.Bean

data class TagListResponse(
    val total: Int?,
    val tags: List<Tag>?
) : Bean
