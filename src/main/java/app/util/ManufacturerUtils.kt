/*
 * Reports whether the device maker string contains HUAWEI; the match is case-sensitive.
 */
package app.util

import android.os.Build

object ManufacturerUtils {

    fun isHuawei(): Boolean {
        return Build.MANUFACTURER.contains("HUAWEI")
    }

}
