/*
 * Shows a pre-game dialog whose avatar and texts depend on one boolean that show() stores in the
 * fragment arguments under "a". bindViews reads that flag through lazyFlag and fills the views,
 * and tapping textOne closes the dialog.
 */
package com.privimex.beloved.feature.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.privimex.beloved.databinding.DialogGameStartBinding
import com.privimex.beloved.feature.base.SimpleDialog
import app.extensions.ResourceUtils
import app.extensions.getBooleanOrDefault
import app.extensions.loadDefaultImage
import app.extensions.loadImageOrPlaceholder
import app.preferences.UserPreferencesStore
import app.state.GlobalState

class GameStartDialog : SimpleDialog<DialogGameStartBinding>() {

    // Read from the "a" argument written by show()
    val lazyFlag by lazy { arguments.getBooleanOrDefault("a") }

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): DialogGameStartBinding {
        return DialogGameStartBinding.inflate(inflater)
    }

    override val isBackDismissible: Boolean get() = false

    override fun DialogGameStartBinding.bindViews() {
        textOne.setOnClickListener(this@GameStartDialog)
        val avatar = avatarImage
        // Picks one of three avatars: the default image when the flag is set, the
        // background_profile drawable for subscribed users, otherwise loadImageOrPlaceholder.
        if (lazyFlag) {
            avatar.loadDefaultImage()
        } else {
            if (GlobalState.isSubscribed()) {
                avatar.setImageResource(com.privimex.beloved.R.drawable.background_profile)
            } else {
                avatar.loadImageOrPlaceholder()
            }
        }
        // Joins the label and a name with one space. For example, with the flag off and a partner
        // name of "Max", the name part is "max".
        textThree.text =
            "%s %s".format(
                ResourceUtils.getString(com.privimex.beloved.R.string.game_dialog_you_are_label),
                if (lazyFlag) ResourceUtils.getString(com.privimex.beloved.R.string.other_brother_name) else lowerName
            )
        // With the flag set, the description stands alone with no name appended.
        textTwo.text = if (lazyFlag) {
            ResourceUtils.getString(com.privimex.beloved.R.string.game_dialog_last_description)
        } else {
            "%s %s".format(
                ResourceUtils.getString(com.privimex.beloved.R.string.game_dialog_description),
                lowerName
            )
        }
        textOne.text =
            ResourceUtils.getString(com.privimex.beloved.R.string.game_dialog_play_label)
    }

    override fun DialogGameStartBinding.onBindingClick(view: View?) {
        when (view) {
            // Only textOne is handled, and other views do nothing.
            textOne -> dismissDialog()
        }
    }

    /**
     * Re-read from the preferences store on every access, so it reflects the current partner name.
     */
    val lowerName: String
        get() = UserPreferencesStore.getPartnerDisplayName().lowercase()

    private fun dismissDialog() {
        dismiss()
    }

    companion object Launcher {
        fun show(fragmentManager: FragmentManager, lazy: Boolean) {
            val newFragment = GameStartDialog()
            // Arguments are attached before show() so that lazyFlag can read them once the dialog
            // binds its views.
            newFragment.arguments = Bundle().apply {
                putBoolean("a", lazy)
            }
            newFragment.show(fragmentManager, "GameStartDialog")
        }
    }
}
