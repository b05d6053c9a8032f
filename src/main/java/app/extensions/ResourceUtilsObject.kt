package app.extensions

import android.content.Context
import androidx.annotation.ColorInt
import com.privimex.beloved.BelovedApplication

/**
 * The resource and formatting helpers of ResourceUtils.kt, called through one object.
 */
object ResourceUtils {

    fun getString(id: Int): String = getString2(id)

    fun getString2(id: Int): String = app.extensions.getString2(id)

    fun getStringRes(id: Int): String = getString2(id)

    /** Styled text of a string resource; empty when the id is unknown. */
    fun getText(id: Int): CharSequence =
        runCatching { BelovedApplication.requireInstance().resources.getText(id) }.getOrDefault("")

    @ColorInt
    fun getColor(id: Int): Int = app.extensions.getColor(id)

    fun getDimension(id: Int): Float = getDimensionPixels(id)

    fun getDimensionPixels(id: Int): Float = app.extensions.getDimensionPixels(id)

    fun getDimensionPixelSize(id: Int): Int = app.extensions.getDimensionPixelSize(id)

    fun getDimen(id: Int): Int = getDimensionPixelSize(id)

    /** Pixels for a size in dp. */
    fun getDimensionSize(dp: Int): Int = dp.dpToPx()

    fun dp(dp: Number): Int = dp.dpToPx()

    fun dpToPx(dp: Number): Int = dp.dpToPx()

    fun dpToPx(dp: Float, context: Context?): Float = scaleByDensity(dp, context)

    fun dpToPxInt(dp: Number): Int = dp.dpToPxInt()

    fun formatNumber(value: Float?): String = value.formatAmount()

    /** Cents as a price, e.g. 1999.0 gives "19.99". */
    fun formatPrice(cents: Double?): String = cents.formatPercent()

    fun formatCountdown(seconds: Int): String = formatHmsSeconds(seconds)

    fun formatCountdown(seconds: Long): String = formatHms(seconds)

    fun formatDate(timestampSeconds: Long?): String = formatTimestamp(timestampSeconds)
}
