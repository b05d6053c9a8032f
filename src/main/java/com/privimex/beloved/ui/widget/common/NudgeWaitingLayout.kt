/*
 * Fills a waiting-nudge banner once at construction. The partner's display name is formatted into
 * a string resource and shown in both text views, and VIP status picks whether container or
 * shapeLayout is visible. Nothing updates afterwards, so later changes to the name or the VIP
 * status are not reflected.
 */
package com.privimex.beloved.ui.widget.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.loadImageOrPlaceholder
import app.preferences.UserPreferencesStore
import com.privimex.beloved.R
import com.privimex.beloved.databinding.LayoutWaitingNudgeBinding
import com.privimex.beloved.extension.getSafeContext

class NudgeWaitingLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: LayoutWaitingNudgeBinding =
        LayoutWaitingNudgeBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val context = getSafeContext()
        // With no context the block is skipped and the views keep their XML defaults.
        if (context != null) {
            val partner = UserPreferencesStore.getPartnerDisplayName()
            // The resource serves as a format pattern, and the partner name fills its placeholder.
            val text = context.getString(R.string.content_detail_audio_waiting_nudge).format(partner)
            val binding = binding
            binding.image.loadImageOrPlaceholder()
            binding.secondaryText.setText(text)
            binding.primaryText.setText(text)
            // VIP users see container and not shapeLayout; everyone else sees the reverse, so
            // exactly one of the two is visible.
            binding.container.setVisibility(if (UserPreferencesStore.isVip()) VISIBLE else GONE)
            binding.shapeLayout.setVisibility(if (UserPreferencesStore.isVip()) GONE else VISIBLE)
        }
    }
}
