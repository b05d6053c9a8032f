/*
 * Shows a game card by inflating its layout into this ConstraintLayout and loading the thumbnail
 * image once at construction; that load takes no card data, so it is the same for every card
 * instance.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.bean.YourTurnCard
import com.privimex.beloved.databinding.ViewYourTurnGameCardBinding
import app.extensions.loadImageOrPlaceholder

@StabilityInferred(parameters = 0)
class YourTurnGameCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * The layout is attached to this view while the field initialises, so thumbImage already
     * exists when init runs.
     */
    private val binding = ViewYourTurnGameCardBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    init {
        binding.thumbImage.loadImageOrPlaceholder()
    }

    fun setData(yourTurnCard: YourTurnCard?) {
    }
}
