package app.extensions

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import app.util.CurrencySymbols
import java.util.regex.Matcher
import java.util.regex.Pattern

// Input data: "$35.99 (original price was $143.96)"
// Output: "$35.99"
fun extractPrice(input: String?): String? {
    return if (input.isNullOrEmpty()) {
        input
    } else {
        runCatching {
            // The lazy ".*?" matches nothing, so group(0) is only "$" plus the digits and dots
            // after it. Only the first amount is taken, and no match gives null.
            val pattern = Pattern.compile("(\\\$[0-9.]+).*?")
            val matcher = pattern.matcher(input)
            if (matcher.find()) matcher.group(0) else null
        }.getOrDefault(null)
    }
}

/**
 * Replaces the default '$' symbol in a price string with the symbol of the given currency code.
 */
fun String.replaceCurrencySymbol(currencyCode: String): String {
    if (isEmpty()) return this
    if (!contains("$")) return this
    // Every "$" in the string is replaced, not only the first.
    if (currencyCode == "$") return this
    val symbol = CurrencySymbols.getSymbol(currencyCode)
    return replace("$", symbol)
}

fun isUuid(input: String?): Boolean {
    return if (input.isNullOrEmpty()) {
        false
    } else {
        runCatching {
            // Strict accepts only lowercase, hyphens, version 1 to 5 and variant 8, 9, a or b.
            // Relaxed ignores case, makes hyphens optional and also accepts version 0 and variant
            // 0.
            val uuidStrictPattern = Pattern.compile(
                "^[0-9a-f]{8}-[0-9a-f]{4}-[1-5][0-9a-f]{3}-[89ab][0-9a-f]{3}-[0-9a-f]{12}$"
            )
            val relaxedPattern = Pattern.compile(
                "(?i)^[0-9a-f]{8}-?[0-9a-f]{4}-?[0-5][0-9a-f]{3}-?[089ab][0-9a-f]{3}-?[0-9a-f]{12}$"
            )
            val strict = uuidStrictPattern.matcher(input).matches()
            if (strict) true else relaxedPattern.matcher(input).matches()
        }.getOrDefault(false)
    }
}

/**
 * Colors the parts of the text matched by [regex] and removes their first and last character (the markers).
 * @receiver example: "This is a text with #link#"
 * @param color example: Color.parseColor("#FFFFFF")
 * @return example: "This is a text with link" with "link" colored in #FFFFFF.
 */
fun CharSequence?.colorizeMarkup(
    regex: String = "\\#.*?\\#",
    @ColorInt color: Int,
): CharSequence? {
    if (this == null || this.isEmpty()) return this
    val finished = SpannableStringBuilder()
    val sb = StringBuffer()
    // By default matches any text between #word#
    val pattern = Pattern.compile(regex)
    val matcher = pattern.matcher(this)
    while (matcher.find()) {
        // appendReplacement writes the text since the previous match plus the replacement, so
        // clearing leaves only the new part.
        sb.setLength(0) // clear the string builder
        val old = matcher.group()
        val replaceChain = old.substring(1, old.length - 1)
        matcher.appendReplacement(sb, Matcher.quoteReplacement(replaceChain))
        finished.append(sb.toString())
        // The span covers only the replacement just appended at the end.
        finished.setSpan(
            ForegroundColorSpan(color),
            finished.length - replaceChain.length,
            finished.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    sb.setLength(0) // clear the string builder
    matcher.appendTail(sb)
    finished.append(sb.toString())
    return SpannableString.valueOf(finished)
}

fun parseColor(input: String?): Int {
    return runCatching {
        Color.parseColor(input)
    }.getOrDefault(Color.WHITE)
}

/**
 * Truncate a string to a maximum number of characters and append a suffix (default: ellipsis).
 * @receiver The input text (nullable)
 * @param maxChars Maximum number of characters to keep before adding the suffix
 * @param suffix Suffix to append when truncating (defaults to "...")
 * @return Truncated string with suffix or the original value if null/empty/not longer than maxChars or maxChars < 1
 */
fun String?.truncateWithSuffix(maxChars: Int = 8, suffix: String = "..."): String? {
    // "abcdefghij" with maxChars 8 gives "abcdefgh...".
    return if (this.isNullOrEmpty() || maxChars < 1 || maxChars >= this.length) {
        this
    } else {
        this.substring(0, maxChars) + suffix
    }
}

/**
 * Truncate a string to a maximum number of words and append a suffix (default: ellipsis).
 * @receiver The input text (nullable)
 * @param numWords Maximum number of words to keep before adding the suffix
 * @param suffix Suffix to append when truncating (defaults to "...")
 * @return Truncated string with suffix or the original value if null/empty/has no more than numWords words or numWords < 1
 */
fun String?.truncateWords(numWords: Int, suffix: String = "..."): String? {
    // Words are split on single spaces, so repeated spaces count as empty words. "a b c d" with 2
    // gives "a b ...", with a space before the suffix.
    return if (this.isNullOrEmpty() || numWords < 1 || numWords >= this.split(" ").size) {
        this
    } else {
        val truncated = this.split(" ").subList(0, numWords).reduce { acc, word ->  "$acc $word" }
        "$truncated $suffix"
    }
}
