/*
 * Base fragment that creates its view from a subclass-supplied view binding in onCreateView,
 * stores it in mBinding, passes it to bindViews and returns its root. Clicks that reach this
 * fragment as a listener are forwarded to onBindingClick; mBinding is unset until onCreateView
 * runs.
 */
package com.privimex.beloved.feature.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class SimpleFragment<T : ViewBinding> : BaseFragment(), View.OnClickListener {

    lateinit var mBinding: T
    val binding: T get() = mBinding

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = createBinding(inflater, container)
        bindViews(mBinding)
        return mBinding.root
    }

    // view functions =================================================================================================

    abstract fun bindViews(binding: T)

    open fun T.onBindingClick(v: View?) {}

    override fun onClick(v: View?) = mBinding.onBindingClick(v)

}
