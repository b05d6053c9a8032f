/*
 * Shows a bottom sheet that renders a Compose contact view from a page name and an email taken
 * from its arguments. show packs both values into a Bundle before display. setupBinding reads them
 * later through lazy properties, so the arguments must be set before the view is bound. The
 * sheet's peek height is tied to the device's longer screen side.
 */
package com.privimex.beloved.feature.contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.privimex.beloved.databinding.DialogContactUsBinding
import com.privimex.beloved.feature.base.BaseBottomSheetDialog

import app.contactus.ContactUsDialogView
import app.extensions.BundleExtensions
import app.preferences.UserPreferencesStore
import app.util.DeviceInfo

class ContactUsDialog : BaseBottomSheetDialog<DialogContactUsBinding>() {

    override fun createViewBinding(inflater: LayoutInflater): DialogContactUsBinding {
        return DialogContactUsBinding.inflate(inflater)
    }

    override fun DialogContactUsBinding.onBindingClick(v: View?) = Unit

    override fun configureBehavior(bottomSheetBehavior: BottomSheetBehavior<View>) {
        // The peek height is 80% of the long side, so a long side of 2400 gives a peek height of
        // 1920.
        bottomSheetBehavior.peekHeight = (DeviceInfo.longSide * 0.8f).toInt()
    }

    override fun DialogContactUsBinding.setupBinding(dialog: BottomSheetDialog) {
        composeView.setContent {
            ContactUsDialogView(
                pageName = pageName,
                email = email
            )
        }
        onSheetReady()
    }

    private fun onSheetReady() {
    }

    val pageName: String by lazy {
        // This is lazy, so the bundle is read on first access, which comes after show has assigned
        // the arguments.
        BundleExtensions.getStringOrDefault(
            arguments,
            KEY_PAGE_NAME,
            ""
        )
    }
    private val email: String by lazy {
        // The stored user email is passed as the fallback, so it is used only when the bundle
        // lacks this key.
        BundleExtensions.getStringOrDefault(
            arguments,
            KEY_EMAIL,
            UserPreferencesStore.getEmail()
        )
    }

    companion object {
        private const val KEY_PAGE_NAME = "key_data_page_name"

        private const val KEY_EMAIL = "key_data_str"

        fun show(fragmentManager: FragmentManager, pageName: String, email: String) {
            val dialog = ContactUsDialog()
            val bundle = Bundle().apply {
                putString(KEY_PAGE_NAME, pageName)
                putString(KEY_EMAIL, email)
            }
            dialog.arguments = bundle
            // The tag lets the fragment manager find this dialog later by name.
            dialog.show(fragmentManager, "ContactUsDialog")
        }
    }
}
