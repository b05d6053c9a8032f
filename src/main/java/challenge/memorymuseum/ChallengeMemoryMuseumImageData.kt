package challenge.memorymuseum

/**
 * One single image of the memory museum.
 */
data class ChallengeMemoryMuseumImageData(
    val imageUrl: String,
)
