/*
 * Head item data whose single image URL defaults to null.
 */
package challenge.memorymuseum

data class ChallengeMemoryMuseumHeadData(
    val imageUrl: String? = null,
)
