package com.privimex.beloved.feature.splash.model

import app.functions.e

/**
 * Supplying an error consumer means a failed currency fetch is silently dropped.
 */
object CurrencyErrorConsumer : e<Throwable> {
    override fun accept(t: Throwable) {}
}
