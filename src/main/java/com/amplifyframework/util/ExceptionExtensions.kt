/*
 * Rethrows the given exception only when it is of the reified type T.
 */
package com.amplifyframework.util

import com.amplifyframework.annotations.InternalAmplifyApi

@InternalAmplifyApi
inline fun <reified T : Throwable> throwIf(e: Exception?) {
    if (e is T) throw e
}
