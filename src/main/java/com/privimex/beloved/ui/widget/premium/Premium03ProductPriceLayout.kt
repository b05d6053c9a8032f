/*
 * Renders one subscription option: a bold price line, a trial or renewal line, a promotion line
 * for yearly products, and a checkbox-style selection look. init attaches the BlurView to the
 * price container and clips it to the background outline. setHighlighted swaps the container
 * background and icon. setData fills the texts from a PaymentProduct. For yearly products it also
 * reads a PremiumYearlyDescriptionConfig, taken from ConfigRepository's cache or parsed from
 * Firebase Remote Config and then cached, to pick the promotion wording. Every bind that gets past
 * the early returns hides and clears the badge text.
 */
package com.privimex.beloved.ui.widget.premium

import android.content.Context
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.privimex.beloved.R
import com.privimex.beloved.bean.firebase.FirebaseRemoteConfig
import com.privimex.beloved.bean.firebase.PremiumYearlyDescriptionConfig
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.bean.response.getCurrencyCodeOrDefault
import com.privimex.beloved.bean.response.getPromotionPrice
import com.privimex.beloved.databinding.LayoutPremium03ProductPriceBinding
import app.billing.ConfigRepository
import eightbitlab.com.blurview.BlurView
import app.extensions.replaceCurrencySymbol
import app.extensions.dpToPx
import app.extensions.ResourceUtils.formatPrice
import app.config.ConfigRegistry
import app.util.HtmlText
import app.util.GsonHolder

class Premium03ProductPriceLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {
    private val binding: ViewBinding = LayoutPremium03ProductPriceBinding.inflate(LayoutInflater.from(context), this, true)
    private val trialText: TextView = binding.root.findViewById(R.id.tvThird)
    private val priceText: TextView = binding.root.findViewById(R.id.baseOfferText)
    private val promotionText: TextView = binding.root.findViewById(R.id.currencyText)
    private val badgeText: TextView = binding.root.findViewById(R.id.tv24Hours)
    private val container: ConstraintLayout = binding.root.findViewById(R.id.priceContainer)
    private val icon: ImageView = binding.root.findViewById(R.id.discountIcon)
    private val blurView: BlurView = binding.root.findViewById(R.id.blurBackground)

    init {
        blurView.setupWith(container)
        // With the BACKGROUND outline provider and clipToOutline, the blur is clipped to the shape
        // of the view's background.
        blurView.outlineProvider = ViewOutlineProvider.BACKGROUND
        blurView.clipToOutline = true
    }

    private fun applySelectedStyle() {
        container.setBackgroundResource(R.drawable.bg_24dp_white_solid_stroke_black)
        icon.setImageResource(R.drawable.ic_checkbox_checked)
    }

    private fun applyUnselectedStyle() {
        container.setBackgroundResource(R.drawable.bg_schedule_cell)
        icon.setImageResource(R.drawable.icon_not_selected)
    }

    /**
     * This only changes the container background and the icon. It does not touch the texts set by
     * setData.
     */
    fun setHighlighted(highlighted: Boolean) {
        if (highlighted) applySelectedStyle() else applyUnselectedStyle()
    }

    /**
     * runCatching is inline, so each return below leaves setData completely. The previous texts
     * then stay on screen, and any exception is swallowed.
     */
    fun setData(paymentProduct: PaymentProduct?) {
        val context = context
        runCatching {
            if (context == null) return
            val product = paymentProduct ?: return
            val content = product.paymentProductContent ?: return
            val currencyCode = getCurrencyCodeOrDefault(product)
            val price = product.payPrice
            // A price of zero or below, such as 0.0, stops here without updating any text.
            if (price <= 0.0) return

            val formattedPrice = formatPrice(price.toDouble())
            // Yearly products use the premium_price format, and all other products use
            // premium_weekly_price.
            val priceLabel = if (content.isYear()) context.getString(R.string.premium_price, formattedPrice) else context.getString(R.string.premium_weekly_price, formattedPrice)
            // The currency symbol in the label is replaced using the product's currency code, or
            // the default code from getCurrencyCodeOrDefault.
            val priceSpan = HtmlText.from(priceLabel.replaceCurrencySymbol(currencyCode))
            priceSpan.select().addSpan(StyleSpan(Typeface.BOLD))
            priceText.text = priceSpan.build()

            if (content.isYear()) {
                // Yearly products get 4dp of top padding; other products get 8dp.
                priceText.setPadding(0, 4.dpToPx(), 0, 0)
                // hasTried is compared with true, so a null value counts as not tried and shows
                // the free trial text with tryDays.
                trialText.text = if (product.hasTried == true) context.getString(R.string.auto_renew_cancel) else context.getString(R.string.free_trial, content.tryDays.toString())
                promotionText.isVisible = true

                // Cached remote config entry, parsed from Firebase Remote Config on first use
                val yearlyConfig = runCatching {
                    // If the registry has no entry for this config class, or its key is blank,
                    // config stays null and the default instance is used further down.
                    val configKey = ConfigRegistry.CONFIGS[PremiumYearlyDescriptionConfig::class.java]
                    val config: FirebaseRemoteConfig?
                    if (configKey != null && !configKey.key.isNullOrBlank()) {
                        val key = configKey.key ?: ""
                        val cache = ConfigRepository.cache
                        // The as? cast yields null if the cache holds another type under this key.
                        // The value is then parsed again and overwrites that entry.
                        var cached: FirebaseRemoteConfig? = cache[configKey] as? PremiumYearlyDescriptionConfig
                        if (cached == null) {
                            // A failed read or parse, or a null result from fromJson, falls back
                            // to an instance made with the no-arg constructor.
                            cached = runCatching {
                                val json = Firebase.remoteConfig.getString(key)
                                val gson = GsonHolder.gson
                                runCatching { gson.fromJson(json, PremiumYearlyDescriptionConfig::class.java) }.getOrNull()
                            }.getOrNull() ?: PremiumYearlyDescriptionConfig::class.java.newInstance()
                            // The fallback is cached as well, so later binds reuse it and do not
                            // read Remote Config again.
                            cache[configKey] = cached
                        }
                        config = cached
                    } else {
                        config = null
                    }
                    config
                }.getOrNull() as PremiumYearlyDescriptionConfig?

                val monthlyDescription = (yearlyConfig ?: PremiumYearlyDescriptionConfig()).getIsMonthlyDefault()
                // The same flag decides which promotion price getPromotionPrice returns and which
                // string resource wraps it.
                val promotionPrice = getPromotionPrice(product, !monthlyDescription)
                val promotionLabel = if (!monthlyDescription) context.getString(R.string.premium_special_offer, promotionPrice)
                else context.getString(R.string.premium_special_offer_monthly, promotionPrice)
                val promotionSpan = HtmlText.from(promotionLabel.replaceCurrencySymbol(currencyCode))
                // The promotion text is coloured with color_c7a874.
                promotionSpan.select().textColor(context.getColor(R.color.color_c7a874))
                promotionText.text = promotionSpan.build()
            } else {
                priceText.setPadding(0, 8.dpToPx(), 0, 0)
                trialText.text = context.getString(R.string.premium_subscription_renew)
                // For non-yearly products the promotion line is hidden and also cleared, so no
                // earlier yearly text remains.
                promotionText.isGone = true
                promotionText.text = ""
            }

            // The badge is hidden and emptied for both yearly and non-yearly products.
            badgeText.isGone = true
            badgeText.text = ""
        }
    }
}
