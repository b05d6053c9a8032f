/*
 * Supplies the challenge list screen through LiveData. fetchGuide reads the first guide content
 * entry and parses its JSON into BelovedGuide. It then publishes the isOpen flag, or false when
 * that flag is null. loadChallenges requests finished and not-finished challenges together and
 * publishes them as one pair. When its argument is true, it also sets openState to true once the
 * request ends, on success or failure.
 */
package com.privimex.beloved.feature.challenge.model

import android.annotation.SuppressLint
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ChallengeRepository
import app.api.DispatchRepository
import com.privimex.beloved.bean.BelovedGuide
import com.privimex.beloved.bean.response.ChallengeFinishedResponse
import com.privimex.beloved.bean.response.ChallengeNotFinishedResponse
import com.privimex.beloved.bean.response.DispatchContent
import com.privimex.beloved.feature.base.BaseViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import app.rx.IgnoreErrorSingleObserver
import app.util.GsonHolder

@StabilityInferred(parameters = 0)
class ChallengeListViewModel : BaseViewModel() {

    val challengeResults = MutableLiveData<Pair<ChallengeFinishedResponse, ChallengeNotFinishedResponse>>()

    /**
     * Only ever set to true, and only by loadChallenges when it is called with true. Nothing here
     * resets it.
     */
    val openState = MutableLiveData<Boolean>()

    private val _guideOpen = MutableLiveData<Boolean>()

    val guideOpen: LiveData<Boolean>
        get() = _guideOpen

    @SuppressLint("CheckResult")
    fun fetchGuide() {
        DispatchRepository.getChallengeGuideContents()
            .subscribe(object : IgnoreErrorSingleObserver<List<DispatchContent>>() {
                override fun onSuccess(data: List<DispatchContent>) {
                    super.onSuccess(data)
                    // Only the first entry is used. An empty list leaves guideOpen at its previous
                    // value.
                    if (data.isNotEmpty()) {
                        val result = runCatching {
                            GsonHolder.gson.fromJson(data[0].content, BelovedGuide::class.java)
                        }
                        // A JSON parse failure is swallowed by runCatching, so guideOpen keeps its
                        // previous value instead of the error reaching the observer.
                        if (result.isSuccess) {
                            _guideOpen.value = result.getOrThrow().isOpen ?: false
                        }
                    }
                }
            })
    }

    fun loadChallenges(open: Boolean) {
        // zip emits only after both requests succeed, pairing finished with not-finished results.
        // If either one errors, the zipped Single errors and challengeResults is not updated, but
        // doFinally still runs.
        Single.zip(
            ChallengeRepository.getChallengeFinished(),
            ChallengeRepository.getChallengeNotFinished(),
            object  : BiFunction<ChallengeFinishedResponse, ChallengeNotFinishedResponse, Pair<ChallengeFinishedResponse, ChallengeNotFinishedResponse>> {
                override fun apply(
                    finishedResponse: ChallengeFinishedResponse,
                    notFinishedResponse: ChallengeNotFinishedResponse
                ): Pair<ChallengeFinishedResponse, ChallengeNotFinishedResponse> {
                    return Pair(finishedResponse,notFinishedResponse)
                }

            }
        ).doFinally { if(open) openState.value = true }
            .subscribe(object : IgnoreErrorSingleObserver<Pair<ChallengeFinishedResponse, ChallengeNotFinishedResponse>>() {
                override fun onSuccess(data: Pair<ChallengeFinishedResponse, ChallengeNotFinishedResponse>) {
                    super.onSuccess(data)
                    challengeResults.value = data
                }
            })
    }
}
