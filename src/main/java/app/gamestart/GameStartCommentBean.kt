package app.gamestart

/**
 * One user review shown on the game start and premium pages: the reviewer's picture, the
 * review's headline and its text.
 */
data class GameStartCommentBean(
    val avatarResId: Int?,
    val title: String?,
    val desc: String?,
)
