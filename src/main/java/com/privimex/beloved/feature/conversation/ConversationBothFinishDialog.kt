/*
 * Shows a bottom sheet with header, confirm and close controls, and plays an animation the first
 * time any conversation finish sheet appears. show() packs three arguments into the bundle under
 * keys "a", "b" and "c", and the lazy properties read them back later. Confirm dismisses the sheet
 * and then posts a GameEvent on the default EventBus. Every dismissal, whichever way it happens,
 * reports to a callback stored in ResponseCache under this class's name.
 */
package com.privimex.beloved.feature.conversation

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.privimex.beloved.databinding.DialogConversationBothFinishBinding
import com.privimex.beloved.feature.base.BaseBottomSheetDialog
import app.cache.ResponseCache
import app.extensions.BundleExtensions
import app.util.DeviceInfo
import app.util.ViewUtils
import app.preferences.UserDataStore
import events.GameEvent
import org.greenrobot.eventbus.EventBus

class ConversationBothFinishDialog : BaseBottomSheetDialog<DialogConversationBothFinishBinding>(), View.OnClickListener {

    /**
     * These read the bundle only on first access, which comes after show() has attached the
     * arguments.
     */
    private val contentId by lazy { getArgAValue() }
    private val argB by lazy { getArgBValue() }
    private val argC by lazy { getArgCValue() }

    private fun getArgAValue(): Int = BundleExtensions.getIntOrDefault(arguments, "a")

    private fun getArgBValue(): String? = BundleExtensions.getStringOrDefault(arguments, "b")

    private fun getArgCValue(): String? = BundleExtensions.getStringOrDefault(arguments, "c")

    /**
     * Each click is matched by identity against the bound views, and a view that matches none of
     * them falls through the when and does nothing.
     */
    override fun DialogConversationBothFinishBinding.onBindingClick(v: View?) {
        when (v) {
            binding.header -> onHeaderClick()
            binding.confirmButton -> confirm()
            binding.closeButton -> dismiss()
        }
    }

    fun confirm() {
        // With no host activity the sheet is detached, so the click is dropped without dismissing
        // or posting.
        if (getActivity() == null) return
        // Dismissing with state loss avoids the exception a plain dismiss throws once the host
        // state is saved, and the event is posted only after the dismiss is requested.
        dismissAllowingStateLoss()
        EventBus.getDefault().post(GameEvent())
    }

    override fun DialogConversationBothFinishBinding.setupBinding(dialog: BottomSheetDialog) {
        // The same listener is set on all three views so their clicks reach onBindingClick.
        binding.header.setOnClickListener(this@ConversationBothFinishDialog)
        binding.confirmButton.setOnClickListener(this@ConversationBothFinishDialog)
        binding.closeButton.setOnClickListener(this@ConversationBothFinishDialog)

        val lottieView = binding.lottieView
        // The animation plays only while the stored flag is unset, and the flag is set straight
        // after. ConversationMeFinishDialog reads and sets the same flag, so whichever sheet
        // appears first plays it once.
        if (!UserDataStore.isConEverAnswered) {
            ViewUtils.setAllVisibility(View.VISIBLE, lottieView)
            lottieView.playAnimation()
            UserDataStore.markConEverAnswered()
        }
    }

    private fun onHeaderClick() {
        // Header clicks have no action.
    }

    override fun onDismiss(dialog: DialogInterface) {
        // onDismiss runs for confirm, the close button and swipes alike, so the stored callback
        // gets its result each time, and the null check skips it when none is stored.
        super.onDismiss(dialog)
        ResponseCache.getCallback("ConversationBothFinishDialog")?.onResult("ConversationBothFinishDialog", 1, null)
    }

    override fun configureBehavior(bottomSheetBehavior: BottomSheetBehavior<View>) {
        super.configureBehavior(bottomSheetBehavior)
        // The peek height comes from DeviceInfo.longSide instead of the behavior's default.
        bottomSheetBehavior.setPeekHeight(DeviceInfo.longSide)
    }

    override fun createViewBinding(inflater: LayoutInflater): DialogConversationBothFinishBinding {
        return DialogConversationBothFinishBinding.inflate(inflater)
    }

    companion object {
        fun show(fragmentManager: FragmentManager, contentId: Int, argB: String?, argC: String?) {
            val dialog = ConversationBothFinishDialog()
            val args = Bundle()
            args.putInt("a", contentId)
            args.putString("b", argB)
            args.putString("c", argC)
            dialog.arguments = args
            // This tag is the same string the dismiss callback is looked up under.
            dialog.show(fragmentManager, "ConversationBothFinishDialog")
        }
    }
}
