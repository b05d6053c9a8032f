/*
 * Turns a PaymentProduct into display text for payment price rows, mostly as
 * PaymentProductPriceInfo, and also supplies tips, highlight days and feature lists for
 * subscription styles. Each price builder reads the currency code, the application's Resources and
 * the product's price strings. It then picks a branch by billing period (year, month, week or
 * one-time) or by trial eligibility, formats string resources and swaps in the currency symbol.
 * Selected pieces are wrapped in HtmlText to add bold, strikethrough or color spans. Two builders
 * first get their plain strings from a label method that returns a Triple of cost, time and
 * discount text. Every price builder returns null for a null product and runs inside runCatching,
 * so a failure gives null or empty strings instead of an exception.
 */
package app.billing

import android.graphics.Typeface
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import com.privimex.beloved.BelovedApplication
import com.privimex.beloved.R
import com.privimex.beloved.bean.premium.PaymentProductPriceInfo
import com.privimex.beloved.bean.response.PaymentProduct
import com.privimex.beloved.bean.response.canTrial
import com.privimex.beloved.bean.response.getCurrencyCodeOrDefault
import com.privimex.beloved.bean.response.getPromotionPrice
import com.privimex.beloved.bean.response.getTryDaysOrDefault
import com.privimex.beloved.bean.response.premium.SubscribeStyle19
import app.util.HtmlText
import app.extensions.ResourceUtils
import app.extensions.replaceCurrencySymbol
import app.extensions.colorizeMarkup
import kotlin.random.Random

/**
 * Utility responsible for constructing [PaymentProductPriceInfo] objects from [PaymentProduct]
 * instances.
 */
object PaymentPriceFactory {

    /**
     * Styles the labels from buildPriceLabels. The cost label passes through as plain text and the
     * time text is bolded. The discount text is colored with text_color_592000 only when
     * showDiscount is true and a discount label exists. Example: a monthly product gets an empty
     * third label, so its discount field stays empty even with showDiscount = true. The fourth
     * field is always empty.
     */
    fun buildPriceInfo(
        product: PaymentProduct?,
        showDiscount: Boolean,
        isPromotional: Boolean,
    ): PaymentProductPriceInfo? {
        // A null product returns null before any resource is touched; an exception later inside
        // the outer runCatching also produces null.
        val p = product ?: return null
        return runCatching {
            val labels = buildPriceLabels(p, isPromotional)
            // A blank time label stays an empty string; otherwise the whole label gets a bold
            // span.
            val timeText = if (labels.second.isBlank()) {
                ""
            } else {
                // There is no per-field fallback here, so an HtmlText exception makes the whole
                // result null through the outer runCatching rather than emptying only this field.
                HtmlText.from(labels.second).apply {
                    spans().add(StyleSpan(Typeface.BOLD))
                }.toCharSequence()
            }
            // A whitespace-only discount label counts as absent, the same as an empty one.
            val discountText: CharSequence = if (showDiscount && !labels.third.isBlank()) {
                // The inner runCatching confines a coloring failure to the discount field: it
                // becomes empty while the cost and time fields are still returned.
                runCatching {
                    HtmlText.from(labels.third).apply {
                        spans().color(ResourceUtils.getColor(R.color.text_color_592000))
                    }.toCharSequence() ?: ""
                }.getOrElse { "" }
            } else {
                ""
            }
            // The field order mirrors the Triple: cost, time and discount, followed by an empty
            // fourth field.
            PaymentProductPriceInfo(labels.first, timeText, discountText, "")
        }.getOrNull()
    }

    /**
     * Produces the plain cost, time and discount strings that buildPriceInfo styles. Branches are
     * tried in the order year, month, week, and a product matching none keeps three empty strings.
     * Only the year branch fills the discount slot. It chooses the per-day or per-month resource
     * by isPromotional and formats it with the promotion price rather than the pay price. Any
     * exception returns three empty strings through getOrDefault.
     */
    fun buildPriceLabels(
        product: PaymentProduct,
        isPromotional: Boolean
    ): Triple<String, String, String> = runCatching {
        val currency = getCurrencyCodeOrDefault(product)
        // Resources come from the application instance rather than from a Context passed in by the
        // caller.
        val ctx = BelovedApplication.requireInstance().resources
        val price = product.payPriceStr
        // The promotion price is computed for every product but read only in the year branch.
        val promotionPrice = getPromotionPrice(product, isPromotional)

        var costText = ""
        var timeText = ""
        var discountText = ""

        if (product.isYear()) {
            costText = ctx.getString(R.string.payment_product_cost_at_year)
            // The year, month and week branches all format this same per-day time resource with
            // the pay price; only the cost label tells the periods apart.
            timeText = ctx.getString(R.string.payment_product_time_at_day, price).replaceCurrencySymbol(currency)
            discountText = if (isPromotional) {
                ctx.getString(R.string.payment_product_discount_at_day, promotionPrice).replaceCurrencySymbol(currency)
            } else {
                ctx.getString(R.string.payment_product_discount_at_month, promotionPrice).replaceCurrencySymbol(currency)
            }
        } else if (product.isMonth()) {
            costText = ctx.getString(R.string.payment_product_cost_at_month)
            timeText = ctx.getString(R.string.payment_product_time_at_day, price).replaceCurrencySymbol(currency)
        } else if (product.isWeek()) {
            costText = ctx.getString(R.string.payment_product_cost_at_week)
            timeText = ctx.getString(R.string.payment_product_time_at_day, price).replaceCurrencySymbol(currency)
        }
        Triple(costText, timeText, discountText)
    }.getOrDefault(Triple("", "", ""))

    /**
     * Builds trial-oriented price info. For a yearly product the cost field is a bold trial-days
     * line when canTrial allows a trial, otherwise the plain no-trial string; monthly and weekly
     * products get a bold period label instead. The time field is the pay price, formatted with a
     * period-specific resource and bolded. All three branches put the same
     * discount_at_year_month_day text in the third field, and a product matching no period yields
     * four empty fields.
     */
    fun buildTrialPriceInfo(
        product: PaymentProduct?
    ): PaymentProductPriceInfo? {
        val p = product ?: return null
        return runCatching {
            val currency = getCurrencyCodeOrDefault(p)
            val ctx = BelovedApplication.requireInstance().resources
            val price = p.payPriceStr

            var costText: CharSequence = ""
            var timeText: CharSequence = ""
            var discountText = ""

            if (p.isYear()) {
                costText = if (canTrial(p)) {
                    // Trial days are read through getTryDaysOrDefault and passed to the resource
                    // as a string.
                    val trialDays = p.paymentProductContent?.getTryDaysOrDefault().toString()
                    val trialText = ctx.getString(R.string.payment_product_trial_at_day, trialDays)
                    runCatching {
                        HtmlText.from(trialText).apply {
                            spans().add(StyleSpan(Typeface.BOLD))
                        }.toCharSequence() ?: ""
                    }.getOrElse { "" }
                } else {
                    // This branch returns a plain String, not an HtmlText result, so the no-trial
                    // cost carries no bold span.
                    ctx.getString(R.string.payment_product_no_trial)
                }
                val priceText = ctx.getString(R.string.payment_product_price_at_day, price).replaceCurrencySymbol(currency)
                timeText = runCatching {
                    HtmlText.from(priceText).apply {
                        spans().add(StyleSpan(Typeface.BOLD))
                    }.toCharSequence() ?: ""
                }.getOrElse { "" }
                // The same resource is used in every period branch and takes no format arguments
                // here.
                discountText = ctx.getString(R.string.payment_product_discount_at_year_month_day)
            } else if (p.isMonth()) {
                val labelText = ctx.getString(R.string.payment_product_trial_cost_at_month)
                costText = runCatching {
                    HtmlText.from(labelText).apply {
                        spans().add(StyleSpan(Typeface.BOLD))
                    }.toCharSequence() ?: ""
                }.getOrElse { "" }
                val priceText = ctx.getString(R.string.payment_product_price_at_day_mon, price).replaceCurrencySymbol(currency)
                timeText = runCatching {
                    HtmlText.from(priceText).apply {
                        spans().add(StyleSpan(Typeface.BOLD))
                    }.toCharSequence() ?: ""
                }.getOrElse { "" }
                discountText = ctx.getString(R.string.payment_product_discount_at_year_month_day)
            } else if (p.isWeek()) {
                val labelText = ctx.getString(R.string.payment_product_trial_cost_at_week)
                costText = runCatching {
                    HtmlText.from(labelText).apply {
                        spans().add(StyleSpan(Typeface.BOLD))
                    }.toCharSequence() ?: ""
                }.getOrElse { "" }
                val priceText = ctx.getString(R.string.payment_product_price_at_day_week, price).replaceCurrencySymbol(currency)
                timeText = runCatching {
                    HtmlText.from(priceText).apply {
                        spans().add(StyleSpan(Typeface.BOLD))
                    }.toCharSequence() ?: ""
                }.getOrElse { "" }
                discountText = ctx.getString(R.string.payment_product_discount_at_year_month_day)
            }
            PaymentProductPriceInfo(costText, timeText, discountText, "")
        }.getOrNull()
    }

    /**
     * Builds subscription price info with the five-argument PaymentProductPriceInfo constructor,
     * whose fifth field carries the conversion text. Only yearly and monthly products are handled;
     * weekly or other products get empty strings in every field. In both branches the cost label
     * and the price-per-period line are bolded. The conversion line has its currency symbol
     * replaced before it is stored as discountPriceText.
     */
    fun buildSubscribePriceInfo(
        product: PaymentProduct?
    ): PaymentProductPriceInfo? {
        val p = product ?: return null
        return runCatching {
            val currency = getCurrencyCodeOrDefault(p)
            val ctx = BelovedApplication.requireInstance().resources
            val price = p.payPriceStr

            var costText: CharSequence = ""
            var timeText: CharSequence = ""
            var discountText: CharSequence = ""
            var discountPriceText = ""
            var conversionText = ""

            if (p.isYear()) {
                val labelText = ctx.getString(R.string.payment_product_subscribe_at_year)
                costText = runCatching {
                    HtmlText.from(labelText).apply {
                        spans().add(StyleSpan(Typeface.BOLD))
                    }.toCharSequence() ?: ""
                }.getOrElse { "" }

                val priceText = ctx.getString(R.string.payment_product_price_at_year, price).replaceCurrencySymbol(currency)
                timeText = runCatching {
                    HtmlText.from(priceText).apply {
                        spans().add(StyleSpan(Typeface.BOLD))
                    }.toCharSequence() ?: ""
                }.getOrElse { "" }

                // Trial days are read even when canTrial is false, because the yearly discount
                // line is always formatted with them; canTrial only selects the conversion
                // resource below.
                val trialDays = p.paymentProductContent.getTryDaysOrDefault().toString()
                discountText = ctx.getString(R.string.payment_product_discount_at_year_trial_day, trialDays)
                    .replaceCurrencySymbol(currency)

                conversionText = if (canTrial(p)) {
                    // Example: with canTrial true, the trial conversion resource receives price
                    // then trialDays; otherwise only price goes to the plain yearly resource.
                    ctx.getString(R.string.payment_product_conversion_at_year_trial, price, trialDays)
                } else {
                    ctx.getString(R.string.payment_product_conversion_at_year, price)
                }
                discountPriceText = conversionText.replaceCurrencySymbol(currency)

            } else if (p.isMonth()) {
                val labelText = ctx.getString(R.string.payment_product_subscribe_at_month)
                costText = runCatching {
                    HtmlText.from(labelText).apply {
                        spans().add(StyleSpan(Typeface.BOLD))
                    }.toCharSequence() ?: ""
                }.getOrElse { "" }

                val priceText = ctx.getString(R.string.payment_product_price_at_month, price).replaceCurrencySymbol(currency)
                timeText = runCatching {
                    HtmlText.from(priceText).apply {
                        spans().add(StyleSpan(Typeface.BOLD))
                    }.toCharSequence() ?: ""
                }.getOrElse { "" }

                conversionText = ctx.getString(R.string.payment_product_conversion_at_month, price)
                discountPriceText = conversionText.replaceCurrencySymbol(currency)

                // Monthly subscriptions carry no discount text.
                discountText = ""
            }
            // The field order is cost, time, discount, an empty fourth field, then the
            // currency-adjusted conversion text.
            PaymentProductPriceInfo(costText, timeText, discountText, "", discountPriceText)
        }.getOrNull()
    }

    /**
     * Builds price info for discounted offers. The yearly branch chooses a bold trial-days cost or
     * the plain no-trial string by canTrial and bolds the price line. It is the only branch that
     * fills the fourth field, using the discount rate from discountRateStr. Monthly and weekly
     * branches bold a period label and a period-specific discounted price line and leave the
     * fourth field empty. Every branch puts the same text in the third field.
     */
    fun buildDiscountedPriceInfo(product: PaymentProduct?): PaymentProductPriceInfo? {
        val p = product ?: return null
        return runCatching {
            val currency = getCurrencyCodeOrDefault(p)
            val ctx = BelovedApplication.requireInstance().resources
            val price = p.payPriceStr
            // The discount rate is passed to its resource as-is, with no currency-symbol
            // replacement, unlike the price lines.
            val discount = p.discountRateStr

            var costText: CharSequence = ""
            var timeText: CharSequence = ""
            var timePriceText = ""
            var conversionText = ""

            if (p.isYear()) {
                costText = if (canTrial(p)) {
                    val tryDays = p.paymentProductContent?.getTryDaysOrDefault().toString()
                    val trialText = ctx.getString(R.string.payment_product_trial_at_day, tryDays)
                    runCatching {
                        HtmlText.from(trialText).apply {
                            spans().add(StyleSpan(Typeface.BOLD))
                        }.toCharSequence() ?: ""
                    }.getOrElse { "" }
                } else {
                    ctx.getString(R.string.payment_product_no_trial)
                }

                val priceText = ctx.getString(R.string.payment_product_price_at_year_month_day, price).replaceCurrencySymbol(currency)
                timeText = runCatching {
                    HtmlText.from(priceText).apply {
                        spans().add(StyleSpan(Typeface.BOLD))
                    }.toCharSequence() ?: ""
                }.getOrElse { "" }
                timePriceText = ctx.getString(R.string.payment_product_discount_at_year_month_day)
                conversionText = ctx.getString(R.string.payment_product_discount_at_discount_rate, discount)

            } else if (p.isMonth()) {
                val labelText = ctx.getString(R.string.payment_product_trial_cost_at_month)
                costText = runCatching {
                    HtmlText.from(labelText).apply {
                        spans().add(StyleSpan(Typeface.BOLD))
                    }.toCharSequence() ?: ""
                }.getOrElse { "" }

                val priceText = ctx.getString(R.string.payment_product_price_at_month_discounted, price).replaceCurrencySymbol(currency)
                timeText = runCatching {
                    HtmlText.from(priceText).apply {
                        spans().add(StyleSpan(Typeface.BOLD))
                    }.toCharSequence() ?: ""
                }.getOrElse { "" }
                timePriceText = ctx.getString(R.string.payment_product_discount_at_year_month_day)
                conversionText = ""

            } else if (p.isWeek()) {
                val labelText = ctx.getString(R.string.payment_product_trial_cost_at_week)
                costText = runCatching {
                    HtmlText.from(labelText).apply {
                        spans().add(StyleSpan(Typeface.BOLD))
                    }.toCharSequence() ?: ""
                }.getOrElse { "" }

                val priceText = ctx.getString(R.string.payment_product_price_at_week_discounted, price).replaceCurrencySymbol(currency)
                timeText = runCatching {
                    HtmlText.from(priceText).apply {
                        spans().add(StyleSpan(Typeface.BOLD))
                    }.toCharSequence() ?: ""
                }.getOrElse { "" }
                timePriceText = ctx.getString(R.string.payment_product_discount_at_year_month_day)
                conversionText = ""
            }
            // A product matching no period reaches this line with four empty strings.
            PaymentProductPriceInfo(costText, timeText, timePriceText, conversionText)
        }.getOrNull()
    }

    /**
     * Builds trial/discount price info without checking the billing period. canTrial decides only
     * the cost field: a bold trial-days label or the plain no-trial string. Both branches format
     * the same year/month/day price resource, so the time field is identical either way; it is
     * currency-adjusted and bolded after the branch. The third and fourth fields are the fixed
     * discount label and the discount-rate text.
     */
    fun buildTrialDiscountPriceInfo(product: PaymentProduct?): PaymentProductPriceInfo? {
        val p = product ?: return null
        return runCatching {
            val currency = getCurrencyCodeOrDefault(p)
            val ctx = BelovedApplication.requireInstance().resources
            val price = p.payPriceStr
            val discount = p.discountRateStr

            var costText: CharSequence = ""
            // priceString is declared as an uninitialized val, so Kotlin requires each branch
            // below to assign it exactly once before it is read.
            val priceString: String

            if (canTrial(p)) {
                val tryDays = p.paymentProductContent?.getTryDaysOrDefault().toString()
                val trialText = ctx.getString(R.string.payment_product_trial_at_day, tryDays)
                costText = runCatching {
                    HtmlText.from(trialText).apply {
                        spans().add(StyleSpan(Typeface.BOLD))
                    }.toCharSequence() ?: ""
                }.getOrElse { "" }
                priceString = ctx.getString(R.string.payment_product_price_at_year_month_day, price)
            } else {
                costText = ctx.getString(R.string.payment_product_no_trial)
                priceString = ctx.getString(R.string.payment_product_price_at_year_month_day, price)
            }
            val priceText = priceString.replaceCurrencySymbol(currency)
            val timeText = runCatching {
                HtmlText.from(priceText).apply {
                    spans().add(StyleSpan(Typeface.BOLD))
                }.toCharSequence() ?: ""
            }.getOrElse { "" }
            PaymentProductPriceInfo(
                costText,
                timeText,
                ctx.getString(R.string.payment_product_discount_at_year_month_day),
                ctx.getString(R.string.payment_product_discount_at_discount_rate, discount)
            )
        }.getOrNull()
    }

    /**
     * Builds price info with a struck-through price line for any product, regardless of billing
     * period. With a trial, the cost is the free-trial-days text and the time line is formatted
     * from trial days, original price and pay price. Without one, the cost is the no-trial string
     * and the time line uses the original and pay prices. Either time line is currency-adjusted
     * and given strikethrough and bold spans. The third field shows the promotion price colored
     * black_printf_22, and the fourth shows the discount rate.
     */
    fun buildStrikethroughPriceInfo(product: PaymentProduct?): PaymentProductPriceInfo? {
        val p = product ?: return null
        return runCatching {
            val currency = getCurrencyCodeOrDefault(p)
            val ctx = BelovedApplication.requireInstance().resources
            val originalPrice = p.originalPriceStr
            val payPrice = p.payPriceStr
            // Unlike buildPriceLabels, getPromotionPrice is called here without an isPromotional
            // flag.
            val promotionPrice = getPromotionPrice(p)
            val discount = p.discountRateStr

            var costText = ""
            var timeText: CharSequence = ""
            var timePriceText: CharSequence = ""
            var conversionText = ""

            if (canTrial(p)) {
                val tryDays = p.paymentProductContent.getTryDaysOrDefault().toString()
                costText = ctx.getString(R.string.payment_product_free_trial_days, tryDays)
                // Looked up but not used further.
                ctx.getString(R.string.payment_product_original_to_pay_price, originalPrice, payPrice)
                val priceText = ctx.getString(R.string.payment_product_cost_at_year_trial, tryDays, originalPrice, payPrice)
                val formattedPriceText = priceText.replaceCurrencySymbol(currency)
                val timeTextResult = runCatching {
                    HtmlText.from(formattedPriceText).apply {
                        // Both spans go onto the same formatted text; an HtmlText exception leaves
                        // only the time field empty while the rest of the info is still built.
                        spans().add(StrikethroughSpan())
                        style().add(StyleSpan(Typeface.BOLD))
                    }.toCharSequence() ?: ""
                }.getOrElse { "" }
                timeText = timeTextResult
            } else {
                costText = ctx.getString(R.string.payment_product_no_trial)
                val priceText = ctx.getString(R.string.payment_product_cost_at_year_promotion, originalPrice, payPrice)
                val formattedPriceText = priceText.replaceCurrencySymbol(currency)
                val timeTextResult = runCatching {
                    HtmlText.from(formattedPriceText).apply {
                        spans().add(StrikethroughSpan())
                        style().add(StyleSpan(Typeface.BOLD))
                    }.toCharSequence() ?: ""
                }.getOrElse { "" }
                timeText = timeTextResult
            }

            // This line is built after the trial branch, so trial and non-trial products get the
            // same third field.
            val basePriceText = ctx.getString(R.string.payment_product_discount_at_month, promotionPrice)
            val formattedBasePriceText = basePriceText.replaceCurrencySymbol(currency)
            val timePriceTextResult = runCatching {
                HtmlText.from(formattedBasePriceText).apply {
                    spans().color(ResourceUtils.getColor(R.color.black_printf_22))
                }.toCharSequence() ?: ""
            }.getOrElse { "" }
            timePriceText = timePriceTextResult

            conversionText = ctx.getString(R.string.payment_product_discount_at_discount_rate, discount)

            PaymentProductPriceInfo(costText, timeText, timePriceText, conversionText)
        }.getOrNull()
    }

    /**
     * Builds title and price text for one-time and weekly products, using the five-argument
     * constructor with its last three fields empty. Any other product yields empty fields
     * throughout. The title is the product content's title when non-empty, otherwise a fallback
     * resource, and both lines are bolded.
     */
    fun buildOneTimePriceInfo(product: PaymentProduct?): PaymentProductPriceInfo? {
        val p = product ?: return null
        return runCatching {
            val currency = getCurrencyCodeOrDefault(p)
            val ctx = BelovedApplication.requireInstance().resources
            val price = p.payPriceStr

            var titleText: CharSequence = ""
            var timeText: CharSequence = ""

            // The one-time check runs before the weekly check, so a product that passes both is
            // treated as one-time.
            if (p.isOneTime()) {
                // orEmpty turns a missing content or a null title into "", and ifEmpty then
                // substitutes the resource string. Example: a title of "" or a null one gives the
                // payment_product_one_time text.
                val title = p.paymentProductContent?.title.orEmpty().ifEmpty {
                    ctx.getString(R.string.payment_product_one_time)
                }
                titleText = runCatching {
                    HtmlText.from(title).apply {
                        spans().add(StyleSpan(Typeface.BOLD))
                    }.toCharSequence() ?: ""
                }.getOrElse { "" }

                val priceContent = ctx.getString(R.string.payment_product_off_at_year_month_day, price)
                val formattedPriceText = priceContent.replaceCurrencySymbol(currency)
                timeText = runCatching {
                    HtmlText.from(formattedPriceText).apply {
                        spans().add(StyleSpan(Typeface.BOLD))
                    }.toCharSequence() ?: ""
                }.getOrElse { "" }

            } else if (p.isWeek()) {
                val title = p.paymentProductContent?.title.orEmpty().ifEmpty {
                    ctx.getString(R.string.payment_product_week)
                }
                titleText = runCatching {
                    HtmlText.from(title).apply {
                        spans().add(StyleSpan(Typeface.BOLD))
                    }.toCharSequence() ?: ""
                }.getOrElse { "" }

                val priceContent = ctx.getString(R.string.payment_product_price_at_week_million, price)
                val formattedPriceText = priceContent.replaceCurrencySymbol(currency)
                timeText = runCatching {
                    HtmlText.from(formattedPriceText).apply {
                        spans().add(StyleSpan(Typeface.BOLD))
                    }.toCharSequence() ?: ""
                }.getOrElse { "" }
            }

            PaymentProductPriceInfo(titleText, timeText, "", "", "")
        }.getOrNull()
    }

    /**
     * Follows the same flow as buildPriceInfo, but takes its labels from buildDisplayPriceLabels
     * and colors the discount with black_printf_22. Both flags default to true. Example: a yearly
     * product with showDiscount = false keeps its cost and bold time text but gets an empty
     * discount field.
     */
    fun buildDisplayPriceInfo(
        product: PaymentProduct?,
        showDiscount: Boolean = true,
        isPromotional: Boolean = true,
    ): PaymentProductPriceInfo? {
        val p = product ?: return null
        return runCatching {
            val labels = buildDisplayPriceLabels(p, isPromotional)
            val timeText = if (labels.second.isBlank()) {
                ""
            } else {
                HtmlText.from(labels.second).apply {
                    spans().add(StyleSpan(Typeface.BOLD))
                }.toCharSequence()
            }
            val discountText: CharSequence = if (showDiscount && !labels.third.isBlank()) {
                runCatching {
                    HtmlText.from(labels.third).apply {
                        spans().color(ResourceUtils.getColor(R.color.black_printf_22))
                    }.toCharSequence() ?: ""
                }.getOrElse { "" }
            } else {
                ""
            }
            PaymentProductPriceInfo(labels.first, timeText, discountText, "")
        }.getOrNull()
    }

    /**
     * Plain-text labels for buildDisplayPriceInfo. A yearly product with a trial gets a
     * free-trial-days cost and a time resource chosen by isPromotional. Without a trial it gets an
     * off-at-discount-rate cost and a yearly off price. Either yearly case adds the promotion
     * price as the discount. Monthly products get a per-day or per-month time by isPromotional and
     * no discount. Weekly products get a free-trial-days cost and no discount. Any other product,
     * or any exception, yields three empty strings.
     */
    fun buildDisplayPriceLabels(
        product: PaymentProduct,
        isPromotional: Boolean
    ): Triple<String, String, String> = runCatching {
        val currency = getCurrencyCodeOrDefault(product)
        val ctx = BelovedApplication.requireInstance().resources
        val price = product.payPriceStr
        val promotionPrice = getPromotionPrice(product)

        // These vals are declared without values, so every branch of the if chain, including the
        // final else, must assign each exactly once; that is why the else sets them to empty
        // explicitly.
        val costText: String
        val timeText: String
        val discountText: String

        if (product.isYear()) {
            if (canTrial(product)) {
                val tryDays = product.paymentProductContent?.getTryDaysOrDefault().toString()
                costText = ctx.getString(R.string.payment_product_free_trial_days, tryDays)
                // Example: isPromotional = true picks payment_product_trial_price_at_year_day,
                // false picks payment_product_price_at_year_month; both receive only the pay
                // price.
                val formatStringId = if (isPromotional) {
                    R.string.payment_product_trial_price_at_year_day
                } else {
                    R.string.payment_product_price_at_year_month
                }
                val priceText = ctx.getString(formatStringId, price)
                timeText = priceText.replaceCurrencySymbol(currency)
            } else {
                costText = ctx.getString(R.string.payment_product_off_at_discount_rate)
                val priceText = ctx.getString(R.string.payment_product_off_price_at_year, price)
                timeText = priceText.replaceCurrencySymbol(currency)
            }

            val discountPriceText = ctx.getString(R.string.payment_product_discount_at_month, promotionPrice)
            discountText = discountPriceText.replaceCurrencySymbol(currency)
        } else if (product.isMonth()) {
            costText = ctx.getString(R.string.payment_product_cost_label_at_month)
            val priceText = if (isPromotional) {
                ctx.getString(R.string.payment_product_time_at_day, price)
            } else {
                ctx.getString(R.string.payment_product_price_per_month, price)
            }
            timeText = priceText.replaceCurrencySymbol(currency)
            discountText = ""
        } else if (product.isWeek()) {
            // The weekly branch reads trial days without consulting canTrial.
            val tryDays = product.paymentProductContent?.getTryDaysOrDefault().toString()
            costText = ctx.getString(R.string.payment_product_free_trial_days, tryDays)
            val priceText = ctx.getString(R.string.payment_product_trial_price_at_week, price)
            timeText = priceText.replaceCurrencySymbol(currency)
            discountText = ""
        } else {
            costText = ""
            timeText = ""
            discountText = ""
        }
        Triple(costText, timeText, discountText)
    }.getOrDefault(Triple("", "", ""))

    /**
     * Builds price info for yearly and monthly products from the payment_popup_reason resources.
     * No HtmlText styling is applied, so both fields are plain strings. The yearly time text is
     * formatted with trial days and price, the monthly one with price alone. Other products give
     * four empty fields.
     */
    fun buildYearMonthPriceInfo(product: PaymentProduct?): PaymentProductPriceInfo? {
        val p = product ?: return null
        return runCatching {
            val currency = getCurrencyCodeOrDefault(p)
            val ctx = BelovedApplication.requireInstance().resources
            val price = p.payPriceStr

            var titleText = ""
            var timeText: CharSequence = ""

            if (p.isYear()) {
                titleText = ctx.getString(R.string.payment_popup_reason_10)
                val tryDays = p.paymentProductContent?.getTryDaysOrDefault().toString()
                val priceText = ctx.getString(R.string.payment_popup_reason_11, tryDays, price)
                timeText = priceText.replaceCurrencySymbol(currency)
            } else if (p.isMonth()) {
                titleText = ctx.getString(R.string.payment_popup_reason_9)
                val priceText = ctx.getString(R.string.payment_popup_reason_12, price)
                timeText = priceText.replaceCurrencySymbol(currency)
            }

            PaymentProductPriceInfo(titleText, timeText, "", "")
        }.getOrNull()
    }

    /**
     * Five fixed tips held as string literals rather than string resources.
     */
    private val tips = arrayListOf(
        "According to our research: for every 20 items of content completed, a couple's intimacy will increase by 5%!",
        "Kickstart your day with a quick morning conversation or a fun quiz over coffee to energize your bond.",
        "Take a break from work and send a sweet message or play a game to keep the connection alive.",
        "Discover new quizzes and games together each day to unlock more about each other's personalities.",
        "Amidst busy schedules, prioritize \"us\" time. Even a few minutes on Beloved can make a world of difference.",
    )
    /**
     * Random.nextInt(5) returns 0 through 4, each a valid index into the five tips. The size check
     * and getOrDefault fall back to the first tip if the list holds fewer entries.
     */
    fun randomTip(): String {
        val index = Random.nextInt(5)
        return runCatching {
            if (index < tips.size) {
                tips[index]
            } else {
                tips[0]
            }
        }.getOrDefault(tips[0])
    }

    private val highlightDays = arrayListOf(1, 7, 8)

    /**
     * Returns the field itself, not a copy, so a caller that mutates the list changes it for every
     * later caller.
     */
    fun getHighlightDays(): ArrayList<Int> = highlightDays

    /**
     * Builds one feature style with the payment_18 feature title, an empty first argument and four
     * highlighted lines. It is not wrapped in runCatching, so a resource lookup failure reaches
     * the caller, unlike the list builders, which return null.
     */
    fun buildFeatureStyle(): SubscribeStyle19 {
        val title = ResourceUtils.getString(R.string.payment_18_feature_title)
        val highlightColor = ResourceUtils.getColor(R.color.text_color_ff86a7)

        fun highlightText(raw: String): CharSequence {
            // A null result from colorizeMarkup becomes an empty string, so no feature entry is
            // ever null.
            return raw.replace("##", "#").colorizeMarkup(color = highlightColor) ?: ""
        }

        // Each # pair marks the words that colorizeMarkup colors with highlightColor.
        val features = listOf(
            "#1M+ Couples# trust Beloved",
            "Change happens #immediately#",
            "Double intimacy in #5 minutes# a day",
            "#1000+# pieces of professional content"
        ).map { highlightText(it) }

        return SubscribeStyle19("", title, features)
    }

    /**
     * Builds four styles that share one title and one features list and differ only in their
     * background drawable. Any exception makes the whole result null. Its fourth line highlights a
     * different word than buildFeatureStyle does, and it does no "##" replacement before
     * colorizing.
     */
    fun buildFeatureStyles(): List<SubscribeStyle19>? = runCatching {
        val title = ResourceUtils.getString(R.string.payment_18_feature_title)
        val highlightColor = ResourceUtils.getColor(R.color.text_color_ff86a7)

        fun highlightText(raw: String): CharSequence {
            return raw.colorizeMarkup(color = highlightColor) ?: ""
        }

        val features = listOf(
            "#1M+ Couples# trust Beloved",
            "Change happens #immediately#",
            "Double intimacy in #5 minutes# a day",
            "1000+ pieces of #professional# content"
        ).map { highlightText(it) }

        listOf(
            SubscribeStyle19("", title, features, R.drawable.beloved_payment_mc_bg_1),
            SubscribeStyle19("", title, features, R.drawable.beloved_payment_mc_bg_2),
            SubscribeStyle19("", title, features, R.drawable.beloved_payment_mc_bg_3),
            SubscribeStyle19("", title, features, R.drawable.beloved_payment_mc_bg_4)
        )
    }.getOrNull()


    /**
     * A single-style variant with five lines, including the partner line, where only "1M+" is
     * highlighted in the second line. Like buildFeatureStyle, it lets exceptions propagate.
     */
    fun buildFeatureStyleAlt(): SubscribeStyle19 {
        val title = ResourceUtils.getString(R.string.payment_18_feature_title)
        val highlightColor = ResourceUtils.getColor(R.color.text_color_ff86a7)

        fun highlightText(raw: String): CharSequence {
            return raw.colorizeMarkup(color = highlightColor) ?: ""
        }

        val features = listOf(
            "Change happens #immediately#",
            "#1M+# Couples trust Beloved",
            "Double intimacy in #5 minutes# a day",
            "#1000+# pieces of professional content",
            "#FREE# premium for your partner",
        ).map { highlightText(it) }

        return SubscribeStyle19("", title, features)
    }

    /**
     * Builds four styles from the five-line feature list, one for each numbered payment background
     * drawable, or returns null on any exception. All four styles share the same feature
     * CharSequence instances.
     */
    fun buildFeatureStylesAlt(): List<SubscribeStyle19>? = runCatching {
        val title = ResourceUtils.getString(R.string.payment_18_feature_title)
        val highlightColor = ResourceUtils.getColor(R.color.text_color_ff86a7)

        fun highlightText(raw: String): CharSequence {
            return raw.colorizeMarkup(color = highlightColor) ?: ""
        }

        val features = listOf(
            "Change happens #immediately#",
            "#1M+# Couples trust Beloved",
            "Double intimacy in #5 minutes# a day",
            "#1000+# pieces of professional content",
            "#FREE# premium for your partner"
        ).map { highlightText(it) }

        listOf(
            SubscribeStyle19("", title, features, R.drawable.beloved_payment_mc_bg_1),
            SubscribeStyle19("", title, features, R.drawable.beloved_payment_mc_bg_2),
            SubscribeStyle19("", title, features, R.drawable.beloved_payment_mc_bg_3),
            SubscribeStyle19("", title, features, R.drawable.beloved_payment_mc_bg_4)
        )
    }.getOrNull()

    /**
     * Uses the same title and five feature lines as buildFeatureStylesAlt; only the background
     * drawables, bg_premium_48_1 through bg_premium_48_4, differ.
     */
    fun buildFeatureStylesThird(): List<SubscribeStyle19>? = runCatching {
        val title = ResourceUtils.getString(R.string.payment_18_feature_title)
        val highlightColor = ResourceUtils.getColor(R.color.text_color_ff86a7)

        fun highlightText(raw: String): CharSequence {
            return raw.colorizeMarkup(color = highlightColor) ?: ""
        }

        val features = listOf(
            "Change happens #immediately#",
            "#1M+# Couples trust Beloved",
            "Double intimacy in #5 minutes# a day",
            "#1000+# pieces of professional content",
            "#FREE# premium for your partner"
        ).map { highlightText(it) }

        listOf(
            SubscribeStyle19("", title, features, R.drawable.bg_premium_48_1),
            SubscribeStyle19("", title, features, R.drawable.bg_premium_48_2),
            SubscribeStyle19("", title, features, R.drawable.bg_premium_48_3),
            SubscribeStyle19("", title, features, R.drawable.bg_premium_48_4)
        )
    }.getOrNull()
}
