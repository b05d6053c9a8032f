package challenge.memorymuseum

/**
 * A cluster of up to six images shown together.
 */
data class ChallengeMemoryMuseumImageClusterData(
    val imageUrls: List<String>,
)
