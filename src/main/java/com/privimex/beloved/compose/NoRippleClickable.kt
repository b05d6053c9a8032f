/*
 * Makes an element tappable with no ripple or other press indication, in a plain form and in a
 * form that drops taps arriving within an interval of the last tap it let through. Each remembers
 * its interaction source inside composed, so every modified element gets its own.
 */
package com.privimex.beloved.compose

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Clickable without the ripple.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick
    )
}

/**
 * Clickable without the ripple that ignores clicks coming sooner than [intervalMillis] after the
 * last one it passed on.
 */
fun Modifier.noRippleDebouncedClickable(intervalMillis: Long = 500L, onClick: () -> Unit): Modifier = composed {
    // Only accepted taps update this, so rejected taps do not push the window back; with 500 ms,
    // taps at 1000, 1300 and 1600 ms pass, drop and pass.
    var lastClick by remember { mutableLongStateOf(0L) }
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null
    ) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= intervalMillis) {
            lastClick = now
            onClick()
        }
    }
}
