package com.privimex.beloved.feature.base

import androidx.lifecycle.ViewModel
import nn.b_2

open class BaseViewModel : ViewModel() {

    val disposables: b_2 = b_2()

    override fun onCleared() {
        super.onCleared()
        // Subclasses that override onCleared must call super so that disposables.dispose() still
        // runs.
        disposables.dispose()
    }
}
