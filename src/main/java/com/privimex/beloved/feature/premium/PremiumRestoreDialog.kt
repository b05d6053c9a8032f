/*
 * Starts a purchase restore as soon as the dialog's views are bound and shows a progress indicator
 * until the view model's restore state emits. It then shows a success or failure message. Tapping
 * the title closes the dialog and, if the view model reports a restore, posts a DailyRewardEvent
 * on the default EventBus.
 */
package com.privimex.beloved.feature.premium

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.privimex.beloved.databinding.DialogPremiumRestoreBinding
import com.privimex.beloved.feature.base.SimpleDialog
import com.privimex.beloved.feature.premium.model.PremiumRestoreViewModel
import org.greenrobot.eventbus.EventBus
import events.DailyRewardEvent
import app.util.ViewUtils

@StabilityInferred(parameters = 0)
class PremiumRestoreDialog : SimpleDialog<DialogPremiumRestoreBinding>() {

    val viewModel by viewModels<PremiumRestoreViewModel>()

    private fun closeDialog() {
        dismiss()
    }

    private fun hideSpinner() = ViewUtils.setAllVisibility(View.GONE, binding.progressIndicator)

    private fun restorePurchases() {
        showSpinner()
        viewModel.restore()
    }

    private fun observeViewModel() {
        viewModel.restoreState.observe(this) { restored ->
            hideSpinner()
            // Anything other than true, including null, is shown as a failure.
            showResult(restored == true)
        }
    }

    private fun showSpinner() = ViewUtils.setAllVisibility(View.VISIBLE, binding.progressIndicator)

    fun showResult(isSuccessful: Boolean) {
        binding.apply {
            // The content layout is made visible here, once a result arrives, and the footer and
            // message each pick one of two string resources by outcome.
            ViewUtils.setAllVisibility(View.VISIBLE, contentLayout)
            footerText.text = getString(if (isSuccessful) 2132018175 else 2132018173)
            messageText.text = getString(if (isSuccessful) 2132018174 else 2132018172)
        }
    }

    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): DialogPremiumRestoreBinding {
        return DialogPremiumRestoreBinding.inflate(inflater, viewGroup, false)
    }

    override fun DialogPremiumRestoreBinding.bindViews() {
        titleText.setOnClickListener(this@PremiumRestoreDialog)
        // The restore starts before the observer is attached, so the spinner is already showing
        // when the first state arrives.
        restorePurchases()
        observeViewModel()
    }

    override fun DialogPremiumRestoreBinding.onBindingClick(view: View?) {
        if (view == titleText) {
            closeDialog()
            // This check runs after dismissing, and the reward event goes out only when the view
            // model reports a completed restore.
            if (viewModel.isRestored()) {
                EventBus.getDefault().post(DailyRewardEvent())
            }
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            PremiumRestoreDialog().show(fragmentManager, "PremiumRestoreDialog")
        }
    }
}
