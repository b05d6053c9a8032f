package events

import com.privimex.beloved.bean.response.ChallengeFinishedData

/**
 * A finished challenge was edited and saved.
 */
data class ChallengeUpdateEvent(val data: ChallengeFinishedData)
