/*
 * Load-more footer for SmartRefreshLayout that shows a Lottie-style animation while the list pulls
 * up or loads. The layout drives it through onStateChanged, onStartAnimator and onFinish.
 * setNoMoreData stores a flag that stops state changes from touching the animation and makes
 * onFinish return 0 instead of 1000.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.privimex.beloved.databinding.ViewContentFooterBinding
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class ContentFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null

): SimpleComponent(context, attrs, -1),
    RefreshFooter {

    private val viewBinding = ViewContentFooterBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Latest no-more-data flag passed to setNoMoreData(). It gates both onStateChanged() and the value
     * returned by onFinish().
     */
    private var noMoreData: Boolean = false

    private fun hideLoading() {
        viewBinding.animationView.visibility = View.GONE
        // Animation errors are swallowed, so stopping the animation never throws out of a layout
        // callback.
        try {
            viewBinding.animationView.pauseAnimation()
            viewBinding.animationView.cancelAnimation()
        } catch (e: Throwable) {
        }
    }

    private fun showLoading() {
        viewBinding.animationView.visibility = View.VISIBLE
        try {
            // Stopping first means each call restarts playback from a stopped state rather than
            // depending on the current one.
            viewBinding.animationView.pauseAnimation()
            viewBinding.animationView.cancelAnimation()
        } catch (e: Throwable) {
        }
        viewBinding.animationView.playAnimation()
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        showLoading()
    }


    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        // Playback stops on every call whatever the flag is, and the return value is always true.
        hideLoading()
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData
        }
        return true
    }


    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState,
    ) {
        // While noMoreData is set, state changes leave the animation as it is, which after
        // setNoMoreData means hidden.
        if (!this.noMoreData) {
            when (newState) {
                // None ends with the animation stopped and gone, because hideLoading runs after
                // the visibility change.
                RefreshState.None -> {
                    viewBinding.animationView.visibility = View.VISIBLE
                    hideLoading()
                }
                // These states only make the view visible; playback itself starts in
                // onStartAnimator.
                RefreshState.PullUpToLoad,
                RefreshState.Loading,
                RefreshState.LoadReleased,
                RefreshState.ReleaseToLoad,
                RefreshState.Refreshing -> viewBinding.animationView.visibility = View.VISIBLE
                else -> {}
            }
        }
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        super.onFinish(refreshLayout, success)
        // The value is the delay in milliseconds that SmartRefreshLayout waits before closing the
        // footer: 0 when there is no more data, 1000 otherwise.
        return when {
            this.noMoreData -> 0
            else -> 1000
        }
    }

    override fun getSpinnerStyle(): com.scwang.smart.refresh.layout.constant.SpinnerStyle {
        return com.scwang.smart.refresh.layout.constant.SpinnerStyle.Scale
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        hideLoading()

    }
}
