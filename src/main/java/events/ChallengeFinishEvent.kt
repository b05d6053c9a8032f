/*
 * Immutable data class wrapping one ChallengeFinishedData paired with a list of them.
 */
package events

import com.privimex.beloved.bean.response.ChallengeFinishedData

data class ChallengeFinishEvent(val data : Pair<ChallengeFinishedData, List<ChallengeFinishedData>>)
