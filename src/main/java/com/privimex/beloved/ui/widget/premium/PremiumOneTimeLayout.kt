/*
 * Displays a one-time purchase product by copying two strings from its priceInfo into the layout's
 * text views.
 */
package com.privimex.beloved.ui.widget.premium

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.databinding.LayoutPremiumOneTimeBinding

class PremiumOneTimeLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
): ConstraintLayout(context, attributeSet, defStyleAttr) {
    private val binding = LayoutPremiumOneTimeBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )
    fun setData(productItem: PaymentProduct?) {
        // A null product leaves both views unchanged; a product without priceInfo sets both texts
        // to null, which shows them empty.
        productItem?.let {
            binding.textView.text = it.priceInfo?.priceDescStr
            binding.tvProductName.text = it.priceInfo?.priceStr
        }
    }
}
