/*
 * Gson payload of up to three advertising IDs under the keys gps_adid, adid and fire_adid. Each ID
 * is nullable, defaults to null and is serialized through StringIgnoreEmptySerializerAdapter.
 */
package com.privimex.beloved.bean.request

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.privimex.beloved.adapter.StringIgnoreEmptySerializerAdapter

data class DeviceIdInfo(
    @SerializedName("gps_adid")
    @JsonAdapter(StringIgnoreEmptySerializerAdapter::class)
    val googleAdId: String? = null,
    @SerializedName("adid")
    @JsonAdapter(StringIgnoreEmptySerializerAdapter::class)
    val adjustAdId: String? = null,
    @SerializedName("fire_adid")
    @JsonAdapter(StringIgnoreEmptySerializerAdapter::class)
    val fireAdId: String? = null,
)
