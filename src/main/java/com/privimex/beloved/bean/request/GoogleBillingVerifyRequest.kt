/*
 * Request body for verifying a Google Play purchase token against an external account id, with an
 * optional product id, an original account id and an upgrade flag.
 */
package com.privimex.beloved.bean.request

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.privimex.beloved.adapter.StringIgnoreEmptySerializerAdapter
import com.privimex.beloved.bean.Bean

data class GoogleBillingVerifyRequest(
    @SerializedName("purchase_token")
    val purchaseToken: String,

    @SerializedName("product_id")
    @JsonAdapter(StringIgnoreEmptySerializerAdapter::class)
    val productId: String = "",

    @SerializedName("external_account_id")
    @JsonAdapter(StringIgnoreEmptySerializerAdapter::class)
    val externalAccountId: String,

    @SerializedName("origin_external_account_id")
    val originExternalAccountId: String? = null,

    @SerializedName("is_upgrade")
    val isUpgrade: Boolean? = null
) : Bean {
    companion object {
        /**
         * Builds a request from only the token and account id, leaving productId empty and both
         * optional fields null.
         */
        fun newSubscriptionInstance(purchaseToken: String, externalAccountId: String) =
            GoogleBillingVerifyRequest(purchaseToken = purchaseToken, externalAccountId = externalAccountId)
    }
}
