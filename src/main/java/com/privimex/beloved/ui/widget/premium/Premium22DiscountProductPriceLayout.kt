/*
 * Shows a single price line for one payment product by writing priceInfo.priceStr into tvSecond,
 * with no selection styling.
 */
package com.privimex.beloved.ui.widget.premium

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.databinding.LayoutPremium22DiscountProductPriceBinding

class Premium22DiscountProductPriceLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutPremium22DiscountProductPriceBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun setData(product: PaymentProduct?) {
        // Exceptions are swallowed. A null product or a null paymentProductContent returns without
        // touching the text. A null priceInfo writes an empty string.
        runCatching {
            product ?: return
            product.paymentProductContent ?: return

            val priceInfo = product.priceInfo
            val content = priceInfo?.priceStr ?: ""
            binding.tvSecond.text = content
        }
    }
}
