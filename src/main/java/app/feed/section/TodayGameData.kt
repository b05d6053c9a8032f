/*
 * Feed item pairing a non-null TodayType with one Game; equality requires the same class, type and
 * game.
 */
package app.feed.section

import com.privimex.beloved.bean.Game

class TodayGameData(override val type: TodayType, val game: Game) : TodayData(type) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TodayGameData) return false

        if (type != other.type) return false
        if (game != other.game) return false

        return true
    }

    /**
     * The hash is 31 * type hash + game hash, matching the two fields that equals checks.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + game.hashCode()
        return result
    }

    override fun toString(): String {
        return "TodayGameData(type=$type, game=$game)"
    }


}
