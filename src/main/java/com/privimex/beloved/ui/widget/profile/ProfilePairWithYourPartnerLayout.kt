/*
 * Card whose pairCard tap looks up the FragmentActivity from the tapped view and calls
 * NavigationHelper.openBindOld with it. Nothing happens if no activity is found.
 */
package com.privimex.beloved.ui.widget.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.databinding.LayoutProfilePairWithYourPartnerBinding
import com.privimex.beloved.extension.getFragmentActivity
import app.navigation.NavigationHelper

class ProfilePairWithYourPartnerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        LayoutProfilePairWithYourPartnerBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {

        private fun onPairClick(view: View) {
            view.getFragmentActivity()?.let { NavigationHelper.openBindOld(it) }
        }

    }

    init {
        binding.pairCard.setOnClickListener(::onPairClick)
    }

}
