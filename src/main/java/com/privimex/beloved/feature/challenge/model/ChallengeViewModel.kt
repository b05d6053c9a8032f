/*
 * Backs the challenge detail screen. Detail loads zip the guide contents, the finished challenges
 * for a viaId and, for details, the challenge itself. Each source is first composed into a Kotlin
 * Result, and the zipper objects only bundle those Results into wrappers that convert to screen
 * data. The favorite flag is shared state. Loaded details set it, successful favorite or cancel
 * calls set it, and updateFavorite overwrites it. Favorite and cancel run as coroutines in
 * viewModelScope, and each reports success together with the list position it was called for.
 */
package com.privimex.beloved.feature.challenge.model

import android.annotation.SuppressLint
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ChallengeRepository
import app.api.DispatchRepository
import challenge.ChallengeDataResultWrapper
import challenge.ChallengeGuideData
import challenge.ChallengeGuideDataResultWrapper
import challenge.ChallengeTotalData
import com.privimex.beloved.bean.response.ChallengeData
import com.privimex.beloved.bean.response.ChallengeFinishedData
import com.privimex.beloved.bean.response.ChallengeFinishedResponse
import com.privimex.beloved.bean.response.DispatchContent
import com.privimex.beloved.feature.base.BaseViewModel
import com.privimex.beloved.feature.favorites.model.FavoriteRequest
import feature.favorites.FavoritesRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function3
import app.rx.IgnoreErrorSingleObserver
import app.rx.ResultTransformer
import app.remote.ContentRemoteDataSource
import di.module.ServiceModule

@StabilityInferred(parameters = 0)
class ChallengeViewModel(
    private val favoriteRepository: FavoritesRepository =
        FavoritesRepository(ContentRemoteDataSource(ServiceModule.provideContentApi(ServiceModule.provideRetrofit())))
) : BaseViewModel() {
    /**
     * The favorite and cancel requests keep separate jobs. A new favorite call cancels only a
     * pending favorite call, never a pending cancel, and the reverse holds as well.
     */
    private var favoriteJob: Job? = null

    private var cancelJob: Job? = null

    val challengeData = MutableLiveData<ChallengeTotalData>()

    val challengeCount = MutableLiveData<Int>()

    var favorite = false

    val finishedList = MutableLiveData<List<ChallengeFinishedData>>()

    /**
     * Acts as a cache: once it holds a value, loadChallengeCount makes no further request.
     */
    val cachedChallengeCount = MutableLiveData<Int>()

    val favoriteResult = MutableLiveData<Pair<Boolean, Int>>()

    val cancelFavoriteResult = MutableLiveData<Pair<Boolean, Int>>()

    @SuppressLint("CheckResult")
    fun loadChallengeDetails(viaId: Int) {
        // The guide, finished list and challenge arrive as Results in this order and are packed by
        // ChallengeDetailsZipper in the same order.
        Single.zip(
            DispatchRepository.getChallengeGuideContents().compose(ResultTransformer()),
            ChallengeRepository.getChallengeFinished(viaId, 2).compose(ResultTransformer()),
            ChallengeRepository.getChallenge(viaId).compose(ResultTransformer()),
            ChallengeDetailsZipper
        ).subscribe(object : IgnoreErrorSingleObserver<ChallengeDataResultWrapper>() {
            override fun onSuccess(data: ChallengeDataResultWrapper) {
                super.onSuccess(data)
                val challengeTotalData = data.toChallengeTotalData()
                // Falls back to false when the combined data has no challengeData.
                favorite = challengeTotalData.challengeData?.isFavorite() ?: false
                challengeData.value = challengeTotalData
            }
        })
    }

    @SuppressLint("CheckResult")
    fun loadFavoriteDetails(viaId: Int, callback: ((ChallengeGuideData?)-> Unit)?) {
        Single.zip(
            DispatchRepository.getChallengeGuideContents().compose(ResultTransformer()),
            ChallengeRepository.getChallengeFinished(viaId, 2).compose(ResultTransformer()),
            FavoriteResultZipper
        ).subscribe(object : IgnoreErrorSingleObserver<ChallengeGuideDataResultWrapper>() {
            override fun onSuccess(data: ChallengeGuideDataResultWrapper) {
                super.onSuccess(data)
                callback?.invoke(data.toChallengeGuideData())
            }

            // On error the callback still runs, with null, so a caller waiting on it always gets
            // an answer.
            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                callback?.invoke(null)
            }
        })
    }

    @SuppressLint("CheckResult")
    fun loadChallengeCount(viaId: Int) {
        // The cache check happens before the request completes. Two calls made while the first is
        // still in flight both see null and both fetch.
        if (cachedChallengeCount.value == null) {
            ChallengeRepository.getChallenge(viaId)
                .subscribe(object : IgnoreErrorSingleObserver<ChallengeData>() {
                    override fun onSuccess(data: ChallengeData) {
                        super.onSuccess(data)
                        // A missing count is stored as 0. That still fills the cache and stops
                        // later fetches.
                        cachedChallengeCount.value = data.challengeCount ?: 0
                    }
                })
        }
    }

    fun loadFinishedChallenges() {
        ChallengeRepository.getChallengeFinished()
            .subscribe(object : IgnoreErrorSingleObserver<ChallengeFinishedResponse>() {
                override fun onSuccess(data: ChallengeFinishedResponse) {
                    super.onSuccess(data)
                    finishedList.value = data.results
                }

                // super is not called here. The failure is reported to observers as a null list.
                override fun onError(throwable: Throwable) {
                    finishedList.value = null
                }
            })
    }

    fun favoriteContent(position: Int, viaId: Int) {
        // Cancels a favorite request that is still running before starting a new one.
        favoriteJob?.cancel()
        this.favoriteJob = viewModelScope.launch {
            // The same 3 is passed to createFavorite and to createCancelFavorite, and only the
            // factory method differs between the two requests.
            val favoriteRequest = FavoriteRequest.createFavorite(3, viaId)
            val result = favoriteRepository.postFavorite(favoriteRequest)
            if(result.isSuccess){
                favorite = true
            }
            // Example: a success for position 4 posts (true, 4) and sets favorite to true. A
            // failure posts (false, 4) and leaves favorite unchanged.
            favoriteResult.value = result.isSuccess to position
        }
    }

    fun cancelFavoriteContent(position: Int, viaId: Int) {
        cancelJob?.cancel()
        this.cancelJob = viewModelScope.launch {
            val cancelFavoriteRequest = FavoriteRequest.createCancelFavorite(3, viaId)
            // Cancelling goes through postFavorite too. Only the request built by
            // createCancelFavorite tells it apart from favoriteContent.
            val result = favoriteRepository.postFavorite(cancelFavoriteRequest)
            if(result.isSuccess){
                favorite = false
            }
            cancelFavoriteResult.value = result.isSuccess to position
        }
    }

    /**
     * Overwrites the shared flag directly, with no network call and no LiveData update.
     */
    fun updateFavorite(favorite: Boolean) {
        this.favorite = favorite
    }

    /**
     * Does no merging of its own. It passes the three Results to ChallengeDataResultWrapper, where
     * toChallengeTotalData builds the screen data.
     */
    object ChallengeDetailsZipper : Function3<Result<List<DispatchContent>>, Result<ChallengeFinishedResponse>, Result<ChallengeData>, ChallengeDataResultWrapper> {
        override fun apply(t1: Result<List<DispatchContent>>, t2: Result<ChallengeFinishedResponse>, t3: Result<ChallengeData>): ChallengeDataResultWrapper {
            return ChallengeDataResultWrapper(t1, t2, t3)
        }
    }

    /**
     * Bundles the guide and finished-challenge Results for loadFavoriteDetails, which converts
     * them with toChallengeGuideData.
     */
    object FavoriteResultZipper : BiFunction<Result<List<DispatchContent>>, Result<ChallengeFinishedResponse>, ChallengeGuideDataResultWrapper> {
        override fun apply(t1: Result<List<DispatchContent>>, t2: Result<ChallengeFinishedResponse>): ChallengeGuideDataResultWrapper {
            return ChallengeGuideDataResultWrapper(t1, t2)
        }

    }
}
