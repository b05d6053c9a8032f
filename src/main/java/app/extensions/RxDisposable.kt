package app.extensions

/**
 * Adds the subscription's disposable to [disposableContainer] as soon as the source is subscribed.
 */
fun <T : Any?> io.reactivex.rxjava3.core.Observable<T>.attachOnSubscribe(disposableContainer: io.reactivex.rxjava3.disposables.DisposableContainer) : io.reactivex.rxjava3.core.Observable<T> {
    // This runs on every subscription, so each one reaches the container.
    return doOnSubscribe { subscribeCallback ->
        disposableContainer.add(subscribeCallback)
    }
}

/**
 * Same as the Observable overload, for Single sources.
 */
fun <T : Any?> io.reactivex.rxjava3.core.Single<T>.attachOnSubscribe(disposableContainer: io.reactivex.rxjava3.disposables.DisposableContainer) : io.reactivex.rxjava3.core.Single<T> {
    return doOnSubscribe { subscribeCallback ->
        disposableContainer.add(subscribeCallback)
    }
}
