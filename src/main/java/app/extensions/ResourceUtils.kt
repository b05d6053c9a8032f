/*
 * Turns raw numbers and resource ids into display values. It covers density scaling, dp conversion
 * through the system display metrics, timestamp, amount, percent and hh:mm:ss text, and resource
 * lookups through the application instance. Most helpers catch their own failures and return a
 * fallback (an empty string, "0", 0f or -1), so callers never see their exceptions. The time
 * helpers treat negative input as zero.
 */
package app.extensions

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.privimex.beloved.BelovedApplication
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun getScaledPixels(pixels: Int, context: Context?): Double {
    // Density keeps its fraction, so 2.75 and 10 pixels gives 28.0. A null
    // context gives density 0, so the result is 0.5.
    val density = context?.let { ContextExtensions.getDensity(it).toDouble() } ?: 0.0
    return pixels * density + 0.5
}

fun scaleByDensity(size: Float, context: Context?): Float {
    // A null context gives density 0 here, so the result is 0f rather than the unscaled size.
    return size * (context?.let { ContextExtensions.getDensity(it) } ?: 0.0f)
}

fun formatTimestamp(timestampSeconds: Long?): String {
    return runCatching {
        // Null or non-positive input gives an empty string. The value is in seconds and is scaled
        // to milliseconds next.
        if (timestampSeconds == null || timestampSeconds <= 0L) return@runCatching ""
        val thenMs = timestampSeconds * 1000L
        val nowMs = System.currentTimeMillis()
        val thenCal = Calendar.getInstance().apply { timeInMillis = thenMs }
        val nowCal = Calendar.getInstance().apply { timeInMillis = nowMs }
        val sameYear = thenCal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR)
        val sameMonth = thenCal.get(Calendar.MONTH) == nowCal.get(Calendar.MONTH)
        val sameDay = thenCal.get(Calendar.DAY_OF_MONTH) == nowCal.get(Calendar.DAY_OF_MONTH)
        // Only the year, month and day fields are compared. The same calendar day shows hours and
        // minutes, another day of this year shows the day and the short month, and another year
        // shows the short month and the year, all uppercased.
        val pattern = when {
            !sameYear -> "MMM yyyy"
            sameMonth && sameDay -> "HH:mm"
            else -> "dd MMM"
        }
        SimpleDateFormat(pattern, Locale.US).format(thenMs).uppercase(Locale.ROOT)
    }.getOrDefault("")
}

fun Number.dpToPx(): Int {
    // The float from applyDimension is truncated toward zero, so 1.5 dp at density 2.75 gives
    // 4.125 and then 4.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}

fun Number.dpToPxInt(): Int {
    return dpToPx().toInt()
}

fun Float?.formatAmount(roundingMode: RoundingMode = RoundingMode.HALF_UP): String {
    return when {
        this == null -> "0"
        this <= 0f -> "0"
        else -> {
            // Building from toString keeps the float's short decimal form. For example, 100f
            // becomes 100.00, stripping zeros gives 1E+2, and toPlainString prints 100.
            val scaled = BigDecimal(this.toString())
                .setScale(2, roundingMode)
                .stripTrailingZeros()
            runCatching {
                scaled.toPlainString()
            }.getOrDefault("0")
        }
    }
}

fun Double?.formatPercent(roundingMode: RoundingMode = RoundingMode.HALF_UP): String {
    return when {
        this == null -> "0"
        this <= 0.0 -> "0"
        else -> {
            // The input is a percent that is turned into a ratio: 12.5 becomes 0.125, which rounds
            // HALF_UP to 0.13.
            val ratio = this / 100.0
            val scaled = BigDecimal(ratio.toString())
                .setScale(2, roundingMode)
                .stripTrailingZeros()
            runCatching {
                scaled.toPlainString()
            }.getOrDefault("0")
        }
    }
}

fun Number.toPixels(): Float {
    // With COMPLEX_UNIT_PX, applyDimension returns the value unchanged as a float.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_PX,
        toFloat(),
        Resources.getSystem().displayMetrics
    )
}

@ColorInt
fun getColor(id: Int): Int {
    return runCatching {
        // On failure this returns -1, which as an ARGB int is opaque white.
        ContextCompat.getColor(BelovedApplication.requireInstance(), id)
    }.getOrDefault(-1)
}

fun getDimensionPixels(id: Int): Float {
    return runCatching {
        BelovedApplication.requireInstance().resources.getDimension(id)
    }.getOrDefault(0f)
}

fun getDimensionPixelSize(id: Int): Int {
    // The float dimension is truncated toward zero.
    return getDimensionPixels(id).toInt()
}

fun getString2(id: Int): String {
    return runCatching {
        BelovedApplication.requireInstance().resources.getString(id)
    }.getOrDefault("")
}

// Elapsed-time formatting (hh:mm:ss, floored at zero)
fun formatHmsSeconds(totalSeconds: Int): String = formatHms(totalSeconds.toLong())

fun formatHms(totalSeconds: Long): String {
    return if (totalSeconds < 0) {
        "00:00:00"
    } else {
        // For example, 3725 seconds gives 01:02:05. Hours are not capped, so they can run past two
        // digits.
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }
}

/** 2-digit mm:ss (floored at zero) */
fun formatMs(totalSeconds: Long): String {
    if (totalSeconds < 0) return "00:00"
    // Hours are dropped, so 3725 seconds gives 02:05.
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60
    return String.format("%02d:%02d", minutes, seconds)
}

// Returns the 3 time units separately as 2-digit strings (hours, minutes, seconds)
fun splitTimeParts(totalSeconds: Long): Triple<String, String, String> {
    return if (totalSeconds < 0) {
        Triple("00", "00", "00")
    } else {
        val h = String.format("%02d", totalSeconds / 3600)
        val m = String.format("%02d", (totalSeconds % 3600) / 60)
        val s = String.format("%02d", totalSeconds % 60)
        Triple(h, m, s)
    }
}
