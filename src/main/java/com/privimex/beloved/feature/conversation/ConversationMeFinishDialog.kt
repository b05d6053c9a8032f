/*
 * Shows a bottom sheet whose main action depends on the user's VIP status. setupBinding fills the
 * texts with the partner's display name, plays the one-time animation, and leaves either the
 * caption or the hint visible. Tapping either one logs a nudge event. It then opens the chat with
 * a conversation card for VIP users, or the premium screen for others, dismisses the sheet and
 * posts a RewardEvent. The arguments travel through the bundle keys "a", "b" and "c" that show()
 * sets.
 */
package com.privimex.beloved.feature.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.collection.arrayMapOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.privimex.beloved.R
import com.privimex.beloved.databinding.DialogConversationMeFinishBinding
import com.privimex.beloved.feature.base.BaseBottomSheetDialog
import com.privimex.beloved.feature.chat.ChatActivity
import com.privimex.beloved.feature.chat.message.CardMessage
import app.extensions.BundleExtensions
import app.navigation.NavigationHelper
import app.preferences.UserDataStore
import app.preferences.UserPreferencesStore
import app.track.EventTracker
import app.util.DeviceInfo
import app.util.ViewUtils
import events.RewardEvent
import org.greenrobot.eventbus.EventBus

class ConversationMeFinishDialog : BaseBottomSheetDialog<DialogConversationMeFinishBinding>() {

    /**
     * Read lazily from the bundle built in show(). contentId feeds both the chat card and the
     * tracking parameters.
     */
    private val contentId by lazy { BundleExtensions.getIntOrDefault(arguments, "a") }
    private val argB by lazy { BundleExtensions.getStringOrDefault(arguments, "b") }
    val argC by lazy { BundleExtensions.getStringOrDefault(arguments, "c") }

    override fun DialogConversationMeFinishBinding.onBindingClick(v: View?) {
        when (v) {
            // Caption and hint both lead to the primary action, and setupBinding keeps only one of
            // them visible, so only that one can be tapped.
            binding.captionText, binding.hintText -> onPrimaryAction()
            binding.iconImage -> onCloseClick()
            binding.guide2 -> dismiss()
        }
    }

    fun onPrimaryAction() {
        // Without a host activity nothing is logged, opened or dismissed.
        val activity = getActivity() ?: return
        val isVip = UserPreferencesStore.isVip()
        // Logging happens before navigation, and logNudgeClick reads the VIP status again for its
        // parameter.
        logNudgeClick()

        if (isVip) {
            // A card is built only for a positive contentId; with 0, for example, the chat opens
            // with a null card.
            val cardMessage = if (contentId > 0) CardMessage.CREATOR.conversationCard(contentId, argB, argC) else null
            ChatActivity.start(activity, cardMessage)
        } else {
            NavigationHelper.navigateToPremium(activity, "nudge")
        }

        // The sheet is dismissed after navigation has started, and the RewardEvent is posted last.
        dismissAllowingStateLoss()
        EventBus.getDefault().post(RewardEvent())
    }

    fun onCloseClick() {
        dismiss()
    }

    override fun DialogConversationMeFinishBinding.setupBinding(dialog: BottomSheetDialog) {
        binding.captionText.setOnClickListener(this@ConversationMeFinishDialog)
        binding.iconImage.setOnClickListener(this@ConversationMeFinishDialog)
        binding.guide2.setOnClickListener(this@ConversationMeFinishDialog)
        binding.hintText.setOnClickListener(this@ConversationMeFinishDialog)

        val partnerName = UserPreferencesStore.getPartnerDisplayName()
        binding.nameText.text = getString(R.string.conversation_finished_title, partnerName)
        binding.captionText.text = getString(R.string.conversation_finished_name_replied_to_you, partnerName)
        binding.actionText.text = getString(R.string.conversation_finished_name_replied_to_you, partnerName)

        val lottieView = binding.animationView
        // This flag is shared with ConversationBothFinishDialog, so the animation plays once
        // across both sheets.
        if (!UserDataStore.isConEverAnswered) {
            ViewUtils.setAllVisibility(View.VISIBLE, lottieView)
            lottieView.playAnimation()
            UserDataStore.markConEverAnswered()
        }

        // VIP users see the caption but not the hint, and other users see the hint but not the
        // caption. INVISIBLE keeps each view's space in the layout.
        binding.hintText.visibility = if (UserPreferencesStore.isVip()) View.INVISIBLE else View.VISIBLE
        binding.captionText.visibility = if (!UserPreferencesStore.isVip()) View.INVISIBLE else View.VISIBLE
    }

    fun logNudgeClick() {
        // The catch-all means a tracking failure cannot stop onPrimaryAction from navigating and
        // dismissing.
        try {
            // "nudge" for VIP users and "premium" otherwise, matching the two branches in
            // onPrimaryAction.
            val nudgeType = if (UserPreferencesStore.isVip()) "nudge" else "premium"
            val params = arrayMapOf(
                "content_type" to "question",
                "content_id" to contentId.toString(),
                "nudge_type" to nudgeType
            )
            EventTracker.trackEventWithParams("conv_click_nudge", params)
        } catch (ignored: Throwable) {
        }
    }

    override fun configureBehavior(bottomSheetBehavior: BottomSheetBehavior<View>) {
        super.configureBehavior(bottomSheetBehavior)
        // The peek height comes from DeviceInfo.longSide instead of the behavior's default.
        bottomSheetBehavior.setPeekHeight(DeviceInfo.longSide)
    }

    override fun createViewBinding(inflater: LayoutInflater): DialogConversationMeFinishBinding {
        return DialogConversationMeFinishBinding.inflate(inflater)
    }

    companion object {
        fun show(fragmentManager: FragmentManager, contentId: Int, argB: String?, argC: String?) {
            ConversationMeFinishDialog().apply {
                // Keys "a", "b" and "c" are the ones the lazy argument reads above use.
                arguments = Bundle().apply {
                    putInt("a", contentId)
                    putString("b", argB)
                    putString("c", argC)
                }
            }.show(fragmentManager, "ConversationMeFinishDialog")
        }
    }
}
