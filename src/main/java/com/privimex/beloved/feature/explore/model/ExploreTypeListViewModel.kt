/*
 * Fetches explore content lists for one type in three stages (available, waiting, finished) and
 * publishes them as LiveData. Each first-page loader sends page 1, tags every item with a state
 * value, sets the shared page counter to 2 and posts the items paired with the caller's requestId
 * on pagedContent. The loadMore methods request the current page, post plain lists on contentList
 * and advance the counter only on success. All six loaders share one counter, so a first-page call
 * should come before the loadMore calls of the same stage.
 */
package com.privimex.beloved.feature.explore.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.privimex.beloved.bean.response.ExploreContent
import com.privimex.beloved.feature.base.BaseViewModel
import kotlinx.coroutines.launch
import app.preferences.UserPreferencesStore
import repository.ExploreRepository
import app.remote.ContentRemoteDataSource
import di.module.ServiceModule

/**
 * Without an argument, the repository is built directly from ServiceModule's Retrofit content API.
 */
class ExploreTypeListViewModel(
    private val repository: ExploreRepository =
        ExploreRepository(ContentRemoteDataSource(ServiceModule.provideContentApi(ServiceModule.provideRetrofit()))),
) : BaseViewModel() {
    /**
     * Null until set; every loader then queries type 1.
     */
    var typeId: Int? = null

    /**
     * The first element is the caller's requestId, so an observer can tell which request a result
     * answers; the second is null when the request failed.
     */
    val pagedContent = MutableLiveData<Pair<Int, List<ExploreContent>?>>()

    /**
     * The next page for the loadMore methods; it is shared by all three stages.
     */
    private var page = 1
    /**
     * Holds only follow-up pages; null marks a failed request, while an empty list marks a page
     * with no results.
     */
    val contentList = MutableLiveData<List<ExploreContent>?>()

    /**
     * Loads the first page of available content (stage 1).
     */
    fun getAvailableContentList(requestId: Int) {
        val typeIdToQuery = typeId ?: 1
        viewModelScope.launch {
            val response = repository.fetchContent(typeIdToQuery, 1, 1)
            response.onSuccess { content ->
                val vipStatus = UserPreferencesStore.isVip()
                val items = (content.results ?: emptyList()).map {
                    it.copy(
                        state = 1,
                        isVip = vipStatus
                    )
                }
                // The first page was just loaded, so the next loadMore call asks for page 2.
                page = 2
                pagedContent.value = requestId to items
            }
            response.onFailure {
                // A failure leaves page unchanged.
                pagedContent.value = requestId to null
            }
        }
    }

    /**
     * Loads the first page of finished content (stage 3).
     */
    fun getFinishedContentList(requestId: Int) {
        val typeIdToQuery = typeId ?: 1
        viewModelScope.launch {
            val response = repository.fetchContent(typeIdToQuery, 3, 1)
            response.onSuccess { content ->
                val items = (content.results ?: emptyList()).map {
                    it.copy(
                        state = 3
                    )
                }
                page = 2
                pagedContent.value = requestId to items
            }
            response.onFailure {
                pagedContent.value = requestId to null
            }
        }
    }

    /**
     * Loads the first page of waiting content (stage 2).
     */
    fun getWaitingContentList(requestId: Int) {
        val typeIdToQuery = typeId ?: 1
        viewModelScope.launch {
            val response = repository.fetchContent(typeIdToQuery, 2, 1)
            response.onSuccess { content ->
                val items = (content.results ?: emptyList()).map {
                    // A waitingState of 1 maps to 20 and any other value to 21; the loadMore
                    // variant maps the same test to 2 and 3.
                    it.copy(
                        state = if (it.waitingState == 1) 20 else 21
                    )
                }
                page = 2
                pagedContent.value = requestId to items
            }
            response.onFailure {
                pagedContent.value = requestId to null
            }
        }
    }

    /**
     * Loads the next page of available content (stage 1).
     */
    fun loadMoreAvailableContent() {
        val typeIdToQuery = typeId ?: 1
        viewModelScope.launch {
            // After a first-page load this is 2, and each later success raises it by one: 2, 3, 4
            // and so on.
            val response = repository.fetchContent(typeIdToQuery, 1, page)
            response.onSuccess { content ->
                val vipStatus = UserPreferencesStore.isVip()
                contentList.value = (content.results ?: emptyList()).map {
                    it.copy(
                        state = 1,
                        isVip = vipStatus
                    )
                }
                // Runs only on success, so after a failure the next call asks for the same page
                // again.
                page++
            }
            response.onFailure {
                contentList.value = null
            }
        }
    }

    fun loadMoreFinishContent() {
        val typeIdToQuery = typeId ?: 1
        viewModelScope.launch {
            val response = repository.fetchContent(typeIdToQuery, 3, page)
            response.onSuccess { content ->
                contentList.value = (content.results ?: emptyList()).map {
                    // Follow-up pages of finished content get state 4, while the first page gets
                    // state 3.
                    it.copy(
                        state = 4
                    )
                }
                page++
            }
            response.onFailure {
                contentList.value = null
            }
        }
    }

    fun loadMoreWaitingContent() {
        val typeIdToQuery = typeId ?: 1
        viewModelScope.launch {
            val response = repository.fetchContent(typeIdToQuery, 2, page)
            response.onSuccess { content ->
                contentList.value = (content.results ?: emptyList()).map {
                    it.copy(
                        state = if (it.waitingState == 1) 2 else 3
                    )
                }
                page++
            }
            response.onFailure {
                contentList.value = null
            }
        }
    }

    /**
     * Affects only requests started after this call; results already loaded are not refreshed.
     */
    fun setType(type: Int) {
        typeId = type
    }
}
