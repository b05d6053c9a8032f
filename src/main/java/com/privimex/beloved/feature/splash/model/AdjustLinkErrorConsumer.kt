/*
 * Error handler for the adjust link fetch that discards every failure.
 */
package com.privimex.beloved.feature.splash.model

import io.reactivex.rxjava3.functions.Consumer

object AdjustLinkErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {}
}
