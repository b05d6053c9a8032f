/*
 * Gson-mapped flag whose canUpload check treats null and false alike.
 */
package com.privimex.beloved.bean

import com.google.gson.annotations.SerializedName

data class AdjustSubscription(
    @field:SerializedName("no_watch_ad_notify")
    var noWatchAdNotify: Boolean?
) {
    fun canUpload() = noWatchAdNotify == true
}
