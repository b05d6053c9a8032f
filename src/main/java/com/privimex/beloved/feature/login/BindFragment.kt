/*
 * Sets up the pairing form and sends the typed partner code to the activity-scoped
 * BindViewModelOld. The submit control stays disabled while the input is blank and shows loading
 * from submit until bindResult emits; the skip text starts hidden and is shown only when
 * skipBindResult reports isOpen. Observers use viewLifecycleOwner, so they stop with the
 * fragment's view.
 */
package com.privimex.beloved.feature.login

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.state.GlobalState
import app.util.KeyboardUtils
import com.privimex.beloved.R
import com.privimex.beloved.databinding.FragmentBindBinding
import com.privimex.beloved.extension.getTextOrEmpty
import com.privimex.beloved.feature.base.SimpleFragment
import com.privimex.beloved.feature.login.model.BindViewModelOld

/**
 * The pairing step of BindActivityOld: shows this user's code and takes the partner's code. The
 * host observes the bind result; the skip option shows only when the dispatch setting opens it.
 */
class BindFragment : SimpleFragment<FragmentBindBinding>() {

    /**
     * Scoped to the activity, so the code, skip setting and bind result are the same ones the host
     * reads.
     */
    private val viewModel by activityViewModels<BindViewModelOld>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBindBinding {
        return FragmentBindBinding.inflate(inflater, container, false)
    }

    override fun bindViews(binding: FragmentBindBinding) {
        binding.navigationView.showTitle(getString(R.string.bind_partner))
        binding.navigationView.setOnIconClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        binding.labelText.setText(R.string.invite_code)
        binding.actionText.setText(R.string.skip)
        binding.actionText.visibility = View.GONE
        // Disabled at first because the input starts empty; the watcher below toggles it.
        binding.optionLayout.disable()
        binding.optionLayout.setOnClickListener(this)
        binding.actionText.setOnClickListener(this)
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text counts as blank, matching submit, which trims before
                // checking.
                if (s.isNullOrBlank()) binding.optionLayout.disable() else binding.optionLayout.enable()
            }
        })
        viewModel.bindCode.observe(viewLifecycleOwner) { binding.bindCodeView.setBindCode(it) }
        viewModel.skipBindResult.observe(viewLifecycleOwner) { result ->
            val isOpen = result.getOrNull()?.isOpen == true
            // isOpen must be exactly true; null, false or a failed result hide the skip text.
            binding.actionText.visibility = if (isOpen) View.VISIBLE else View.GONE
        }
        // Any bind outcome ends the loading state; the host routes a success.
        viewModel.bindResult.observe(viewLifecycleOwner) { binding.optionLayout.hideLoading() }
    }

    override fun FragmentBindBinding.onBindingClick(v: View?) {
        when (v) {
            optionLayout -> submit()
            actionText -> skip()
        }
    }

    private fun submit() {
        // A tap while a bind is running is ignored.
        if (binding.optionLayout.isLoading()) return
        val code = binding.inputField.getTextOrEmpty().trim()
        // Spaces-only input sends nothing and starts no loading.
        if (code.isEmpty()) return
        KeyboardUtils.hideKeyboard(requireActivity(), binding.inputField)
        binding.optionLayout.showLoading()
        // The code is sent trimmed: " AB12 " goes as "AB12".
        viewModel.bindPartner(code)
    }

    /** Skipping pairing keeps the user single, which lets them into Home without a partner. */
    private fun skip() {
        // The state is saved before Home is started; outside BindActivityOld it is saved but
        // nothing is launched.
        GlobalState.saveVipState(true)
        (activity as? BindActivityOld)?.launchHomeActivity()
    }

    companion object {
        fun newInstance() = BindFragment()
    }
}
