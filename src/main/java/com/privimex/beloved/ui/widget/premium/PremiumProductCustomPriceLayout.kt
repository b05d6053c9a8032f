/*
 * Renders a subscription product's price card: a bold formatted price, a title chosen by trial
 * state and, for yearly products, a subtitle whose wording comes from a remote config flag.
 * setData reads the product, formats strings with the product's currency code and builds styled
 * text through HtmlText; setHighlight only swaps the background and icon. The yearly description
 * config is fetched from Firebase Remote Config and parsed once. It is then kept in
 * ConfigRepository.cache under its registry tag, so later cards reuse it.
 */
package com.privimex.beloved.ui.widget.premium

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.billing.ConfigRepository
import com.privimex.beloved.R
import com.privimex.beloved.bean.firebase.FirebaseRemoteConfig
import com.privimex.beloved.bean.firebase.PremiumYearlyDescriptionConfig
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.bean.response.getCurrencyCodeOrDefault
import com.privimex.beloved.bean.response.getPromotionPrice
import com.privimex.beloved.databinding.LayoutPremiumProductCustomPriceBinding
import app.config.ConfigRegistry
import app.extensions.dpToPx
import app.extensions.ResourceUtils.formatPrice
import app.extensions.replaceCurrencySymbol
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import app.util.GsonHolder
import app.util.HtmlText

class PremiumProductCustomPriceLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
): ConstraintLayout(context, attributeSet, defStyleAttr) {
    private val binding = LayoutPremiumProductCustomPriceBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * 高亮
     */
    private fun setHighlighted() {
        binding.priceLayout.setBackgroundResource(R.drawable.shape_premium_product_discount_selected)
        binding.iconImage.setImageResource(R.drawable.ic_product_discount_selected)
    }

    /**
     * 正常
     */
    private fun setNormal() {
        binding.priceLayout.setBackgroundResource(R.drawable.shape_premium_product_discount_normal)
        binding.iconImage.setImageResource(R.drawable.ic_product_discount_normal)
    }

    /**
     * The selected and normal states each set priceLayout's background and the icon together.
     */
    fun setHighlight(isHighlighted: Boolean) {
        if (isHighlighted) {
            setHighlighted()
        } else {
            setNormal()
        }
    }

    fun setData(productItem: PaymentProduct?) {
        val context = context ?: return
        // Any exception in the body is swallowed, which can leave the card partly updated.
        runCatching {
            // A null product, missing content or a non-positive payPrice returns early and keeps
            // the previous content, badge included.
            if (productItem == null) return@runCatching
            val content = productItem.paymentProductContent ?: return@runCatching
            val price = productItem.payPrice
            // For example, a payPrice of 0 returns here, so such a product never replaces the
            // shown text.
            if (price <= 0) return@runCatching
            val currencyCode = getCurrencyCodeOrDefault(productItem)

            // content.isYear() chooses the string resource. The formatted price fills its
            // placeholder, and the currency symbol is then replaced using the product's currency
            // code.
            val priceStr = formatPrice(price.toDouble())
            val string = if (content.isYear()) {
                context.getString(R.string.premium_price_year, priceStr)
            } else {
                context.getString(R.string.premium_price_month, priceStr)
            }

            val html = string.replaceCurrencySymbol(currencyCode)
            val builder = HtmlText.from(html)
            // Bold is applied to the builder's marked() selection of the text.
            builder.marked().setSpan(StyleSpan(Typeface.BOLD))

            binding.priceText.text = builder.build()
            if (content.isYear()) {
                // Yearly cards use a 4 dp top padding because a subtitle follows; other cards use
                // 8 dp.
                binding.priceText.setPadding(0, 4.dpToPx(), 0, 0)
                // Only an explicit true shows the retry title; null or false shows the trial
                // description with tryDays passed as text, for example 3 becomes "3".
                if (productItem.hasTried == true) {
                    binding.titleText.text = context.getString(R.string.retry)
                } else {
                    binding.titleText.text = context.getString(
                        R.string.premium_months_description,
                        content.tryDays.toString()
                    )
                }
                binding.subtitleText.visibility = View.VISIBLE

                // Cached remote config, loaded from the stored JSON on first use
                val data = runCatching {
                    // A missing registry entry or a blank key yields null data, which falls back
                    // to a default-constructed config below.
                    val tag = ConfigRegistry.CONFIGS[PremiumYearlyDescriptionConfig::class.java]
                    val key = tag?.key
                    if (tag == null || key.isNullOrEmpty() || key.isBlank()) return@runCatching null
                    val cache = ConfigRepository.cache
                    // A cached entry of another type is treated as a miss.
                    var config: FirebaseRemoteConfig? = cache[tag] as? PremiumYearlyDescriptionConfig
                    if (config == null) {
                        // A null or unparsable remote value is replaced by a new instance made
                        // through reflection, so the class needs a no-argument constructor.
                        config = runCatching {
                            val storageValue = Firebase.remoteConfig.getString(key)
                            GsonHolder.gson.fromJson(storageValue, PremiumYearlyDescriptionConfig::class.java)
                        }.getOrNull() ?: PremiumYearlyDescriptionConfig::class.java.newInstance()
                        // The result is cached even when it holds only defaults, so a failed parse
                        // is not retried while the cache entry exists.
                        cache[tag] = config
                    }
                    return@runCatching config
                }.getOrNull() as PremiumYearlyDescriptionConfig?

                val isMonthlyDefault = data?.getIsMonthlyDefault() ?: PremiumYearlyDescriptionConfig().getIsMonthlyDefault()

                // The promotion price fills the subtitle template. isMonthlyDefault picks its
                // wording: false gives the yearly description and true the monthly one.
                val priceAmount = getPromotionPrice(productItem)

                val annoyingString: String = if (!isMonthlyDefault) {
                    context.getString(R.string.premium_yearly_description, priceAmount)
                } else {
                    context.getString(R.string.premium_month_description, priceAmount)
                }
                val savePriceText = annoyingString.replaceCurrencySymbol(currencyCode)
                val savePriceBuilder = HtmlText.from(savePriceText)
                // The marked part of the subtitle is tinted with color_5d6070.
                savePriceBuilder.marked().setColor(
                    context.getColor(R.color.color_5d6070)
                )
                binding.subtitleText.text = savePriceBuilder.build()
            } else {
                // Non-yearly products get the one-time title and a hidden, cleared subtitle.
                binding.priceText.setPadding(0, 8.dpToPx(), 0, 0)
                binding.titleText.text = context.getString(R.string.premium_one_time_only)
                binding.subtitleText.visibility = View.GONE
                binding.subtitleText.text = ""
            }
            // Every call that reaches this point hides and clears the badge, whichever branch ran.
            binding.badgeText.visibility = View.GONE
            binding.badgeText.text = ""
        }
    }
}
