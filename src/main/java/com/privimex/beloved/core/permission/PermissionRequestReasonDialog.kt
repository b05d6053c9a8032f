/*
 * Shows a PermissionX rationale dialog with a message and two button views, drawn full screen over
 * a dark scrim and closable only through those buttons. onCreate sets the no-title style,
 * onCreateDialog configures the window and blocks cancelling, onCreateView inflates the binding
 * and fills in the message, and onViewCreated styles the status bar. PermissionX reads the buttons
 * through the overridden getters, so onCreateView must have set mViewBinding before they are
 * called. show, dismiss and the status bar styling discard any exception they throw.
 */
package com.privimex.beloved.core.permission

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import com.gyf.immersionbar.ImmersionBar
import com.privimex.beloved.databinding.DialogPermissionRequestReasonBinding
import com.permissionx.guolindev.dialog.RationaleDialogFragment
import app.extensions.BundleExtensions

class PermissionRequestReasonDialog : RationaleDialogFragment() {

    companion object

    /**
     * A new drawable is built on each call and becomes the window background, so it fills the
     * whole screen around the content.
     */
    private fun createScrimDrawable() =
        ColorDrawable(Color.parseColor("#A6000000"))

    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mViewBinding: DialogPermissionRequestReasonBinding

    // The message is the third text; the two above it are the buttons.
    override fun getPositiveButton(): View = mViewBinding.textTwo

    override fun getNegativeButton(): View = mViewBinding.textOne

    /**
     * Returns an empty list when there are no arguments or no "permissions" entry.
     */
    override fun getPermissionsToRequest(): MutableList<String> =
        arguments?.getStringArrayList("permissions") ?: mutableListOf()

    private fun configureDialog(dialog: Dialog) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Without a window only the title and cancel settings apply. MATCH_PARENT on both axes is
        // what lets the scrim cover the full screen.
        if (null != dialog.window) {
            dialog.window!!.setBackgroundDrawable(createScrimDrawable())
            dialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // Touching outside and the back key cannot close the dialog; the key listener in
        // onCreateDialog also consumes the back key.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
    }

    private fun initImmersionBar() {
        // If styling fails, the dialog still shows with the default bars.
        try {
            ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .transparentBar()
                .init()
        } catch (t: Throwable) {
        }
    }

    /**
     * Dismissing through dismissAllowingStateLoss does not throw when state is already saved, and
     * any other failure is dropped, so a dismiss never crashes.
     */
    override fun dismiss() {
        try {
            super.dismissAllowingStateLoss()
        } catch (t: Throwable) {
        }
    }

    fun bindMessage(binding: DialogPermissionRequestReasonBinding) {
        // Reads the message from the "kr" argument through BundleExtensions.
        binding.textThree.text = BundleExtensions.getCharSequenceOrDefault(arguments, "kr")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before onCreateDialog builds the dialog, for the style to apply to
        // it.
        setStyle(STYLE_NO_TITLE, -1)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        configureDialog(dialog)
        // The listener returns true for the back key on both press and release, consuming it;
        // every other key returns false and is handled as usual.
        dialog.setOnKeyListener { dialog, keyCode, event ->
            dialog.isBackKey(keyCode, event)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is stored before the message is bound and before its root is returned.
        DialogPermissionRequestReasonBinding.inflate(inflater, container, false)
            .let { binding ->
                this.mViewBinding = binding
                bindMessage(binding)
            }
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initImmersionBar()
    }

    /**
     * A failed show, such as a commit after state is saved, is dropped and the dialog simply does
     * not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (t: Throwable) {
        }
    }
}

/**
 * Looks only at keyCode: true for KEYCODE_BACK, false for anything else; the receiver and event
 * are unused.
 */
private fun DialogInterface.isBackKey(
    keyCode: Int,
    event: KeyEvent?
) = when (keyCode) {
    KeyEvent.KEYCODE_BACK -> {
        true
    }
    else -> {
        false
    }
}
