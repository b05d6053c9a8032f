/*
 * Offers to share a content item through ShareUtils, naming the partner display name read from
 * UserPreferencesStore. show passes the content name and title in arguments, and the share text is
 * built from them when the contact text is tapped, after which the dialog dismisses. Tapping the
 * icon only dismisses. Showing the dialog and each tap are logged as tracking events, and any
 * tracking failure is ignored.
 */
package com.privimex.beloved.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.fragment.app.FragmentManager
import com.privimex.beloved.R
import com.privimex.beloved.databinding.DialogNotificationPostBinding
import com.privimex.beloved.feature.base.SimpleDialog
import app.preferences.UserPreferencesStore
import app.track.EventTracker
import app.util.ShareUtils

class NotificationPostDialog : SimpleDialog<DialogNotificationPostBinding>() {
    /**
     * Read lazily from arguments, where a missing bundle or key gives an empty string, so the
     * share text still formats.
     */
    val contentName by lazy { arguments?.getString("key_content_name", "") ?: "" }
    val title by lazy { arguments?.getString("key_content", "") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged on every onCreate, which includes recreation of the fragment.
        logViewThirdParty()
    }

    private fun logViewThirdParty() {
        runCatching {
            EventTracker.trackSimpleEvent("view_third_party_im")
        }
    }

    /**
     * The detail value is contact or close, depending on which view was tapped.
     */
    private fun logClickThirdParty(detail: String) {
        runCatching {
            val params = arrayMapOf("click_detail" to detail)
            EventTracker.trackEventWithParams("click_third_party_im", params)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogNotificationPostBinding = DialogNotificationPostBinding.inflate(inflater, container, false)

    override fun DialogNotificationPostBinding.bindViews() {
        binding.textThree.setOnClickListener(this@NotificationPostDialog)
        binding.icon.setOnClickListener(this@NotificationPostDialog)
        // Read once at bind time, so both texts use the same name.
        val partnerName = UserPreferencesStore.getPartnerDisplayName()
        binding.textTwo.text = getString(R.string.post_notification_content, partnerName)
        binding.textThree.text = getString(R.string.btn_contact, partnerName)
    }

    override fun DialogNotificationPostBinding.onBindingClick(
        v: View?,
    ) {
        when (v) {
            binding.textThree -> {
                // Sharing runs before the dismissal, so the activity is still reachable.
                shareContent()
                dismissAllowingStateLoss()
                logClickThirdParty("contact")
            }

            binding.icon -> {
                dismissAllowingStateLoss()
                logClickThirdParty("close")
            }
        }
    }

    fun shareContent() {
        // Without an activity nothing is shared, yet the contact click is still logged.
        getActivity()?.let {
            val text = getString(R.string.today_question_share, contentName, title)
            ShareUtils.shareText(it, text)
        }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            contentName: String,
            title: String,
        ) {
            // The keys must match the ones read by the lazy properties contentName and title.
            val bundle = Bundle()
            bundle.putString("key_content_name", contentName)
            bundle.putString("key_content", title)
            val permissionPartyDialog = NotificationPostDialog()
            permissionPartyDialog.arguments = bundle
            permissionPartyDialog.show(fragmentManager, "DailyFinishDialog")
        }
    }
}
