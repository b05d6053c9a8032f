/*
 * Guide, finished-challenge and challenge data, as built by ChallengeDataResultWrapper, with null
 * marking a part whose load failed.
 */
package challenge

import com.privimex.beloved.bean.response.ChallengeData
import com.privimex.beloved.bean.response.ChallengeFinishedResponse
import com.privimex.beloved.bean.response.DispatchContent

data class ChallengeTotalData(
    val challengeGuide: List<DispatchContent>?,
    val finishedChallenge: ChallengeFinishedResponse?,
    val challengeData: ChallengeData?
)
