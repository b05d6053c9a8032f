/*
 * Loads the recommendation preference state through the use case, exposes it as a StateFlow and
 * keeps the chosen questions in a separate LiveData. Loading or setting a state copies its
 * selectedQuestionList into that LiveData, and updateSelectedQuestions can change the list later
 * without touching uiState. postPreferenceInfo sends whatever list was stored last, so it should
 * follow a load, set or update; called before any of them it sends an empty string.
 */
package com.privimex.beloved.feature.today.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.extensions.toJson
import app.remote.ContentRemoteDataSource
import app.remote.DispatchRemoteDataSource
import app.today.TodayRecommendPreferenceUiState
import app.today.TodayRecommendPreferenceUseCase
import com.privimex.beloved.bean.request.PreferenceInfoRequest
import com.privimex.beloved.bean.response.DispatchContent
import com.privimex.beloved.bean.response.EmptyResponse
import com.privimex.beloved.feature.base.BaseViewModel
import di.module.ServiceModule
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import today.repository.TodayRecommendRepository

class TodayRecommendPreferenceViewModel(
    private val useCase: TodayRecommendPreferenceUseCase = TodayRecommendPreferenceUseCase(
        TodayRecommendRepository(
            DispatchRemoteDataSource(ServiceModule.provideDispatchApi(ServiceModule.provideRetrofit())),
            ContentRemoteDataSource(ServiceModule.provideContentApi(ServiceModule.provideRetrofit())),
        )
    )
) : BaseViewModel() {

    // UI state for content preferences.
    private val _uiState = MutableStateFlow(TodayRecommendPreferenceUiState())
    val uiState: StateFlow<TodayRecommendPreferenceUiState> = _uiState

    /**
     * Private and read only by postPreferenceInfo; uiState is not updated when this list changes.
     */
    private val selectedQuestions = MutableLiveData<List<DispatchContent>>()
    fun updateSelectedQuestions(data: List<DispatchContent>) {
        selectedQuestions.value = data
    }

    private var contentJob: Job? = null
    fun loadContentPreference() {
        // Cancelling the earlier load stops a slower previous response from overwriting a newer
        // one.
        contentJob?.cancel()
        contentJob = viewModelScope.launch {
            useCase.getContentPreference().also {
                // Set value to selected questions.
                selectedQuestions.value = it.selectedQuestionList
                _uiState.value = it
            }
        }
    }

    val postResult = MutableLiveData<Result<EmptyResponse>>()
    fun postPreferenceInfo() {
        viewModelScope.launch {
            val questions = selectedQuestions.value
            // A null or empty list is sent as an empty string rather than as a JSON array.
            val questionStr = if (questions.isNullOrEmpty()) "" else questions.toJson()
            val request = PreferenceInfoRequest(questionStr)
            postResult.value = useCase.postPreferenceInfo(request)
        }
    }

    fun setContentPreference(state: TodayRecommendPreferenceUiState?) {
        // Set value to selected questions
        state?.let {
            // A null state is ignored; this does not cancel contentJob, so a load still running
            // can replace the state set here.
            viewModelScope.launch {
                selectedQuestions.value = it.selectedQuestionList
                _uiState.value = state
            }
        }
    }
}
