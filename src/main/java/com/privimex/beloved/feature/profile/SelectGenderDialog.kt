/*
 * Dialog that lets the user pick a gender from a radio group and saves the choice through the
 * activity-scoped AccountViewModel. The companion show stores the current gender int under "gK",
 * and readGenderArgument reads it back to preselect a button. Checking a button sends its 1-based
 * value to updateProfileAfterDelay, whose callback dismisses the dialog. Tapping the title
 * dismisses the dialog without saving.
 */
package com.privimex.beloved.feature.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.extensions.getIntOrDefault
import com.privimex.beloved.R
import com.privimex.beloved.databinding.DialogSelectGenderBinding
import com.privimex.beloved.feature.base.SimpleDialog
import com.privimex.beloved.feature.profile.model.AccountViewModel
import app.model.Gender

class SelectGenderDialog : SimpleDialog<DialogSelectGenderBinding>() {

    /**
     * The view model is scoped to the host activity, so the profile update is shared with other
     * screens of that activity.
     */
    private val viewModel: AccountViewModel by activityViewModels()
    /**
     * Lazy, so the arguments are read on first use in bindViews, after show has attached them.
     */
    val gender by lazy { readGenderArgument() }

    // Radio buttons in gender value order, values start at 1
    private val radioIds =
        listOf(R.id.male_radio, R.id.female_radio, R.id.other_radio)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogSelectGenderBinding {
        return DialogSelectGenderBinding.inflate(inflater, container, false)
    }

    override fun DialogSelectGenderBinding.bindViews() {
        binding.titleText.setOnClickListener(this@SelectGenderDialog)

        with(binding.genderGroup) {
            // The stored gender is checked before the listener is set, so preselecting it does not
            // trigger an update.
            if (Gender.NS != gender) {
                check(radioIds[gender.value - 1])
            }
            // Maps the checked id back to its value: female_radio is index 1, so 2 is sent.
            setOnCheckedChangeListener { _, checkedId ->
                viewModel.updateProfileAfterDelay(radioIds.indexOf(checkedId) + 1) { closeDialog() }
            }
        }
    }

    override fun DialogSelectGenderBinding.onBindingClick(view: View?) {
        when (view) {
            binding.titleText -> closeDialog()
        }
    }

    private fun readGenderArgument(): Gender {
        val ordinal = arguments.getIntOrDefault("gK", Gender.NS.value)
        return Gender.fromValue(ordinal)
    }

    fun closeDialog() {
        dismiss()
    }

    companion object {
        private const val TAG = "SelectGenderDialog"

        fun show(fragmentManager: FragmentManager, gender: Int) {
            val fragment = SelectGenderDialog()
            val bundle = Bundle()
            bundle.putInt("gK", gender)
            fragment.arguments = bundle
            fragment.show(fragmentManager, TAG)
        }
    }
}
