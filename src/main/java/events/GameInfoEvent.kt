package events

import com.privimex.beloved.bean.GameInfo

/**
 * The game a player waits in for the partner.
 */
data class GameInfoEvent(val gameInfo: GameInfo)
