/*
 * Shows one payment product as a card. setData decodes the product's JSON content string into a
 * PaymentProductContent to fill the title, description and sub-title. It also derives a per-day,
 * per-person price line from the product's two price fields. In both the sub-title and the per-day
 * line, the text returned by extractPrice is coloured and made bold: green in the sub-title and
 * red in the per-day line. The binding is inflated and attached at construction, so setData can be
 * called at any time afterwards.
 */
package com.privimex.beloved.ui.widget.premium

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.bean.response.PaymentProductContent
import com.privimex.beloved.databinding.LayoutPremiumProductBinding
import app.extensions.extractPrice
import app.extensions.getColor
import app.util.GsonHolder
import java.math.BigDecimal
import java.math.RoundingMode

class PremiumProductLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * ConstraintLayout as soon as the object is built.
     */
    var binding: LayoutPremiumProductBinding =
        LayoutPremiumProductBinding.inflate(LayoutInflater.from(context), this, true)

    // Spreads the price difference (in cents) over a year and two people
    private fun buildLessThanPerDayText(product: PaymentProduct): String {
        // Returns an empty string when either price or discountPrice is null, and setData takes
        // that as the signal to hide messageTextView2. Example: price 10000 and discountPrice 2700
        // give 7300 / 365 / 2 / 100 = 0.1, which is rounded half-up to 0.10 and stripped back to
        // 0.1, so the result is "less than $0.1/day/person".
        val currentPrice = product.price?.toDouble()
        val originPrice = product.discountPrice?.toDouble()
        if (currentPrice != null && originPrice != null) {
            // The double goes through its string form into a BigDecimal, so rounding works on
            // decimal digits; stripTrailingZeros then drops the zeros that setScale pads on.
            val dayPrice = ((currentPrice - originPrice) / 365 / 2 / 100).toString()
            val roundedBigDecimal = BigDecimal(dayPrice).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros()
            val formattedDayPrice = roundedBigDecimal.toPlainString()
            return "less than $${formattedDayPrice}/day/person"
        }
        return ""
    }

    fun setData(product: PaymentProduct?) {
        // runCatching swallows any exception, including a Gson parse failure on malformed content,
        // so a bad product leaves each view with whatever was set before the failure.
        runCatching {
            val paymentProduct = product ?: return@runCatching
            val content = paymentProduct.content
            if (content.isNullOrEmpty()) return@runCatching

            val paymentProductContent =
                GsonHolder.gson.fromJson(content, PaymentProductContent::class.java)
                    ?: return@runCatching

            binding.titleTextView.text = paymentProductContent.title
            binding.messageTextView.text = paymentProductContent.desc

            run {
                val rawSubTitle = paymentProductContent.subTitle
                val text: CharSequence? = rawSubTitle
                val extractedText = extractPrice(rawSubTitle)
                if (!extractedText.isNullOrEmpty()) {
                    // The span starts at the first occurrence of the extracted text within the
                    // sub-title and covers exactly its length.
                    val start = text!!.indexOf(extractedText)
                    val spannableString = SpannableString(text)
                    val color = getColor(R.color.color_FF097640)
                    val colorSpan = ForegroundColorSpan(color)
                    val styleSpan = StyleSpan(android.graphics.Typeface.BOLD)
                    spannableString.setSpan(
                        colorSpan,
                        start,
                        start + extractedText.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        styleSpan,
                        start,
                        start + extractedText.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    binding.mainMessageTextView.text = spannableString
                } else {
                    binding.mainMessageTextView.text = text
                }
            }

            run {
                val rawShapeText = buildLessThanPerDayText(paymentProduct)
                val text: CharSequence = rawShapeText
                // An empty result means one of the price fields was missing, so the line is hidden
                // rather than shown blank.
                if (TextUtils.isEmpty(text)) {
                    binding.messageTextView2.visibility = GONE
                } else {
                    binding.messageTextView2.visibility = VISIBLE
                    val extractedText = extractPrice(rawShapeText)
                    if (!extractedText.isNullOrEmpty()) {
                        val start = text.indexOf(extractedText)
                        val spannableString = SpannableString(text)
                        val color = getColor(R.color.color_FF860808)
                        val colorSpan = ForegroundColorSpan(color)
                        val styleSpan = StyleSpan(android.graphics.Typeface.BOLD)
                        spannableString.setSpan(
                            colorSpan,
                            start,
                            start + extractedText.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        spannableString.setSpan(
                            styleSpan,
                            start,
                            start + extractedText.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        binding.messageTextView2.text = spannableString
                    } else {
                        binding.messageTextView2.text = text
                    }
                }
            }
        }
    }
}
