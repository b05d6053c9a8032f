package events

import com.privimex.beloved.bean.response.ChallengeFinishedData

/**
 * An open challenge got its record and is done.
 */
data class ChallengeFinishedEvent(val data: ChallengeFinishedData)
