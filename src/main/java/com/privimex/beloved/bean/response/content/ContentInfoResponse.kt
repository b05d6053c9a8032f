package com.privimex.beloved.bean.response.content

/**
 * Shared summary of a game or quiz; contentType records which mapper built it.
 */
data class ContentInfoResponse(
    val contentType:Int?,
    val contentId:Int?,
    val title:String?,
    val image:String?,
    val isBothFinish:Boolean?
)
