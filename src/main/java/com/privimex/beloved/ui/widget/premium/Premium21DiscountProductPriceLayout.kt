/*
 * Renders one discount product's price card from its priceInfo strings and toggles between a
 * selected look and an unselected look. setData writes the texts and shows or hides the optional
 * rows when their strings are blank. applySelection only swaps the badge background and the arrow
 * image, so callers set data and selection separately.
 */
package com.privimex.beloved.ui.widget.premium

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.databinding.LayoutPremium21DiscountProductPriceBinding
import app.extensions.dpToPx

class Premium21DiscountProductPriceLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutPremium21DiscountProductPriceBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private fun showSelected() {
        // Selected background and icon resources
        binding.badgeLayout.setBackgroundResource(2131230874)
        binding.arrowImage.setImageResource(2131231287)
    }

    private fun showUnselected() {
        // Unselected background and icon resources
        binding.badgeLayout.setBackgroundResource(2131230898)
        binding.arrowImage.setImageResource(2131231289)
    }

    /**
     * true applies showSelected and false applies showUnselected; both the background and the
     * image are replaced each time.
     */
    fun applySelection(selected: Boolean) {
        if (selected) showSelected() else showUnselected()
    }

    fun setData(product: PaymentProduct?) {
        // Exceptions are swallowed. A null product, or a null paymentProductContent, returns with
        // no view changed. A null priceInfo yields empty strings everywhere.
        runCatching {
            product ?: return
            product.paymentProductContent ?: return

            val priceInfo = product.priceInfo

            val cardContent = priceInfo?.priceStr ?: ""
            binding.tvThird.text = cardContent

            val cardOriginalPrice = priceInfo?.priceDescStr ?: ""
            binding.tvFourth.text = cardOriginalPrice

            val cardDiscount = priceInfo?.discountPriceStr ?: ""
            // A present discountPriceStr gives tvThird 4dp of top padding and shows tvSecond. A
            // blank one uses 8dp and hides and clears tvSecond.
            if (!cardDiscount.isBlank()) {
                binding.tvThird.setPadding(
                    0, 4.dpToPx(), 0, 0
                )
                binding.tvSecond.isVisible = true
                binding.tvSecond.text = cardDiscount
            } else {
                binding.tvThird.setPadding(
                    0, 8.dpToPx(), 0, 0
                )
                binding.tvSecond.isVisible = false
                binding.tvSecond.text = ""
            }

            val cardTitle = priceInfo?.savePriceStr ?: ""
            // savePriceStr controls layoutContent; if it is blank, the whole block is hidden and
            // titleTextView is emptied.
            if (!cardTitle.isBlank()) {
                binding.layoutContent.isVisible = true
                binding.titleTextView.text = cardTitle
            } else {
                binding.layoutContent.isVisible = false
                binding.titleTextView.text = ""
            }
        }
    }
}
