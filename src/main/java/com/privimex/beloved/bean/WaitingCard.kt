/*
 * Carries one waiting card's type codes, tag, time and optional background URL.
 */
package com.privimex.beloved.bean

data class WaitingCard(
    val interactiveType: Int,
    val contentType: Int,
    val id: Int?,
    val backgroundUrl: String?=null,
    val tagId:Int?,
    val tagName:String?,
    val time:Int?,
    val content:String?
) : Bean
