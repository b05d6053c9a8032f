/*
 * Gives each view model a CompositeDisposable that is disposed when the ViewModel is cleared,
 * which ends every subscription added to it.
 */
package com.privimex.beloved.feature.base

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

open class BaseViewModel : ViewModel() {

    val disposables: CompositeDisposable = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
