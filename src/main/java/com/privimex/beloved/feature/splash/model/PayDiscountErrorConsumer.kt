package com.privimex.beloved.feature.splash.model

import app.functions.e

/**
 * Supplying an error consumer means a failed discount fetch is silently dropped.
 */
object PayDiscountErrorConsumer : e<Throwable> {
    override fun accept(t: Throwable) {}
}
