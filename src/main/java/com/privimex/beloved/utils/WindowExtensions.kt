package com.privimex.beloved.utils

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Keeps [view] above the soft keyboard: its bottom padding grows by the keyboard's height. With
 * [animate], the padding also follows the keyboard while it slides in or out.
 */
fun Activity.bindSoftInputInset(view: View, animate: Boolean = false) {
    val basePadding = view.paddingBottom
    val applyInset = { insets: WindowInsetsCompat ->
        view.updatePadding(bottom = basePadding + insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
    }
    ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
        applyInset(insets)
        insets
    }
    if (animate) {
        ViewCompat.setWindowInsetsAnimationCallback(
            view,
            object : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: MutableList<WindowInsetsAnimationCompat>
                ): WindowInsetsCompat {
                    applyInset(insets)
                    return insets
                }
            }
        )
    }
}

/**
 * Gives the window's navigation bar the colour of [view]'s background. With [followKeyboard],
 * [view] is also kept above the soft keyboard.
 */
fun Activity.setWindowNavigationBarColor(view: View, followKeyboard: Boolean = false) {
    (view.background as? ColorDrawable)?.let { window.navigationBarColor = it.color }
    if (followKeyboard) {
        bindSoftInputInset(view, animate = true)
    }
}
