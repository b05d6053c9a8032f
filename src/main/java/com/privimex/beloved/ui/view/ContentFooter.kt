package com.privimex.beloved.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.privimex.beloved.databinding.ViewContentFooterBinding
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import refresh.c_2
import refresh.f
import app.model.enums.b_2

class ContentFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null

): SimpleComponent(context, attrs, -1),
    c_2 {

    private val viewBinding = ViewContentFooterBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Latest no-more-data flag passed to b(). It gates both c() and the value returned by d().
     */
    private var noMoreData: Boolean = false

    private fun hideLoading() {
        viewBinding.contentFooterLoading.visibility = View.GONE
        // Exceptions from the animation calls are ignored so that hiding the footer always
        // completes.
        try {
            viewBinding.animationView.r()
            viewBinding.animationView.j()
        } catch (e: Throwable) {
        }
    }

    private fun showLoading() {
        viewBinding.contentFooterLoading.visibility = View.VISIBLE
        try {
            viewBinding.animationView.r()
            viewBinding.animationView.j()
        } catch (e: Throwable) {
        }
        viewBinding.animationView.s()
    }

    override fun a(refreshLayout: f, height: Int, maxDragHeight: Int) {
        showLoading()
    }


    /**
     * Always returns true, whatever flag is passed.
     */
    override fun b(noMoreData: Boolean): Boolean {
        hideLoading()
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData
        }
        return true
    }


    override fun c(
        refreshLayout: f,
        oldState: b_2,
        newState: b_2,
    ) {
        // Once no-more-data is set, state changes no longer touch the loading container.
        if (!this.noMoreData) {
            when (newState) {
                b_2.None -> {
                    // hideLoading right after sets the container back to GONE, so the net result
                    // for None is hidden.
                    viewBinding.contentFooterLoading.visibility = View.VISIBLE
                    hideLoading()
                }
                b_2.PullUpToLoad,
                b_2.Loading,
                b_2.LoadReleased,
                b_2.ReleaseToLoad,
                b_2.Refreshing -> viewBinding.contentFooterLoading.visibility = View.VISIBLE
                else -> {}
            }
        }
    }

    override fun d(refreshLayout: f, success: Boolean): Int {
        super.d(refreshLayout, success)
        // The result depends only on no-more-data: 0 when set, otherwise 1000.
        return when {
            this.noMoreData -> 0
            else -> 1000
        }
    }

    override fun getSpinnerStyle(): pm.c_2 {
        return pm.c_2.d
    }

    override fun h(refreshLayout: f, height: Int, maxDragHeight: Int) {
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the animation when the footer leaves the window.
        hideLoading()

    }
}
