/*
 * Error handler for the currency fetch that silently drops every failure.
 */
package com.privimex.beloved.feature.splash.model

import io.reactivex.rxjava3.functions.Consumer

object CurrencyErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {}
}
