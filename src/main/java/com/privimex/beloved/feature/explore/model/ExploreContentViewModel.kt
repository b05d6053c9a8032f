/*
 * Merges the repository's tag list and user info flows into one explore UI state and mirrors it
 * into a read-only StateFlow that loadExploreContent starts, or restarts, filling.
 */
package com.privimex.beloved.feature.explore.model

import androidx.lifecycle.viewModelScope
import repository.ExploreContentRepository
import com.privimex.beloved.feature.base.BaseViewModel
import ui.explore.ExploreUiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ExploreContentViewModel(repository: ExploreContentRepository = ExploreContentRepository()) : BaseViewModel() {
    private val tagList = repository.tagList(4)
    private val userInfoFlow = repository.userInfo()
    /**
     * Emits once both flows have produced a value, then again on each new value from either, and a
     * failed Result becomes a null field.
     */
    private val exploreContentFlow = combine(tagList, userInfoFlow) { tagFlow, userInfoFlow ->
                ExploreUiState(tagFlow.getOrNull(), userInfoFlow.getOrNull())
            }

    private val mutableContentState = MutableStateFlow(ExploreUiState())
    val contentState = mutableContentState.asStateFlow()

    private var contentJob: Job? = null

    fun loadExploreContent() {
        // Cancelling first stops repeated calls from leaving two collectors writing the same
        // state.
        contentJob?.cancel()
        contentJob = viewModelScope.launch {
            exploreContentFlow.collectLatest { newValue ->
                mutableContentState.update { it.copy(
                    tagListResponse = newValue.tagListResponse,
                    expertInformation = newValue.expertInformation
                ) }
            }
        }
    }
}
