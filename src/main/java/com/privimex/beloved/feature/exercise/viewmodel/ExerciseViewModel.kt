/*
 * Loads one exercise, submits the user's chosen answer, toggles its favorite state and sends
 * analytics events, publishing each outcome through LiveData for the screen to observe.
 * getExerciseInfo must run first, because the favorite and finish calls read the loaded response
 * from exerciseInfoLiveData and do nothing until it holds a success; trackCardFinish still sends,
 * but with id 0 and status "0". setSelectedOption must be called before finishExercise, which
 * builds its answer from the current question and that option, while setSource supplies the tag
 * sent with it. The favorite flag takes the server value at load time and changes afterwards only
 * when a favorite request succeeds.
 */
package com.privimex.beloved.feature.exercise.viewmodel

import androidx.collection.arrayMapOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.billing.ContentTypeMapper
import app.state.GlobalState
import app.track.EventTracker

import com.privimex.beloved.bean.exercise.ExerciseAnswer
import com.privimex.beloved.bean.exercise.ExerciseFinishRequest
import com.privimex.beloved.bean.exercise.ExerciseQuestionOption
import com.privimex.beloved.bean.response.exercise.ExerciseInfoResponse
import com.privimex.beloved.bean.response.exercise.getQuestion
import com.privimex.beloved.feature.base.BaseViewModel
import com.privimex.beloved.feature.favorites.model.FavoriteRequest

import feature.favorites.FavoritesRepository

import kotlinx.coroutines.launch

import repository.ExerciseRepository
import app.remote.ContentRemoteDataSource
import di.module.ServiceModule

class ExerciseViewModel(
    private val repository: ExerciseRepository =
        ExerciseRepository(ContentRemoteDataSource(ServiceModule.provideContentApi(ServiceModule.provideRetrofit()))),
    private val favoriteRepository: FavoritesRepository =
        FavoritesRepository(ContentRemoteDataSource(ServiceModule.provideContentApi(ServiceModule.provideRetrofit())))
) : BaseViewModel() {
    /**
     * Holds the repository's Result as it is, so a failed load is published too, and later readers
     * get null from getOrNull.
     */
    val exerciseInfoLiveData = MutableLiveData<Result<ExerciseInfoResponse>>()
    val finishLiveData = MutableLiveData<Boolean>()
    val addFavoriteLiveData = MutableLiveData<Boolean>()
    val removeFavoriteLiveData = MutableLiveData<Boolean>()
    private var selectedOption: ExerciseQuestionOption? = null
    var pendingAnswer: Boolean = false

    private var favorite: Boolean = false

    /**
     * Stays "none" until setSource is called; finishExercise maps it through
     * ContentTypeMapper.toTagName before sending.
     */
    private var source: String = "none"

    fun setSelectedOption(option: ExerciseQuestionOption?) {
        this.selectedOption = option
    }

    fun isFavorite(): Boolean {
        return favorite
    }

    fun getSource(): String {
        return source
    }

    fun setSource(source: String) {
        this.source = source
    }

    fun postViewExerciseAnswerAction(contentId: Int) {
        // Fire and forget: the result of logExercise is not used.
        viewModelScope.launch {
            repository.logExercise(contentId)
        }
    }

    val loadingLiveData = MutableLiveData<Boolean>()

    private fun showLoading() {
        loadingLiveData.value = true
    }

    private fun hideLoading() {
        loadingLiveData.value = false
    }

    fun trackCardFinish() {
        // runCatching keeps a failure in building or sending the event from reaching the caller,
        // and the failure is dropped.
        runCatching {
            val exerciseInfo = exerciseInfoLiveData.value?.getOrNull()
            val contentStatus = getContentStatus(exerciseInfo)
            // 5 is the same content type code passed to the favorite requests below.
            val contentType = ContentTypeMapper.toContentTypeName(5)
            val contentId = exerciseInfo?.exercise?.id ?: 0
            // The session count from GlobalState is sent as the finish count.
            val contentFinishTime = GlobalState.sessionCount.toString()
            EventTracker.trackEventWithParams(
                "card_finish", arrayMapOf(
                    "content_id" to contentId.toString(),
                    "content_type" to contentType,
                    "content_status" to contentStatus,
                    "content_finish_times_single" to contentFinishTime
                )
            )
        }
    }

    fun trackFavoriteChange(added: Boolean) {
        runCatching {
            // Nothing is sent when the exercise isn't loaded or has no id.
            val exerciseInfo = exerciseInfoLiveData.value?.getOrNull() ?: return@runCatching
            val contentId = exerciseInfo.exercise?.id ?: return@runCatching
            val params = arrayMapOf(
                "content_type" to "exercise",
                "content_id" to contentId.toString()
            )
            if (added) {
                EventTracker.trackEventWithParams("add_favorite", params)
            } else {
                EventTracker.trackEventWithParams("remove_favorite", params)
            }
        }
    }

    private fun getContentStatus(exerciseInfo: ExerciseInfoResponse?): String {
        val me = exerciseInfo?.meAnswers
        val partner = exerciseInfo?.partnerAnswers
        // The status depends only on which answer lists are non-null. For example, only
        // partnerAnswers present gives "2", and an empty but non-null list still counts as
        // answered.
        return if (me == null && partner == null) {
            // 未做
            "0"
        } else if (me != null && partner != null) {
            // 双方都做了
            "3"
        } else if (me != null) {
            // 只有自己做了
            "1"
        } else {
            // 只有对方做了
            "2"
        }
    }

    /**
     * 取消收藏内容
     */
    fun cancelFavoriteContent() {
        viewModelScope.launch {
            // Without a loaded exercise id the call returns before any request, and
            // removeFavoriteLiveData is left unchanged.
            val exerciseInfo = exerciseInfoLiveData.value?.getOrNull() ?: return@launch
            val favoriteId = exerciseInfo.exercise?.id ?: return@launch
            val request = FavoriteRequest.createCancelFavorite(5, favoriteId)
            val response = favoriteRepository.postFavorite(request)
            if (response.isSuccess) {
                response.getOrNull()
                favorite = false
            }
            // Posted on both success and failure so the screen can react either way; favorite is
            // cleared only on success.
            removeFavoriteLiveData.value = response.isSuccess
        }
    }

    /**
     * 收藏内容
     */
    fun favoriteContent() {
        viewModelScope.launch {
            val exerciseInfo = exerciseInfoLiveData.value?.getOrNull() ?: return@launch
            val favoriteId = exerciseInfo.exercise?.id ?: return@launch
            val request = FavoriteRequest.createFavorite(5, favoriteId)
            val response = favoriteRepository.postFavorite(request)
            if (response.isSuccess) {
                val entity = response.getOrNull()
                favorite = true
            }
            // As with removal, the outcome is posted either way, and favorite becomes true only on
            // success.
            addFavoriteLiveData.value = response.isSuccess
        }
    }

    fun getExerciseInfo(exerciseId: Int) {
        viewModelScope.launch {
            val exerciseInfo = repository.getExerciseInfo(exerciseId)
            // Set before publishing, so observers of exerciseInfoLiveData that call isFavorite
            // already see the new value; a failed load sets it to false.
            favorite = exerciseInfo.getOrNull()?.isFavorite() == true
            exerciseInfoLiveData.value = exerciseInfo
        }
    }

    fun finishExercise() {
        viewModelScope.launch {
            val exerciseInfoResponse = exerciseInfoLiveData.value?.getOrNull()
            // A missing loaded question, chosen option or option id ends the call with no request,
            // no loading change and no finishLiveData update.
            val exerciseQuestion = exerciseInfoResponse?.getQuestion() ?: return@launch
            val exerciseOption = selectedOption ?: return@launch
            val optionId = exerciseOption.id ?: return@launch
            val answer = ExerciseAnswer(exerciseQuestion.id, optionId)
            val finishRequest =
                ExerciseFinishRequest(exerciseInfoResponse.exercise?.id ?: 0, listOf(answer)).apply {
                    source = ContentTypeMapper.toTagName(this@ExerciseViewModel.source)
                }
            // Loading shows only after the checks above pass. It is hidden after the result is
            // posted and tracked, whether the Result is a success or a failure.
            showLoading()
            val result = repository.finishExercise(finishRequest)
            finishLiveData.value = result.isSuccess
            // Tracked on success and failure alike, using the exercise data loaded earlier rather
            // than the finish response.
            trackCardFinish()
            hideLoading()
        }
    }

}
