/*
 * Stores the first dispatch entry's currency content in UserDataStore and then refreshes
 * CurrencySymbols from the same string. An empty list or blank content leaves both untouched, and
 * entries after the first are ignored.
 */
package com.privimex.beloved.feature.splash.model

import com.privimex.beloved.bean.response.DispatchContent
import io.reactivex.rxjava3.functions.Consumer
import app.preferences.UserDataStore
import app.util.CurrencySymbols

object CurrencyConsumer : Consumer<List<DispatchContent>> {
    override fun accept(currencyDataList: List<DispatchContent>) {
        if (currencyDataList.isNotEmpty()) {
            val content = currencyDataList[0].content
            if (!content.isNullOrBlank()) {
                UserDataStore.saveCurrencyData(content)
                CurrencySymbols.updateSymbols(content)
            }
        }
    }
}
