/*
 * Shows a conversation notification row by giving the inflated layout a default avatar image and a
 * description string that embeds the partner's display name, both set once at construction.
 */
package com.privimex.beloved.ui.widget.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.R
import com.privimex.beloved.databinding.LayoutConversationNotificationBinding
import com.privimex.beloved.extension.getSafeContext
import app.extensions.loadDefaultImage
import app.preferences.UserPreferencesStore

@Suppress("SameParameterValue", "WeakerAccess")
class ConversationNotificationLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the binding's views become children of this layout.
     */
    val binding = LayoutConversationNotificationBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // If no context comes back, the avatar and description keep their XML defaults; the name
        // is read only here, so a later name change does not refresh the text.
        getSafeContext()?.let { context ->
            binding.apply {
                avatarImage.loadDefaultImage()
                secondTextView.text = context.getString(
                    R.string.lb_conversation_notification_description,
                    UserPreferencesStore.getPartnerDisplayName()
                )
            }
        }
    }

}
