/*
 * Request body carrying the device's platform code and its advertising and system identifiers.
 * Each identifier is optional and defaults to null. Gson writes each one under the key given in
 * its SerializedName and passes it through StringIgnoreEmptySerializerAdapter.
 */
package com.privimex.beloved.bean.request

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.privimex.beloved.adapter.StringIgnoreEmptySerializerAdapter
import com.privimex.beloved.bean.Bean

data class DeviceIdsRequest(
    val platform: Int = 1,
    @SerializedName("gps_adid")
    @JsonAdapter(StringIgnoreEmptySerializerAdapter::class)
    val googleAdId: String? = null,
    @SerializedName("adid")
    @JsonAdapter(StringIgnoreEmptySerializerAdapter::class)
    val adjustAdId: String? = null,
    @SerializedName("android_id")
    @JsonAdapter(StringIgnoreEmptySerializerAdapter::class)
    val androidId: String? = null,
    @SerializedName("fire_adid")
    @JsonAdapter(StringIgnoreEmptySerializerAdapter::class)
    val fireAdId: String? = null
) : Bean
