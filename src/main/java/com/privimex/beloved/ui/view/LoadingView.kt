/*
 * Switches a container between loading, empty and data layouts, each held in a ViewStub whose
 * layout comes from XML attributes. Each show method inflates its stub on first use and caches the
 * result. It then makes that view visible and hides the other two. A state whose layout is 0 is
 * never shown.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ViewLoadingBinding
import app.util.ViewUtils

class LoadingView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding = ViewLoadingBinding.inflate(LayoutInflater.from(context), this, true)

    private val loadStub = binding.loadingStub
    private val emptyStub = binding.emptyStub
    /**
     * The data content is backed by the binding's errorStub.
     */
    private val contentStub = binding.errorStub

    /**
     * Null until the matching show method first inflates its stub; each stub is inflated at most
     * once.
     */
    private var loadView: View? = null
    private var emptyView: View? = null
    private var contentView: View? = null

    init {
        val typedArray: TypedArray =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.LoadingView,
                0, 0
            )
        try {
            // 获取布局引用
            val loadLayout =
                typedArray.getResourceId(R.styleable.LoadingView_loadingContentLayout, 0)
            val emptyLayout = typedArray.getResourceId(R.styleable.LoadingView_emptyContentLayout, 0)
            val contentLayout =
                typedArray.getResourceId(R.styleable.LoadingView_dataContentLayout, 0)

            loadStub.setLayoutResource(loadLayout)
            emptyStub.setLayoutResource(emptyLayout)
            contentStub.setLayoutResource(contentLayout)
        } finally {
            typedArray.recycle()
        }
    }

    fun showLoading() {
        // ViewStub.inflate needs a valid layout resource, so with 0 the call does nothing and
        // leaves the current visibility unchanged.
        if (loadStub.layoutResource == 0) return

        if (loadView == null) {
            loadView = loadStub.inflate()
        }

        ViewUtils.setAllVisibility(View.VISIBLE, loadView)
        ViewUtils.setAllVisibility(View.GONE, emptyView, contentView)
    }

    fun showEmpty(): View? {
        // Returns null when no empty layout is set; otherwise it returns the inflated view so
        // callers can fill it.
        if (emptyStub.layoutResource == 0) return null

        if (emptyView == null) {
            emptyView = emptyStub.inflate()
        }

        ViewUtils.setAllVisibility(View.VISIBLE, emptyView)
        ViewUtils.setAllVisibility(View.GONE, loadView, contentView)

        return emptyView
    }

    fun showContent(): View? {
        if (contentStub.layoutResource == 0) return null

        if (contentView == null) {
            contentView = contentStub.inflate()
        }

        ViewUtils.setAllVisibility(View.VISIBLE, contentView)
        ViewUtils.setAllVisibility(View.GONE, loadView, emptyView)
        return contentView
    }

    fun setEmptyView(@LayoutRes resource: Int) {
        // Works only before the first showEmpty; after that the cached emptyView is reused and the
        // new resource has no effect.
        emptyStub.layoutResource = resource
    }

}
