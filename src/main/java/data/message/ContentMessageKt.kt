package data.message

/**
 * Only exactly 1 counts as public; a null message or flag gives false.
 */
fun ContentMessage?.isPublic() = this?.isPublic == 1
