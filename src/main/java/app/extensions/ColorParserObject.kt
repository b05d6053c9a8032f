package app.extensions

/**
 * The text helpers of ColorParser.kt, called through one object.
 */
object ColorParser {

    /** The text with its "$" signs replaced by the symbol of [currencyCode]. */
    fun parse(text: String, currencyCode: String): String = text.replaceCurrencySymbol(currencyCode)

    fun markText(text: String, currencyCode: String): String = text.replaceCurrencySymbol(currencyCode)

    fun applyCurrency(text: String, currencyCode: String): String = text.replaceCurrencySymbol(currencyCode)

    /** The first price in the text, e.g. "$35.99" from "$35.99 (original price was $143.96)". */
    fun clean(text: String?): String? = extractPrice(text)

    fun styleText(text: String?, numWords: Int): String? = text.truncateWords(numWords)

    fun ellipsize(text: String?): String? = text.truncateWithSuffix()
}
