/*
 * Renders one discount product's price card from its priceInfo strings and switches the card
 * between a selected look and an unselected look. setData fills in the texts and shows or hides
 * the optional rows, depending on whether their strings are blank. applySelection swaps the footer
 * background and the discount icon. The two calls are independent, so setData leaves the selection
 * look as it was.
 */
package com.privimex.beloved.ui.widget.premium

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.databinding.LayoutPremium20DiscountProductPriceBinding
import app.extensions.dpToPx

class Premium20DiscountProductPriceLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutPremium20DiscountProductPriceBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private fun showSelected() {
        // Selected background and icon resources
        binding.footerContainer.setBackgroundResource(2131230874)
        binding.discountIcon.setImageResource(2131231287)
    }

    private fun showUnselected() {
        // Unselected background and icon resources
        binding.footerContainer.setBackgroundResource(2131230898)
        binding.discountIcon.setImageResource(2131231289)
    }

    /**
     * true applies showSelected and false applies showUnselected; each call overwrites both the
     * background and the icon.
     */
    fun applySelection(selected: Boolean) {
        if (selected) showSelected() else showUnselected()
    }

    fun setData(product: PaymentProduct?) {
        // Exceptions are swallowed. A null product, or one whose paymentProductContent is null,
        // returns and leaves every view untouched. A null priceInfo turns every string empty, so
        // both optional rows end up hidden.
        runCatching {
            product ?: return
            product.paymentProductContent ?: return
            val premiumProductDriverInfo = product.priceInfo

            val userProductCardTitle = premiumProductDriverInfo?.priceStr ?: ""
            binding.discountText.text = userProductCardTitle

            val userProductCardContent = premiumProductDriverInfo?.priceDescStr ?: ""
            binding.salePrice.text = userProductCardContent

            val userProductCardTopNewPrice = premiumProductDriverInfo?.discountPriceStr ?: ""
            // If the discount price text is present, the top text gets 4dp of top padding and
            // currencyText shows the value. If it is blank, the padding becomes 8dp and
            // currencyText is hidden and cleared.
            if (!userProductCardTopNewPrice.isBlank()) {
                binding.discountText.setPadding(
                    0, 4.dpToPx(), 0, 0
                )
                binding.currencyText.isVisible = true
                binding.currencyText.text = userProductCardTopNewPrice
            } else {
                binding.discountText.setPadding(
                    0, 8.dpToPx(), 0, 0
                )
                binding.currencyText.isVisible = false
                binding.currencyText.text = ""
            }

            val userProductCardFinalPrice = premiumProductDriverInfo?.savePriceStr ?: ""
            // savePriceStr alone decides whether priceContainer shows; a blank or whitespace-only
            // value hides it and empties originalPrice.
            if (!userProductCardFinalPrice.isBlank()) {
                binding.priceContainer.isVisible = true
                binding.originalPrice.text = userProductCardFinalPrice
            } else {
                binding.priceContainer.isVisible = false
                binding.originalPrice.text = ""
            }
        }
    }
}
