/*
 * Shows one price option row. applySelectedState swaps the background and icon between the
 * selected and unselected drawables. setData fills the title and price from the product's
 * priceInfo, and shows the subtitle and badge only when their strings are not blank.
 */
package com.privimex.beloved.ui.widget.premium

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.databinding.LayoutPremiumProductPriceBinding

class PremiumProductPriceLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding: LayoutPremiumProductPriceBinding =
        LayoutPremiumProductPriceBinding.inflate(LayoutInflater.from(context), this, true)

    private fun applySelectedStyle() {
        binding.priceLayout.setBackgroundResource(R.drawable.bg_white_corner_8px)
        binding.iconImage.setImageResource(R.drawable.ic_atom_selected)
    }

    private fun applyUnselectedStyle() {
        binding.priceLayout.setBackgroundResource(R.drawable.bg_f3f8fb_corner_8px)
        binding.iconImage.setImageResource(R.drawable.ic_atom_unselected)
    }

    fun applySelectedState(selected: Boolean) {
        if (selected) {
            applySelectedStyle()
        } else {
            applyUnselectedStyle()
        }
    }

    /**
     * Returns without touching any view when the product or its paymentProductContent is null,
     * even though only priceInfo is read afterwards; runCatching swallows any exception thrown
     * while filling the views.
     */
    fun setData(product: PaymentProduct?) {
        runCatching {
            val paymentProduct = product ?: return@runCatching
            paymentProduct.paymentProductContent ?: return@runCatching

            binding.titleText.text = paymentProduct.priceInfo?.priceDescStr ?: ""
            binding.priceText.text = paymentProduct.priceInfo?.priceStr

            val timePrice = paymentProduct.priceInfo?.discountPriceStr ?: ""
            // A blank string hides the subtitle and also clears its text, so no earlier value
            // remains if the view is filled again; the badge below follows the same rule.
            if (!timePrice.isBlank()) {
                binding.subtitleText.visibility = VISIBLE
                binding.subtitleText.text = timePrice
            } else {
                binding.subtitleText.visibility = GONE
                binding.subtitleText.text = ""
            }
            val saveNumStr = paymentProduct.priceInfo?.savePriceStr ?: ""
            if (!saveNumStr.isBlank()) {
                binding.badgeText.visibility = VISIBLE
                binding.badgeText.text = saveNumStr
            } else {
                binding.badgeText.visibility = GONE
                binding.badgeText.text = ""
            }
        }
    }
}
