package com.privimex.beloved.feature.splash.model

import app.functions.e

/**
 * Supplying an error consumer means a failed relationship fetch is silently dropped.
 */
object RelationshipErrorConsumer : e<Throwable> {
    override fun accept(t: Throwable) {}
}
