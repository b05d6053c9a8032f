/*
 * Holds a game entry plus a required status and a mutable VIP flag. It can be decoded from JSON or
 * built from a Game.
 */
package com.privimex.beloved.bean

import com.google.gson.annotations.SerializedName

data class TaggedGame(
    val id: Int?,
    val title: String?,
    @SerializedName("tag_id")
    val tagId: Int?,
    val rank: Int?,
    @SerializedName("is_free")
    val isFree: Boolean?,
    val image: String?,
    @SerializedName("finish_time")
    val finishTime: Int?,
    val status: Int,
    var isVip: Boolean?
) : Bean {
    /**
     * Copies the Game's fields and adds the given status. isVip defaults to null, so
     * TaggedGame(game, 1) leaves it null.
     */
    constructor(
        game: Game,
        status: Int,
        isVip: Boolean? = null
    ) : this(
        id = game.id,
        title = game.title,
        tagId = game.tagId,
        rank = game.rank,
        isFree = game.isFree,
        image = game.image,
        finishTime = game.finishTime,
        status = status,
        isVip = isVip
    )
}
