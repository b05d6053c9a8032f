package app.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import androidx.core.text.HtmlCompat

/**
 * Text parsed from HTML whose parts can be styled further: the marked parts (those the HTML styles,
 * e.g. a <b> or <font> around a price) or the whole text.
 */
class HtmlText private constructor(private val text: SpannableStringBuilder) {

    /** The marked parts; styling them does nothing when the HTML marks none. */
    val spans: Part = Part(
        text.getSpans(0, text.length, Any::class.java)
            .map { text.getSpanStart(it) until text.getSpanEnd(it) }
            .filter { !it.isEmpty() }
            .distinct()
    )

    fun spans(): Part = spans

    fun select(): Part = spans

    fun marked(): Part = spans

    fun subText(): Part = spans

    fun style(): Part = spans

    fun all(): Part = Part(if (text.isEmpty()) emptyList() else listOf(text.indices))

    fun whole(): Part = all()

    fun build(): CharSequence = text

    fun toCharSequence(): CharSequence = text

    inner class Part(private val ranges: List<IntRange>) {

        /** Sets [span] on each range; a character style is wrapped anew for every range after the first. */
        fun add(span: Any) {
            ranges.forEachIndexed { index, range ->
                val each = when {
                    index == 0 -> span
                    span is CharacterStyle -> CharacterStyle.wrap(span)
                    else -> return
                }
                text.setSpan(each, range.first, range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        fun addSpan(span: Any) = add(span)

        fun setSpan(span: Any) = add(span)

        fun color(@ColorInt color: Int) = add(ForegroundColorSpan(color))

        fun setColor(@ColorInt color: Int) = color(color)

        fun textColor(@ColorInt color: Int) = color(color)

        fun foregroundColor(@ColorInt color: Int) = color(color)
    }

    companion object {
        fun from(html: String?): HtmlText =
            HtmlText(SpannableStringBuilder(HtmlCompat.fromHtml(html.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)))

        fun of(html: String?): HtmlText = from(html)

        fun toHtml(html: String?): HtmlText = from(html)

        fun fromHtml(html: String?): HtmlText = from(html)
    }
}
