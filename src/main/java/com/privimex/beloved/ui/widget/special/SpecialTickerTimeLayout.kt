/*
 * Shows a time span as days, hours, minutes and seconds in four ticker views, with labels in seven
 * text views. setTime stores a time in milliseconds. Each refresh, unless stopTicking has paused
 * it, measures the absolute gap between that time and now, splits it into the four fields and
 * writes them out. Theme and size styles come from XML attributes in init and can be changed later
 * through setThemeStyle and setSizeStyle, each of which reapplies colors or text sizes at once.
 */
package com.privimex.beloved.ui.widget.special

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.extensions.ResourceUtils
import com.privimex.beloved.R
import com.privimex.beloved.databinding.LayoutSpecialTickerTimeBinding
import java.text.DecimalFormat
import java.text.Format
import java.util.Date

class SpecialTickerTimeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutSpecialTickerTimeBinding

    private var time: Long? = null

    private var days: Long = 0L

    private var hours: Int = 0

    private var minutes: Int = 0

    private var seconds: Int = 0

    /**
     * These defaults match the fallbacks passed to getInt in init: theme 16 and size 2 select the
     * first branch of applyTextColors and applyTextSizes.
     */
    private var themeStyle = 16
    private var sizeStyle = 2

    init {
        binding = LayoutSpecialTickerTimeBinding
            .inflate(LayoutInflater.from(context), this, true)

        // With time at 0, a refresh before setTime measures the gap from epoch zero to now.
        time = 0L

        themeStyle = 16
        sizeStyle = 2

        context.obtainStyledAttributes(
            attrs, R.styleable.SpecialTickerTimeLayout

        ).apply {
            themeStyle = getInt(
                1,
                16

            )

            sizeStyle = getInt(
                0,
                2

            )

            recycle()
        }

        // Both styles must be read before these calls, since each call branches on them.
        applyTextColors()
        applyTextSizes()
    }

    fun updateRemaining(duration: Long) {
        // A zero span resets the fields and returns early; the texts change only when displayTime
        // runs.
        if (duration == 0L) {
            days = 0
            hours = 0
            minutes = 0
            seconds = 0

            return
        }

        // duration is in seconds. Example: 90061 gives 1 day; the 3661 left gives 1 hour; the 61
        // after that gives 1 minute and 1 second.
        val day = duration / 86400

        val hour = ((duration % 86400) / 3600).toInt()
        val minute = (((duration % 86400) % 3600) / 60).toInt()
        val remaining = ((duration % 86400) % 3600) % 60

        days = day
        hours = hour
        minutes = minute
        seconds = remaining.toInt()
    }

    fun updateBetween(first: Long, second: Long) {
        // Argument order does not matter: the absolute difference in milliseconds becomes whole
        // seconds, dropping the remainder, so 2500 ms becomes 2.
        updateRemaining(
            if (second > first)
                (second - first) / 1000

            else if (second < first)
                (first - second) / 1000

            else
                0L
        )
    }

    fun updateUntil(stopTime: Long) {
        // Measured against the current clock from Date, so the result is the same for a time still
        // to come and one already passed.
        updateBetween(stopTime, Date().time)
    }

    fun clearTexts() {
        binding.apply {
            // Dashes replace only the four numbers; the labels keep their text.
            tickerOne.setText("-")
            tickerTwo.setText("-")
            tickerThree.setText("-")
            tickerFour.setText("-")
        }
    }

    fun applyTextSizes() {
        // Size style 2 picks 34 and 14 passed through ResourceUtils.dpToPx, and any other value
        // picks 24 and 10. The first value goes to the tickers and odd-numbered texts, the second
        // to the even-numbered texts and textSeven.
        val sizes = when (sizeStyle) {
            2 -> {
                ResourceUtils.dpToPx(
                    34
                ) to ResourceUtils.dpToPx(
                    14
                )
            }

            else -> {
                ResourceUtils.dpToPx(
                    24
                ) to ResourceUtils.dpToPx(
                    10
                )
            }
        }

        val primary = sizes.first.toFloat()
        val secondary = sizes.second.toFloat()

        binding.apply {
            tickerOne.textSize = primary
            tickerTwo.textSize = primary
            tickerThree.textSize = primary
            tickerFour.textSize = primary

            textOne.setTextSize(TypedValue.COMPLEX_UNIT_PX, primary)
            textThree.setTextSize(TypedValue.COMPLEX_UNIT_PX, primary)
            textFive.setTextSize(TypedValue.COMPLEX_UNIT_PX, primary)

            textTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondary)
            textFour.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondary)
            textSix.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondary)
            textSeven.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondary)
        }
    }

    fun applyTextColors() {
        // Theme 16 uses one color resource for both roles; any other theme uses separate resources
        // for primary and secondary.
        val colors = when (themeStyle) {
            16 -> {
                ResourceUtils.getColor(
                    2131099713
                ) to ResourceUtils.getColor(
                    2131099713
                )
            }

            else -> {
                ResourceUtils.getColor(2131099697) to
                        ResourceUtils.getColor(2131099705)
            }
        }

        val primary = colors.first
        val secondary = colors.second

        binding.apply {
            tickerOne.setTextColor(primary)
            tickerTwo.setTextColor(primary)
            tickerThree.setTextColor(primary)
            tickerFour.setTextColor(primary)

            textOne.setTextColor(primary)
            textThree.setTextColor(primary)
            textFive.setTextColor(primary)

            textTwo.setTextColor(secondary)
            textFour.setTextColor(secondary)
            textSix.setTextColor(secondary)
            textSeven.setTextColor(secondary)
        }
    }

    /** Cleared by stopTicking; while it is clear, refresh() keeps the shown time. */
    private var ticking = true

    fun startTicking() {
        ticking = true
    }

    fun stopTicking() {
        ticking = false
    }

    fun refresh() {
        // Nothing here schedules this; each call recomputes the span from the stored time and the
        // current clock.
        if (!ticking) return
        updateToTime()
        displayTime(days, hours, minutes, seconds)
    }

    fun displayTime(
        days: Long,
        hours: Int,
        minutes: Int,
        seconds: Int

    ) {
        // The 00 pattern pads to two digits, so 7 becomes 07; days are written unpadded and may
        // run past two digits.
        val formatter: Format = DecimalFormat("00")

        binding.apply {
            tickerOne.text = days.toString()
            tickerTwo.text = formatter.format(hours)
            tickerThree.text = formatter.format(minutes)
            tickerFour.text = formatter.format(seconds)
        }
    }

    fun updateToTime() {
        updateUntil(
            time ?: Date().time
        )
    }

    fun setSizeStyle(size: Int?) {
        // A null size leaves the current style and text sizes unchanged; setThemeStyle does the
        // same for colors.
        if (size == null) return

        sizeStyle = size

        applyTextSizes()
    }

    fun setThemeStyle(theme: Int?) {
        if (theme == null) return

        themeStyle = theme

        applyTextColors()
    }

    fun setTime(time: Long?) {
        this.time = time

        // Only null clears the texts; a new non-null time appears on the next refresh.
        if (time == null) clearTexts()
    }

}
