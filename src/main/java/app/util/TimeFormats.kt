/*
 * Formats and converts times for display using shared US-locale patterns held as fields. Display
 * helpers pass epoch milliseconds to those formatters and adjust letter case. The relative-time
 * helpers take epoch seconds and compare them with the current clock, and the day-boundary helpers
 * build a Calendar at local midnight. formatOffset turns a millisecond zone offset into a sign,
 * zero-padded hours and optional minutes, which gmtOffset applies to the default zone.
 */
package app.util

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeFormats {
    val timeFormat = SimpleDateFormat("h:mm a", Locale.US)
    val dayMonthFormat = SimpleDateFormat("d MMM", Locale.US)
    val slashDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)
    val dayMonthYearFormat = SimpleDateFormat("d MMM yyyy", Locale.US)
    val dayMonthTimeFormat = SimpleDateFormat("d MMM h:mm a", Locale.US)

    val compactDateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
    val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val monthDayYearFormat = SimpleDateFormat("MMM d yyyy", Locale.US)
    val monthDayCommaFormat = SimpleDateFormat("MMM d,yyyy", Locale.US)
    val monthDaySpacedFormat = SimpleDateFormat("MMM d ,yyyy", Locale.US)

    val isoDateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    val monthDayYearCommaFormat = SimpleDateFormat("MMM d, yyyy", Locale.US)
    val monthYearFormat = SimpleDateFormat("MMM yyyy", Locale.US)
    val monthDayYearTimeFormat = SimpleDateFormat("MMM d, yyyy HH:mm:ss", Locale.US)
    val monthFormat = SimpleDateFormat("MMM", Locale.US)

    /**
     * Left-pads with zeros up to width, so width 2 and value 5 give "05"; wider values are
     * appended whole.
     */
    fun StringBuilder.appendPadded(width: Int, value: Int) {
        val str = value.toString()
        repeat(width - str.length) { append('0') }
        append(str)
    }

    fun formatOffset(useGmtPrefix: Boolean, withColon: Boolean, offsetMs: Int): String {
        val raw = offsetMs
        // Integer division gives whole minutes, so -19800000 ms becomes -330, which yields sign
        // '-' and 330 absolute minutes.
        val offset = raw / 60000
        val sign: Char
        val absMinutes: Int
        if (offset < 0) {
            sign = '-'
            absMinutes = -offset
        } else {
            sign = '+'
            absMinutes = offset
        }
        val capacity = if (withColon) 9 else 9
        // Continuing that example, 330 minutes give "-05:30" with the colon, "-05" without it, and
        // "GMT-05:30" with the prefix; without the colon the minutes are left out.
        return buildString(capacity) {
            if (useGmtPrefix) append("GMT")
            append(sign)
            appendPadded(2, absMinutes / 60)
            if (withColon) {
                append(':')
                appendPadded(2, absMinutes % 60)
            }
        }
    }

    /**
     * Timestamps from today show only the time, like "3:05 pm"; others show the day, month and
     * time, like "5 MAR 3:05 pm".
     */
    fun formatTimeOrDate(timestampMs: Long): String =
        if (isToday(timestampMs)) formatTimeLower(timestampMs)
        else formatDayTimeUpper(timestampMs)

    fun formatTimeAgo(timestampSeconds: Int): String {
        val now = System.currentTimeMillis().div(1000)
        // The input is epoch seconds rather than milliseconds, so the gap is in whole seconds.
        val diff = (now - timestampSeconds).toInt()

        return when {
            // Any gap up to 60 seconds reads "1min", and so does a negative gap from a future
            // time.
            diff <= 60 -> "1min"
            // A gap of 150 gives 2, so "2mins"; gaps from 61 to 119 give "1min".
            diff < 3600 -> {
                val min = diff / 60
                if (min > 1) "${min}mins" else "${min}min"
            }

            // A gap of 7200 gives "2hrs", and a gap of a single hour reads "1hour".
            diff < 86400 -> {
                val hr = diff / 3600
                if (hr > 1) "${hr}hrs" else "${hr}hour"
            }

            else -> {
                val day = diff / 86400
                if (day > 1) "${day}days" else "${day}day"
            }
        }
    }

    fun toDateKey(date: Date): Int =
        compactDateFormat.format(date).toIntOrNull() ?: 0

    fun todayKey(): Int = toDateKey(Date())

    val gmtOffset: String
        get() {
            // Uses the zone's raw offset and leaves out minutes and prefix, so an offset of 5.5
            // hours gives "+05"; any failure gives an empty string.
            return runCatching {
                formatOffset(
                    useGmtPrefix = false,
                    withColon = false,
                    Calendar.getInstance().timeZone.rawOffset
                )
            }.getOrElse { "" }
        }
    fun toEpochSecond(
        year: Int,
        month: Int,           // Calendar.JANUARY (0) = January ... Calendar.DECEMBER (11) = December
        dayOfMonth: Int,
        hourOfDay: Int = 0,
        minute: Int = 0,
        second: Int = 0
    ): Long {
        // The default time zone applies, so the fields are read as local time; the milliseconds
        // left from the current time are dropped by the division below.
        val calendar = Calendar.getInstance().apply {
            set(year, month, dayOfMonth, hourOfDay, minute, second)
        }
        // timeMillis is already UTC, convert to seconds
        return (calendar.timeInMillis / 1000)
    }

    /**
     * Uses the same bands as formatTimeAgo, except that the first band reads "within a minute".
     */
    fun formatTimeAgoLong(timestampSeconds: Int): String {
        val now = System.currentTimeMillis().div(1000)
        val diff = (now - timestampSeconds).toInt()

        return when {
            diff <= 60 -> "within a minute"
            diff < 3600 -> {
                val min = diff / 60
                if (min > 1) "${min}mins" else "${min}min"
            }

            diff < 86400 -> {
                val hr = diff / 3600
                if (hr > 1) "${hr}hrs" else "${hr}hour"
            }

            else -> {
                val day = diff / 86400
                if (day > 1) "${day}days" else "${day}day"
            }
        }
    }

    val tomorrowStartEpoch: Long
        get() {
            val calendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
            }
            // Milliseconds are not reset, but dividing by 1000 discards them.
            val todayStart = calendar.time.time / 1000
            return todayStart + 86400 // 86400 seconds = 1 day
        }

    fun isToday(timestampMs: Long): Boolean {
        val todayStart = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }.time
        val start = todayStart.time
        val end = start + 86400000
        // The range is closed, so an instant exactly 86400000 ms after midnight also counts as
        // today.
        return timestampMs in start..end
    }

    fun formatTimeLower(timestampMs: Long): String {
        return timeFormat.format(timestampMs).lowercase()
    }

    fun formatDayTimeUpper(timestampMs: Long): String {
        // Uppercasing turns the month into a form like "MAR" and the marker into "PM", and the
        // marker is then lowered back to "pm".
        return dayMonthTimeFormat.format(timestampMs).uppercase()
            .replace("AM", "am")
            .replace("PM", "pm")
    }

    fun formatSlashDate(timestampMs: Long): String {
        return slashDateFormat.format(timestampMs)
    }

    fun formatMonthDaySpaced(timestampMs: Long?): String {
        // A null input gives an empty string; the pattern puts a space before the comma.
        return timestampMs?.let(monthDaySpacedFormat::format).orEmpty()
    }

    fun formatMonthUpper(date: Date): String {
        return monthFormat.format(date).uppercase()
    }

    fun formatMonthDayYearUpper(timestampMs: Long): String {
        return monthDayYearFormat.format(timestampMs).uppercase()
    }

    fun formatDayMonthYearUpper(timestampMs: Long): String {
        return dayMonthYearFormat.format(timestampMs).uppercase()
    }

    fun formatMonthYear(timestampMs: Long?): String {
        return timestampMs?.let(monthYearFormat::format).orEmpty()
    }

    fun formatMediumDate(date: Date?): String {
        return date?.let {
            dateFormat.format(it)
        }.orEmpty()
    }

    val dateFormat: DateFormat = DateFormat.getDateInstance(
        DateFormat.MEDIUM,
        Locale.US
    )

}
