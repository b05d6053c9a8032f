/*
 * Maps ISO 4217 currency codes to display symbols. getSymbol reads the table from getSymbols,
 * which prefers the in-memory cache, then JSON saved in UserDataStore, then the built-in defaults.
 * If the table has no entry, getSymbol asks java.util.Currency, and then falls back to the code
 * itself. updateSymbols is the only method that fills the cache, and isCacheEmpty lets callers
 * decide whether to call it.
 */
package app.util

import app.preferences.UserDataStore
import com.google.gson.reflect.TypeToken
import java.util.Currency
import java.util.Locale

object CurrencySymbols {

    /**
     * These are the last resort, used only when neither the cache nor the stored JSON yields a
     * non-empty map.
     */
    private val defaultSymbols: Map<String, String> = mapOf(
        "USD" to "$",
        "CAD" to "$",
        "EUR" to "€",
        "GBP" to "£",
        "AUD" to "$",
        "NZD" to "$",
        "JPY" to "¥",
        "SGD" to "$",
        "HKD" to "$",
        "CNY" to "¥",
        "MYR" to "RM",
        "CHF" to "CHF",
        "INR" to "₹",
        "SEK" to "kr",
        "NOK" to "kr",
        "KRW" to "₩",
        "RUB" to "₽",
        "TRY" to "₺",
        "BRL" to "R$"
    )

    /**
     * This stays empty until updateSymbols receives a JSON object with at least one entry.
     */
    private var symbols: Map<String, String> = emptyMap()

    /**
     * Null or blank codes give "$". With only the defaults loaded, "EUR" gives "€". "PLN" is not
     * in the defaults, so it goes to Currency and the result depends on the default locale. "XYZ"
     * is not a currency at all, so Currency throws and the code "XYZ" itself is returned.
     */
    fun getSymbol(code: String?): String {
        val fallback = "$"
        if (code.isNullOrBlank()) return fallback

        return runCatching {
            val currencySymbol = getSymbols().getOrDefault(code, "")
                .ifBlank {
                    runCatching { Currency.getInstance(code).getSymbol(Locale.getDefault()) }
                        .getOrDefault(code)
                }

            currencySymbol

        }.getOrDefault(code)
    }

    fun getSymbols(): Map<String, String> {
        if (symbols.isNotEmpty()) return symbols

        // Without a cached table, use the stored mapping, else the built-in defaults
        val currencySymbols: Map<String, String> =
            (UserDataStore.instance.currencyData?.takeIf { it.isNotBlank() }?.let {
                runCatching {
                    GsonHolder.gson.fromJson<Map<String, String>>(
                        it,
                        object : TypeToken<Map<String, String>>() {}.type
                    )
                }.getOrNull()
            }) ?: emptyMap()

        // The stored JSON is parsed again on every call while the cache is empty, because this
        // result is never written to symbols.
        return currencySymbols.takeIf { it.isNotEmpty() } ?: defaultSymbols
    }

    fun isCacheEmpty(): Boolean {
        return symbols.isEmpty()
    }

    /**
     * The cache is replaced only when the data parses to a non-empty map. Blank, malformed or
     * empty input leaves the previous cache untouched.
     */
    fun updateSymbols(data: String) {
        runCatching {
            val currencySymbols: Map<String, String>? = data.takeIf { it.isNotBlank() }?.let {
                runCatching {
                    GsonHolder.gson.fromJson<Map<String, String>>(
                        data,
                        object : TypeToken<Map<String, String>>() {}.type
                    )
                }.getOrNull()
            }
            if (!currencySymbols.isNullOrEmpty()) {
                symbols = currencySymbols
            }
        }
    }

}
