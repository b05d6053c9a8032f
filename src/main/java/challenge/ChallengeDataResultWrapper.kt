/*
 * Holds the Results of the three challenge loads. toChallengeTotalData flattens them into
 * ChallengeTotalData, where each failed Result becomes null on its own. One failure therefore does
 * not discard the other values.
 */
package challenge

import com.privimex.beloved.bean.response.ChallengeData
import com.privimex.beloved.bean.response.ChallengeFinishedResponse
import com.privimex.beloved.bean.response.DispatchContent

data class ChallengeDataResultWrapper(
    val challengeGuide: Result<List<DispatchContent>>,
    val finishedChallenge: Result<ChallengeFinishedResponse>,
    val challengeData: Result<ChallengeData>
) {
    fun toChallengeTotalData(): ChallengeTotalData {
        return ChallengeTotalData(
            challengeGuide.getOrNull(),
            finishedChallenge.getOrNull(),
            challengeData.getOrNull()
        )
    }
}
