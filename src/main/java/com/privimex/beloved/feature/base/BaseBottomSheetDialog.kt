package com.privimex.beloved.feature.base

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.greenrobot.eventbus.EventBus

/**
 * Base BottomSheet DialogFragment with ViewBinding support
 * Automatically handles EventBus registration if enabled.
 */
abstract class BaseBottomSheetDialog<T : ViewBinding> : BottomSheetDialogFragment(),
    View.OnClickListener {

    /**
     * The binding is assigned in onCreateDialog. Any earlier access, including onClick, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewBinding: T
    val binding: T get() = mViewBinding

    override fun onClick(v: View?) {
        // Delegate the click event to the child as 'onBindingClick' with the typed binding
        mViewBinding.onBindingClick(v)
    }

    /**
     * This is only created and added when isEventBusEnabled returns true.
     */
    private val mEventBusObserver: DefaultLifecycleObserver by lazy {
        createEventBusObserver(this)
    }

    /**
     * Creates the ViewBinding for this dialog.
     * Must be implemented in child classes.
     */
    abstract fun createViewBinding(inflater: LayoutInflater): T

    /**
     * Optional setup for the BottomSheetDialog before it's shown.
     */
    open fun T.setupBinding(dialog: BottomSheetDialog) {}

    /**
     * Optional click handler passed directly from View.OnClickListener,
     * called on the inflated binding.
     * @param v The view that was clicked.
     */
    open fun T.onBindingClick(v: View?) {}

    /**
     * Indicates whether the dialog can be dragged or closed by swiping.
     * Defaults to true.
     */
    open fun isDraggable(): Boolean = true

    /**
     * Indicates whether EventBus should be automatically registered for this dialog.
     * Defaults to false.
     */
    open fun isEventBusEnabled(): Boolean = false

    private fun registerEventBusObserver() {
        if (isEventBusEnabled()) lifecycle.addObserver(mEventBusObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // App bottom sheet dialog theme
        setStyle(STYLE_NORMAL, 2132082989)
        // EventBus registration is tied to the fragment lifecycle, not the dialog's show and
        // dismiss.
        registerEventBusObserver()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val inflater = LayoutInflater.from(context)
        // The binding must exist before setContentView and setupBinding, which both use it.
        mViewBinding = createViewBinding(inflater)
        dialog.setContentView(mViewBinding.root)
        mViewBinding.setupBinding(dialog)

        // After setContentView the root's direct parent is the bottom sheet container.
        // BottomSheetBehavior.from throws if that view does not carry a BottomSheetBehavior.
        mViewBinding.root.findParentView()?.let { bottomSheet ->
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
            val behavior = BottomSheetBehavior.from(bottomSheet)
            configureBehavior(behavior)
        }

        // Dragging is turned off in the show listener, where the sheet view is looked up by its
        // material id.
        if (!isDraggable()) {
            // Failures while setting the listener are ignored
            runCatching {
                dialog.setOnShowListener { dialogInterface ->
                    disableDragging(dialog, dialogInterface)
                }
            }
        }
        return dialog
    }

    /**
     * Disables the dragging behavior of the bottom sheet.
     * This prevents the user from closing the dialog by swiping it down.
     *
     * @param dialog The dialog containing the bottom sheet.
     * @param dialogInterface The dialog interface passed from the OnShowListener.
     */
    private fun disableDragging(dialog: BottomSheetDialog, dialogInterface: DialogInterface) {
        val bottomSheet =
            dialog.findViewById<FrameLayout>(
                com.google.android.material.R.id.design_bottom_sheet
            )
        // If the sheet view is not found, the sheet stays draggable.
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.isDraggable = false
        }
    }

    /**
     * Allows child classes to customize the BottomSheetBehavior.
     */
    open fun configureBehavior(bottomSheetBehavior: BottomSheetBehavior<View>) {
        // Default: Do nothing
    }

    /**
     * Returns the parent of this view if it is a View, otherwise null.
     */
    fun View.findParentView(): View? {
        // Returns null while the view is detached. The caller then skips the transparent
        // background and configureBehavior.
        return parent as? View
    }

    /**
     * Overridden show() that ignores any exception thrown while showing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // A failed show, such as one after state is saved, leaves the dialog hidden and gives the
        // caller no error.
        runCatching {
            super.show(manager, tag)
        }
    }

    /**
     * Overridden dismiss() that ignores any exception thrown while dismissing.
     */
    override fun dismiss() {
        // If dismissing throws, the dialog may stay on screen and the caller is not told.
        runCatching {
            super.dismiss()
        }
    }

    /**
     * Overridden dismissAllowingStateLoss() that ignores any exception thrown while dismissing.
     */
    override fun dismissAllowingStateLoss() {
        runCatching {
            super.dismissAllowingStateLoss()
        }
    }

    companion object {
        /**
         * The guards keep EventBus from throwing on a repeated register, or on an unregister after
         * the dialog was never registered.
         */
        private fun createEventBusObserver(dialog: BaseBottomSheetDialog<*>): DefaultLifecycleObserver {
            return object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    super.onCreate(owner)
                    if (!EventBus.getDefault().isRegistered(dialog)) {
                        EventBus.getDefault().register(dialog)
                    }
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    if (EventBus.getDefault().isRegistered(dialog)) {
                        EventBus.getDefault().unregister(dialog)
                    }
                }
            }
        }
    }
}
