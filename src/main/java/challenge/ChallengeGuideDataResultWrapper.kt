/*
 * Pairs the guide and finished-challenge Results and converts them into ChallengeGuideData,
 * turning each failure into null independently.
 */
package challenge

import com.privimex.beloved.bean.response.ChallengeFinishedResponse
import com.privimex.beloved.bean.response.DispatchContent

data class ChallengeGuideDataResultWrapper(
    val challengeGuide: Result<List<DispatchContent>>,
    val finishedChallenge: Result<ChallengeFinishedResponse>
) {
    fun toChallengeGuideData(): ChallengeGuideData {
        return ChallengeGuideData(
            challengeGuide.getOrNull(),
            finishedChallenge.getOrNull()
        )
    }
}
