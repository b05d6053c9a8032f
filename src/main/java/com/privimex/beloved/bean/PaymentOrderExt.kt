/*
 * Holds extra payment-order details as a Parcelable value and can turn itself into a JSON string
 * through the shared Gson instance.
 */
package com.privimex.beloved.bean

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import app.util.GsonHolder

@StabilityInferred(parameters = 0)
@Parcelize
data class PaymentOrderExt(
    var source: String? = "",
    var type: String? = "",
    @SerializedName("content_id")
    var contentId: Int? = null,
    @SerializedName("discount_type")
    var discountType: String? = null, // 优惠类型
) : Parcelable {
    fun toJson(): String {
        // If Gson throws, runCatching catches it and the result is an empty string, so callers
        // never see an exception from this method.
        return runCatching { GsonHolder.gson.toJson(this) }.getOrNull().orEmpty()
    }
}
