/*
 * Maps a nullable content type to a fixed set of image, text and color resource ids, building a
 * new ContentStyle on each call.
 */
package com.privimex.beloved.bean.content

/**
 * 内容布局样式: 图像，文字，颜色
 *
 * @param imageResId The resource identifier
 * @param textResId The resource identifier
 * @param colorInt The color resource identifier
 * */
data class ContentStyle(
  val imageResId: Int,
  val textResId: Int,
  val colorInt: Int
) {

  /**
   * The factories are private, so newContentStyleWithContentType is the only way in from outside.
   */
  companion object {

    private fun newQuizContentStyle() = ContentStyle(
      imageResId = 2131231452,
      textResId = 2132018287,
      colorInt = 2131099703
    )

    private fun newGameContentStyle() = ContentStyle(
      imageResId = 2131231353,
      textResId = 2132017695,
      colorInt = 2131099699
    )

    private fun newExerciseContentStyle() = ContentStyle(
      imageResId = 2131231343,
      textResId = 2132017583,
      colorInt = 2131099926
    )


    /**
     * Only types 4, 2 and 5 get their own style; null or any other value, such as 3, falls to the
     * else default.
     */
    fun newContentStyleWithContentType(contentType: Int?) = when (contentType) {
      4 -> newQuizContentStyle()
      2 -> newGameContentStyle()
      5 -> newExerciseContentStyle()
      else -> ContentStyle(
        imageResId = 2131231507,
        textResId = 2132017495,
        colorInt = 2131099698
      )
    }
  }
}
