/*
 * Loads a quiz and its feedback status through the quiz repository, submits feedback, toggles
 * favorites and finishes quizzes, publishing each outcome to LiveData for the screen. Every
 * operation runs in viewModelScope and posts its LiveData from that coroutine after the repository
 * call returns. The favorite and needsFeedback flags are updated before the matching LiveData is
 * posted, so observers that read them see current values. setSource should be called before
 * finishQuiz, because the stored source is stamped onto the finish request.
 */
package com.privimex.beloved.feature.quiz.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.privimex.beloved.bean.feedback.ContentFeedbackInfo
import com.privimex.beloved.bean.quiz.QuizFinishRequest
import com.privimex.beloved.bean.response.quiz.QuizInfoResponse
import com.privimex.beloved.feature.base.BaseViewModel
import com.privimex.beloved.feature.favorites.model.FavoriteRequest
import feature.favorites.FavoritesRepository
import kotlinx.coroutines.launch
import app.quiz.QuizRepository
import app.billing.ContentTypeMapper
import app.remote.ContentRemoteDataSource
import di.module.ServiceModule

class QuizViewModel(
    private val dataSource: ContentRemoteDataSource =
        ContentRemoteDataSource(ServiceModule.provideContentApi(ServiceModule.provideRetrofit())),
    private val repository: QuizRepository = QuizRepository(dataSource),
    private val favoriteRepository: FavoritesRepository = FavoritesRepository(dataSource),
) : BaseViewModel() {

    val quizInfoResult = MutableLiveData<Result<QuizInfoResponse>>()
    /**
     * Pairs the caller's isCreate flag with the load result, so observers can tell which kind of
     * load produced it.
     */
    val quizInfoState = MutableLiveData<Pair<Boolean, Result<QuizInfoResponse>>>()
    val feedbackResult = MutableLiveData<Boolean>() //提交结果
    val favoriteResult = MutableLiveData<Boolean>()
    val cancelFavoriteResult = MutableLiveData<Boolean>()

    var pending = false

    var needsFeedback = false
        private set
    var favorite = false
        private set

    /**
     * Stays "none" until setSource is called, and finishQuiz maps whatever value it holds into the
     * request.
     */
    private var source: String = "none"

    fun setSource(source: String) {
        this.source = source
    }

    fun getQuizInfo(isCreate: Boolean, quizId: Int) {
        viewModelScope.launch {
            val result = repository.getQuizInfo(quizId)
            // A failed feedback lookup becomes null, which leaves needsFeedback false instead of
            // failing the whole load.
            val feedbackInfo = repository.getFeedbackInfo(quizId).getOrNull()
            favorite = result.getOrNull()?.isFavorite() ?: false
            needsFeedback = feedbackInfo?.needShowFeedback() ?: false
            quizInfoState.value = isCreate to result
        }
    }

    fun onQuizInfoLoaded(isCreate: Boolean, response: QuizInfoResponse?) {
        // A null response is ignored: no flags change and nothing is posted.
        response ?: return
        favorite = (response.isFavorite())
        viewModelScope.launch {
            // A quiz without an id queries feedback for id 0.
            val feedbackResult = repository.getFeedbackInfo(response.quiz?.id ?: 0)
            this@QuizViewModel.favorite = (response.isFavorite())
            this@QuizViewModel.needsFeedback = feedbackResult.getOrNull()?.needShowFeedback() ?: false
            quizInfoState.value = isCreate to Result.success(response)
        }
    }

    /**
     * 提交问卷反馈信息
     * @param request ContentFeedbackInfo 问卷反馈信息
     */
    fun postFeedbackInfo(request: ContentFeedbackInfo) {
        viewModelScope.launch {
            val result = repository.postFeedbackInfo(request)
            // Feedback stays required unless the post succeeds.
            if (result.isSuccess) {
                needsFeedback = false
            }
            feedbackResult.value = result.isSuccess
        }
    }

    fun favoriteContent(contentId: Int) {
        viewModelScope.launch {
            val request = FavoriteRequest.createFavorite(4, contentId)
            val result = favoriteRepository.postFavorite(request)
            // The flag changes only on success, while favoriteResult reports success or failure
            // either way.
            if (result.isSuccess) {
                favorite = true
            }
            favoriteResult.value = result.isSuccess
        }
    }

    fun cancelFavoriteContent(contentId: Int) {
        viewModelScope.launch {
            val request = FavoriteRequest.createCancelFavorite(4, contentId)
            val result = favoriteRepository.postFavorite(request)
            if (result.isSuccess) {
                favorite = false
            }
            cancelFavoriteResult.value = result.isSuccess
        }
    }

    fun preRequest(quizId: Int) {
        viewModelScope.launch {
            // The result is discarded, so this call only runs the repository request.
            repository.getQuizInfo(quizId)
        }
    }

    fun postViewQuizAnswerAction(quizId: Int) {
        viewModelScope.launch {
            repository.prefetchQuiz(quizId)
        }
    }

    fun finishQuiz(request: QuizFinishRequest) {
        viewModelScope.launch {
            // Overwrites any source already set on the request.
            request.source = ContentTypeMapper.toTagName(source)
            quizInfoResult.value = repository.finishQuiz(request)
        }
    }
}
