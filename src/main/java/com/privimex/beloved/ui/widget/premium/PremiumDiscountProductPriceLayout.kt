/*
 * Renders one discounted payment product as a selectable price card. setData fills the price, the
 * title, an optional discount subtitle and an optional saving label from the product's priceInfo.
 * setHighlight switches the card between its selected and normal background and icon. The two
 * calls are independent, so the caller must set the highlight separately whenever the selection
 * changes.
 */
package com.privimex.beloved.ui.widget.premium

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.databinding.LayoutPremiumDiscountProductPriceBinding
import app.extensions.dpToPx

class PremiumDiscountProductPriceLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
): ConstraintLayout(context, attributeSet, defStyleAttr) {
    private val binding = LayoutPremiumDiscountProductPriceBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    /**
     * 高亮
     */
    private fun setHighlighted() {
        binding.contentLayout.setBackgroundResource(R.drawable.shape_premium_product_discount_selected)
        binding.iconImage.setImageResource(R.drawable.ic_product_discount_selected)
    }

    /**
     * 正常
     */
    private fun setNormal() {
        binding.contentLayout.setBackgroundResource(R.drawable.shape_premium_product_discount_normal)
        binding.iconImage.setImageResource(R.drawable.ic_product_discount_normal)
    }

    /**
     * True applies the selected drawables and false the normal ones; each state sets the
     * background and the icon together, so the two never mix.
     */
    fun setHighlight(isHighlighted: Boolean) {
        if (isHighlighted) {
            setHighlighted()
        } else {
            setNormal()
        }
    }

    fun setData(productItem: PaymentProduct?) {
        // Exceptions while binding are caught and dropped, leaving in place any fields set before
        // the failure.
        runCatching {
            // A null product, or one without paymentProductContent, leaves the card showing its
            // previous data.
            if (productItem == null || productItem.paymentProductContent == null) return@runCatching
            // A missing priceInfo or a missing string becomes empty text instead of null.
            val priceStr = productItem.priceInfo?.priceStr ?: ""
            binding.priceTextView.text = priceStr

            val title = productItem.priceInfo?.priceDescStr ?: ""
            binding.titleTextView.text = title

            val discountPriceStr = productItem.priceInfo?.discountPriceStr ?: ""
            // A non-blank discount string shows the subtitle and sets the price's top padding to 4
            // dp; otherwise the subtitle is hidden and the padding is 8 dp. Whitespace-only
            // strings count as absent.
            if (!discountPriceStr.isBlank()) {
                binding.priceTextView.setPadding(0, 4.dpToPx(), 0, 0)
                binding.subtitleTextView.visibility = View.VISIBLE
                binding.subtitleTextView.text = discountPriceStr
            } else {
                binding.priceTextView.setPadding(0, 8.dpToPx(), 0, 0)
                binding.subtitleTextView.visibility = View.GONE
                // Clearing the text stops a previous product's discount from staying in the hidden
                // view.
                binding.subtitleTextView.text = ""
            }

            val savePriceStr = productItem.priceInfo?.savePriceStr ?: ""
            // The saving string goes into tv24Hours under the same non-blank rule, and the view is
            // hidden and cleared otherwise.
            if (!savePriceStr.isBlank()) {
                binding.tv24Hours.visibility = View.VISIBLE
                binding.tv24Hours.text = savePriceStr
            } else {
                binding.tv24Hours.visibility = View.GONE
                binding.tv24Hours.text = ""
            }
        }

    }
}
