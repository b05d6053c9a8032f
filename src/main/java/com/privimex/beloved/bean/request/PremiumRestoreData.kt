/*
 * One purchase to restore: a required purchase token and an optional external account id, which
 * goes through the empty-string serializer adapter.
 */
package com.privimex.beloved.bean.request

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.privimex.beloved.adapter.StringIgnoreEmptySerializerAdapter
import com.privimex.beloved.bean.Bean

data class PremiumRestoreData(
    @SerializedName("purchase_token")
    val purchaseToken: String,
    @JsonAdapter(value = StringIgnoreEmptySerializerAdapter::class)
    @SerializedName("external_account_id")
    val externalAccountId: String?
) : Bean
