/*
 * Shows a notification card with a default avatar and a line saying the partner, under the display
 * name from user preferences, is waiting for an invite. The text is filled once, at creation.
 * setCardBackgroundColor can change the card color afterwards.
 */
package com.privimex.beloved.ui.widget.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.loadDefaultImage
import app.preferences.UserPreferencesStore
import com.privimex.beloved.R
import com.privimex.beloved.databinding.LayoutContentNotificationBinding
import com.privimex.beloved.extension.getSafeContext

class ContentNotificationLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private lateinit var binding: LayoutContentNotificationBinding

    init {
        binding = LayoutContentNotificationBinding.inflate(LayoutInflater.from(context), this, true)
        // If no usable context is found, the avatar and text are left as laid out.
        getSafeContext()?.let { safeContext ->
            binding.avatarImage.loadDefaultImage()
            val nameValue =  UserPreferencesStore.getPartnerDisplayName()
            binding.timeText.text = safeContext.getString(R.string.partner_waiting_invite, nameValue)
        }

    }

    fun setCardBackgroundColor(@ColorInt color: Int) {
        binding.contentCard.setCardBackgroundColor(color)
    }

}
