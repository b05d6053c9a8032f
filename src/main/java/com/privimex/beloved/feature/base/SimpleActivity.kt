/*
 * Base activity that, when usesBinding() returns true, creates the view binding through
 * createBinding() and sets its root as content before setupView runs. The default setupView
 * applies a transparent status bar with dark icons and a white navigation bar. Clicks sent to this
 * activity as a listener are forwarded to onBindingClick on the binding.
 */
package com.privimex.beloved.feature.base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.privimex.beloved.R

abstract class SimpleActivity<T : ViewBinding> : BaseActivity(), View.OnClickListener {

    open fun usesBinding(): Boolean = true

    lateinit var mBinding: T
    val binding: T get() = mBinding
    abstract fun createBinding(): T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If a subclass returns false here, mBinding is never assigned, so reading binding or
        // receiving onClick then throws UninitializedPropertyAccessException.
        if (usesBinding()) {
            mBinding = createBinding()
            setContentView(mBinding.root)
        }
        setupView()
    }

    open fun setupView() {
        applyImmersionBar()
    }

    open fun T.onBindingClick(v: View?) {}

    override fun onClick(v: View?) = mBinding.onBindingClick(v)

    /**
     * 应用沉浸式状态栏
     */
    fun applyImmersionBar() {
        ImmersionBar.with(this, false)
            .apply {
                transparentStatusBar()
                statusBarDarkFont(true)
                fitsSystemWindows(true)
                navigationBarColor(R.color.white)
            }.run {
                init()
            }
    }
}
