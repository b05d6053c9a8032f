/*
 * Extends the library image viewer dialog so that its body sits 96 dp below the top and the status
 * bar is transparent with dark icons. onCreateView lets the parent inflate first and then moves
 * the body down; onViewCreated styles the bars before the parent's own setup runs.
 */
package com.privimex.beloved.core.image.viewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.github.iielse.imageviewer.ImageViewerDialogFragment
import com.gyf.immersionbar.ImmersionBar
import com.privimex.beloved.R
import app.extensions.ResourceUtils

class ChatImageViewerDialogFragment : ImageViewerDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The margin changes only when the view exists, holds layout_body and uses FrameLayout
        // params; otherwise the view is returned unchanged. Reassigning layoutParams makes the
        // view lay itself out again.
        view?.findViewById<View>(R.id.layout_body)?.let { layoutBody ->
            layoutBody.layoutParams =
                (layoutBody.layoutParams as? FrameLayout.LayoutParams)?.also { layoutParams ->
                    layoutParams.topMargin = ResourceUtils.dpToPx(96)
                }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .transparentBar()
            .init()
        super.onViewCreated(view, savedInstanceState)
    }
}
