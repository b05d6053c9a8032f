/*
 * Shows a pairing code and lets the user copy or share it, and sends an analytics event for every
 * action. The code comes from BindViewModel, which is shared with the host activity. bindViews
 * wires the clicks, starts observing bindCode and then asks for a fetch, so the code appears
 * whenever the LiveData emits. Copy and share read the current value of bindCode, so both do
 * nothing until a non-empty code has arrived. The "received first" action passes control to
 * whatever callback is registered in ResponseCache under this fragment's key.
 */
package com.privimex.beloved.feature.login

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import app.cache.ResponseCache
import app.extensions.ActivityTransitions
import app.extensions.ResourceUtils
import app.track.EventTracker
import app.util.ShareUtils
import app.util.UiMessages

import com.privimex.beloved.R
import com.privimex.beloved.databinding.ActivityInvitePartnerBinding
import com.privimex.beloved.feature.base.SimpleFragment
import com.privimex.beloved.feature.login.model.BindViewModel

class InvitePartnerFragment : SimpleFragment<ActivityInvitePartnerBinding>() {

    /**
     * Because the model is scoped to the activity, the code outlives this fragment's view and is
     * shared with other fragments of the same activity.
     */
    val viewModel by activityViewModels<BindViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ActivityInvitePartnerBinding {
        return ActivityInvitePartnerBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityTransitions.applySharedAxisTransitions(this)
        // The screen event is sent once for each creation of the fragment, not on every view
        // rebuild.
        EventTracker.trackSimpleEvent("start_enter_pairing_send")
    }

    override fun bindViews(binding: ActivityInvitePartnerBinding) {
        setupClicks(binding)
        observeCode()
        refreshCode()
    }

    override fun ActivityInvitePartnerBinding.onBindingClick(
        v: View?
    ) {
        when (v) {
            // Tapping either bindCode or textView1 copies the code, textView3 shares it and
            // textView2 reports that the code was received first.
            bindCode -> copyCode()
            textView3 -> shareCode()
            textView1 -> copyCode()
            textView2 -> reportFirstReceived()
        }
    }

    fun setupClicks(binding: ActivityInvitePartnerBinding) {
        binding.navigation.setOnIconClickListener {
            onBackClicked()
        }
        binding.bindCode.setOnClickListener(this)
        binding.textView1.setOnClickListener(this)
        binding.textView3.setOnClickListener(this)
        binding.textView2.setOnClickListener(this)
    }

    private fun observeCode() {
        // Null values are skipped, and each non-null code is pushed into the code view.
        viewModel.bindCode.observe(this) { code ->
            code?.let(::showCode)
        }
    }

    private fun refreshCode() {
        viewModel.fetchBindCode()
    }

    private fun showCode(code: String) {
        binding.bindCode.setBindCode(code)
    }

    private fun onBackClicked() {
        EventTracker.trackEventWithParam("start_click_pairing_send", "click_detail", "back")

        // This finishes the whole host activity instead of just removing this fragment.
        activity?.finish()
    }

    private fun copyCode() {
        EventTracker.trackEventWithParam(
            "start_click_pairing_send",
            "click_detail",
            "copy_code"
        )
        val context = context ?: return
        // The tap event is tracked before this check, so taps are counted even when no code is
        // available to copy.
        val code = viewModel.bindCode.value?.takeIf { it.isNotEmpty() } ?: return
        // Any exception from the clipboard service or the toast is caught here, so a failed copy
        // shows no message.
        runCatching {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("BindCode", code)
            clipboard.setPrimaryClip(clip)
            UiMessages.showToastResId(R.string.bind_code_copied)
        }
    }

    private fun shareCode() {
        EventTracker.trackEventWithParam(
            "start_click_pairing_send",
            "click_detail",
            "share_your_code"
        )
        val activity = activity ?: return
        val code = viewModel.bindCode.value?.takeIf { it.isNotEmpty() } ?: return
        // The string resource supplies the surrounding text, and the code fills its format
        // placeholder.
        val shareText = String.format(ResourceUtils.getString(R.string.share_bind_code_text), code)
        ShareUtils.shareText(activity, shareText)
    }

    fun reportFirstReceived() {
        EventTracker.trackEventWithParam(
            "start_click_pairing_send",
            "click_detail",
            "you_received_the_code_first"
        )
        // If no callback is registered under this key, the safe call skips it and only the
        // analytics event is sent.
        ResponseCache.getCallback("InvitePartnerFragment")
            ?.onResult("InvitePartnerFragment", 1, null)
    }
}
