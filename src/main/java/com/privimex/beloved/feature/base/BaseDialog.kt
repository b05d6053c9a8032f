package com.privimex.beloved.feature.base

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Base DialogFragment whose show and dismiss ignore any exception.
 */
abstract class BaseDialog : DialogFragment() {

    /**
     * Overridden dismiss() that dismisses allowing state loss and ignores any exception.
     */
    override fun dismiss() {
        runCatching {
            // dismiss always goes through dismissAllowingStateLoss, so it can be called after
            // state is saved.
            super.dismissAllowingStateLoss()
        }
    }

    /**
     * Overridden show() that ignores any exception thrown while showing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // A failed show is silent, so the caller cannot tell whether the dialog appeared.
        runCatching {
            super.show(manager, tag)
        }
    }
}
