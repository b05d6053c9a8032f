/*
 * Guide contents and finished-challenge response, each null when its matching Result failed.
 */
package challenge

import com.privimex.beloved.bean.response.ChallengeFinishedResponse
import com.privimex.beloved.bean.response.DispatchContent

data class ChallengeGuideData(
    val challengeGuide: List<DispatchContent>?,
    val finishedChallenge: ChallengeFinishedResponse?
)
