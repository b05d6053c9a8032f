package com.privimex.beloved.feature.splash.model

import app.functions.e

/**
 * Supplying an error consumer means a failed link fetch is silently dropped.
 */
object AdjustLinkErrorConsumer : e<Throwable> {
    override fun accept(t: Throwable) {}
}
