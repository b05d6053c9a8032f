/*
 * Holds one dispatched content item; isChecked is its only mutable field and defaults to false.
 */
package com.privimex.beloved.bean.response

import com.privimex.beloved.bean.Bean

data class DispatchContent(
    val content: String?,
    val id: Int?,
    val image: String?,
    val link: String?,
    val rank: Int?,
    val scene: String?,
    val title: String?,
    var isChecked: Boolean = false,
) : Bean
