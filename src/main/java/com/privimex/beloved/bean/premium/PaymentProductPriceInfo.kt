/*
 * Groups the optional display texts for one product's price, each defaulting to null. Being
 * CharSequence, they can hold plain or styled text.
 */
package com.privimex.beloved.bean.premium

import com.google.gson.annotations.SerializedName
import com.privimex.beloved.bean.Bean

data class PaymentProductPriceInfo(
    @SerializedName("priceDescStr")
    val priceDescStr: CharSequence? = null,
    @SerializedName("priceStr")
    val priceStr: CharSequence? = null,
    @SerializedName("discountPriceStr")
    var discountPriceStr: CharSequence? = null,
    @SerializedName("savePriceStr")
    var savePriceStr: CharSequence? = null,
    @SerializedName("enhancedStr")
    var enhancedStr: CharSequence? = null,
) : Bean
