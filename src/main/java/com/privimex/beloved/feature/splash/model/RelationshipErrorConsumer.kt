/*
 * Error handler for the relationship fetch that drops every failure.
 */
package com.privimex.beloved.feature.splash.model

import io.reactivex.rxjava3.functions.Consumer

object RelationshipErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {}
}
