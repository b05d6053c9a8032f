/*
 * Chooses one of two child sections by VIP status, once at construction: VIP users see clHeader
 * and others see clContentArea. The choice is not refreshed if the status changes later.
 */
package com.privimex.beloved.ui.widget.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.preferences.UserPreferencesStore
import com.privimex.beloved.databinding.LayoutNudgeBinding
import com.privimex.beloved.extension.getSafeContext

class NudgeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: LayoutNudgeBinding =
        LayoutNudgeBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // When getSafeContext returns null nothing is set, so both sections keep the visibility
        // declared in the layout XML.
        if (getSafeContext() != null) {
            binding.clHeader.setVisibility(if (UserPreferencesStore.isVip()) VISIBLE else GONE)
            binding.clContentArea.setVisibility(if (UserPreferencesStore.isVip()) GONE else VISIBLE)
        }
    }
}
