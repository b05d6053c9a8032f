package com.privimex.beloved.bean.content

/**
 * A null test or a hiddenLevel other than 2 leaves answers visible.
 */
fun hideAllAnswer(test: GameResultTest?): Boolean {
    test ?: return false

    return test.hiddenLevel?.equals(2) ?: false
}


/**
 * A null test or unset hideAnswer hides answers, the opposite default to hideAllAnswer.
 */
fun hideAnswer(test: GameResultTest?): Boolean {
    test ?: return true

    return test.hideAnswer ?: true
}
