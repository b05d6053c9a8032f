/*
 * Drives a ticker that writes into the countdown LiveData, with ticks observed through
 * AndroidSchedulers.mainThread(). startCountdown always stops any running ticker first, so at most
 * one subscription is live, and onCleared stops it when the view model is cleared.
 */
package com.privimex.beloved.feature.couple.viewmodel

import androidx.lifecycle.MutableLiveData
import app.data.CoupleRepository
import com.privimex.beloved.feature.base.BaseViewModel
import com.privimex.beloved.feature.profile.bean.SpecialDayItem
import scheduler.handler.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class CoupleInfoViewModel(
    private val repository: CoupleRepository = CoupleRepository(),
) : BaseViewModel() {
    val countdown = MutableLiveData<Long>()

    val specialDay = MutableLiveData<SpecialDayItem?>()

    private var countdownDisposable: Disposable? = null

    fun stopCountdown() {
        runCatching {
            countdownDisposable?.dispose()
        }
        countdownDisposable = null
    }

    fun startCountdown() {
        stopCountdown()

        countdownDisposable =
            Observable
                .interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    countdown.value = 0L
                }
    }

    override fun onCleared() {
        super.onCleared()
        stopCountdown()
    }
}
