package app.extensions

/**
 * Adds the subscription's disposable to [disposableContainer] as soon as the source is subscribed.
 */
fun <T : Any?> mn.r_2<T>.attachOnSubscribe(disposableContainer: nn.d) : mn.r_2<T> {
    // This runs on every subscription, so each one reaches the container.
    return e { subscribeCallback ->
        disposableContainer.c(subscribeCallback)
    }
}

/**
 * Same as the mn.r_2 overload, for mn.x_2 sources.
 */
fun <T : Any?> mn.x_2<T>.attachOnSubscribe(disposableContainer: nn.d) : mn.x_2<T> {
    return g { subscribeCallback ->
        disposableContainer.c(subscribeCallback)
    }
}
