/*
 * Does the same setup as the full-size waiting nudge, bound to the small layout. At construction,
 * the partner's display name is formatted into the waiting-nudge string and written to both text
 * views, and VIP status decides whether container or shapeLayout is shown. It runs once, so later
 * changes to the name or the status are not reflected.
 */
package com.privimex.beloved.ui.widget.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.loadImageOrPlaceholder
import app.preferences.UserPreferencesStore
import com.privimex.beloved.R
import com.privimex.beloved.databinding.LayoutSmallWaitingNudgeBinding
import com.privimex.beloved.extension.getSafeContext

class NudgeWaitingSmallLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: LayoutSmallWaitingNudgeBinding =
        LayoutSmallWaitingNudgeBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val context = getSafeContext()
        // When getSafeContext returns null the block is skipped, and every child keeps its XML
        // state.
        if (context != null) {
            val partner = UserPreferencesStore.getPartnerDisplayName()
            val text = context.getString(R.string.content_detail_audio_waiting_nudge).format(partner)
            val binding = binding
            binding.image.loadImageOrPlaceholder()
            binding.secondaryText.setText(text)
            binding.primaryText.setText(text)
            // Exactly one of container and shapeLayout ends up visible, with VIP users getting
            // container.
            binding.container.setVisibility(if (UserPreferencesStore.isVip()) VISIBLE else GONE)
            binding.shapeLayout.setVisibility(if (UserPreferencesStore.isVip()) GONE else VISIBLE)
        }
    }
}
