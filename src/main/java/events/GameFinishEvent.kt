/*
 * Data class wrapping a single GameInfo value, with equality delegated to it.
 */
package events

import com.privimex.beloved.bean.GameInfo

data class GameFinishEvent(val data : GameInfo)
