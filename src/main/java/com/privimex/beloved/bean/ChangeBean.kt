/*
 * Open base Bean whose change() sets the public flag to true.
 */
package com.privimex.beloved.bean

open class ChangeBean(
    var isChange: Boolean = false
) : Bean {

    fun change () {
        isChange = true
    }
}
