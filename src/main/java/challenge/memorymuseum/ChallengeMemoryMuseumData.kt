/*
 * Data for one memory-museum list item; beginAnimation alone is mutable.
 */
package challenge.memorymuseum

data class ChallengeMemoryMuseumData(
    val imageUrlList: List<String>,
    val defaultImageUrl: String,
    val totalCount: Int,
    val currentDisplayedImageCount: Int,
    var beginAnimation: Boolean,
)
