/*
 * Adapts a plain Kotlin lambda into a LiveData Observer by forwarding each value.
 */
package com.privimex.beloved.feature.premium

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T> {

    override fun onChanged(value: T) {
        function(value)
    }
}
