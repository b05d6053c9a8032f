package challenge.memorymuseum

/**
 * The closing row: how many challenges are finished out of the total.
 */
data class ChallengeMemoryMuseumTailData(
    val finishedCount: Int,
    val totalCount: Int,
)
