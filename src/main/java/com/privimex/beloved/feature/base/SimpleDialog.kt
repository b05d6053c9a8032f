/*
 * Base dialog fragment that shows a full-screen, untitled dialog over a translucent dark backdrop
 * and fills it from a view binding that subclasses supply. Setup runs in lifecycle order: onCreate
 * sets the no-title style, onCreateDialog configures the window and optional back-key blocking,
 * onCreateView creates the binding and calls bindViews, and onViewCreated applies the immersion
 * bar when isImmersionEnabled() is true. Clicks on views that use this fragment as their listener
 * reach onBindingClick on the binding.
 */
package com.privimex.beloved.feature.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar

abstract class SimpleDialog<T : ViewBinding> : BaseDialog(), View.OnClickListener {

    open val isBackDismissible: Boolean
        get() = true

    /**
     * A new drawable is built on each read; subclasses override this getter to change the backdrop
     * colour.
     */
    open val dialogBackground: ColorDrawable
        get() = ColorDrawable(Color.parseColor("#A6000000"))

    open fun configureWindow(dialog: Dialog) {
        /** 使用不带Title的对话框样式 */
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // If the dialog has no window, the background and full-screen layout are both skipped.
        dialog.window?.run {
            setBackgroundDrawable(dialogBackground)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }

        // 是否在外部点击取消对话框
        dialog.setCancelable(false)
        // Because the dialog is not cancelable, outside taps never close it, and the back key is
        // handled only by the key listener set in onCreateDialog.
        dialog.setCanceledOnTouchOutside(false)
    }

    lateinit var mViewBinding: T
    val binding: T get() = mViewBinding

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    open fun isImmersionEnabled(): Boolean = true

    open fun applyImmersionBar(immersionBar: ImmersionBar) {
        immersionBar.statusBarDarkFont(true, 0.2f).fitsSystemWindows(true)
            .transparentNavigationBar().init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, -1)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        configureWindow(dialog)
        // The listener returns true only for KEYCODE_BACK, so every other key is still passed on
        // to the dialog.
        if (!isBackDismissible) {
            // Swallow the back key so it cannot close the dialog.
            dialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = createBinding(inflater, container)
        // mViewBinding must be assigned before bindViews runs, since bindViews and any later
        // onClick read it.
        mViewBinding = binding
        mViewBinding.bindViews()
        return binding.root
    }

    // view functions =============================================================================

    abstract fun T.bindViews()

    open fun T.onBindingClick(v: View?) {}

    override fun onClick(v: View?) = mViewBinding.onBindingClick(v)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any exception thrown during immersion setup is caught and dropped, so the view is still
        // shown.
        runCatching {
            if (isImmersionEnabled()) {
                applyImmersionBar(ImmersionBar.with(this))
            }
        }
    }
}
