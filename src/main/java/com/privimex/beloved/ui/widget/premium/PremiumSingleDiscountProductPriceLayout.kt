/*
 * Shows a single discounted product's price and its description from priceInfo, and uses empty
 * text when either is missing.
 */
package com.privimex.beloved.ui.widget.premium

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.databinding.LayoutPremiumSingleDiscountProductPriceBinding

class PremiumSingleDiscountProductPriceLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: LayoutPremiumSingleDiscountProductPriceBinding =
        LayoutPremiumSingleDiscountProductPriceBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Leaves both views unchanged when the product or its paymentProductContent is null;
     * runCatching swallows any exception while filling them.
     */
    fun setData(product: PaymentProduct?) {
        runCatching {
            val paymentProduct = product ?: return@runCatching
            paymentProduct.paymentProductContent ?: return@runCatching
            binding.priceText.text = paymentProduct.priceInfo?.priceStr ?: ""
            binding.discountText.text = paymentProduct.priceInfo?.priceDescStr ?: ""
        }
    }
}
