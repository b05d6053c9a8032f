/*
 * Maps like states to stored integers and back.
 */
package app.feedback

enum class LikeStatus(val dbValue: Int) {

    INIT(-888),
    PENDING(0),
    LIKED(1),
    DISLIKED(-1);

    companion object {

        fun fromDbValue(dbValue: Int?): LikeStatus {
            // A null or unmatched value falls back to INIT.
            return values().find { it.dbValue == dbValue } ?: INIT
        }
    }
}
