package com.privimex.beloved.ui.widget.shape

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A plain view drawn by its background shape, used as a block, divider or dot.
 */
class ShapeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
