/*
 * Loads content lists for one tag in three categories (waiting, finished and available) and
 * publishes them through LiveData. Each get method fetches page 1 and posts to pagedContent, and
 * each loadMore method fetches the current page and posts to moreContent. Each item is copied with
 * a state code chosen by its category: 2 or 3 for waiting, 4 for finished, and 1 plus the VIP flag
 * for available. All three categories share one page counter, and only getAvailableContent sets it
 * back to 2.
 */
package com.privimex.beloved.feature.explore.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.privimex.beloved.bean.response.ExploreContent
import com.privimex.beloved.feature.base.BaseViewModel
import kotlinx.coroutines.launch
import app.preferences.UserPreferencesStore
import app.explore.repository.TaggedListRepository
import app.remote.ContentRemoteDataSource
import di.module.ServiceModule

/**
 * The default repository is built from the ServiceModule Retrofit chain, and a caller can pass
 * another one.
 */
class TaggedListViewModel(
    private val repository: TaggedListRepository =
        TaggedListRepository(ContentRemoteDataSource(ServiceModule.provideContentApi(ServiceModule.provideRetrofit()))),
) : BaseViewModel() {

    /**
     * tagId is read when each request starts, so changing it affects only later loads, and null is
     * passed to the repository as it is.
     */
    var tagId: Int? = null
    /**
     * This holds the next page for the loadMore methods, and it advances only after a successful
     * response.
     */
    private var page = 1

    /**
     * The first value echoes the caller's disabled argument unchanged, so an observer can tell
     * which request produced the list; a null list means the request failed.
     */
    val pagedContent = MutableLiveData<Pair<Int, List<ExploreContent>?>>()

    /**
     * This receives only appended pages, and it is set to null when a request fails.
     */
    val moreContent = MutableLiveData<List<ExploreContent>>()

    /**
     * The disabled argument is not read here; it is only passed back in the Pair.
     */
    fun getWaitingContent(disabled: Int) {
        viewModelScope.launch {
            val result = repository.getOnePersonFinishedContents(tagId = tagId, page = 1)
            if (result.isSuccess) {
                pagedContent.value = Pair(disabled, result.getOrNull()!!.results?.map {
                    it.copy(
                        state =
                        when (it.waitingState) {
                            // A waitingState of 1 maps to state 2, and any other value, including
                            // null, maps to 3.
                            1 -> 2
                            else -> 3
                        }
                    )
                } ?: emptyList())
            }
            // On failure, null is posted instead of a list, which observers must handle separately
            // from an empty list.
            if (result.exceptionOrNull() !== null) {
                pagedContent.value = Pair(disabled, null)
            }
        }
    }

    fun getFinishedContent(disabled: Int) {
        viewModelScope.launch {
            val result = repository.getFinishedContents(tagId = tagId, page = 1)
            if (result.isSuccess) {
                pagedContent.value = Pair(disabled, result.getOrNull()!!.results?.map {
                    it.copy(state = 4)
                } ?: emptyList())
            }
            if (result.exceptionOrNull() !== null) {
                pagedContent.value = Pair(disabled, null)
            }
        }
    }

    fun getAvailableContent(disabled: Int) {
        viewModelScope.launch {
            val result = repository.getAvailableContents(tagId = tagId, page = 1)
            if (result.isSuccess) {
                // The VIP flag is read once per response, and the same value is stamped on every
                // item.
                val isVip = UserPreferencesStore.isVip()
                val contents = result.getOrNull()!!.results?.map {
                    it.copy(
                        state = 1,
                        isVip = isVip
                    )
                } ?: emptyList()
                // The first page is loaded, so the next load continues from page 2
                page = 2
                pagedContent.value = Pair(disabled, contents)
            }
            if (result.exceptionOrNull() !== null) {
                pagedContent.value = Pair(disabled, null)
            }
        }
    }


    fun loadMoreWaitingContent() {
        viewModelScope.launch {
            val result = repository.getOnePersonFinishedContents(tagId = tagId, page = page)
            if (result.isSuccess) {
                moreContent.value = result.getOrNull()!!.results?.map {
                    it.copy(
                        state =
                        when (it.waitingState) {
                            1 -> 2
                            else -> 3
                        }
                    )
                } ?: emptyList()
                // Because the page advances only on success, a failed load retries the same page.
                // After getAvailableContent, the first load requests page 2 and leaves page at 3.
                page += 1
            }
            if (result.exceptionOrNull() !== null) {
                // A null list signals failure, while an empty list means the page had no results.
                moreContent.value = null
            }
        }
    }

    /**
     * This uses the same shared page counter as the other loadMore methods.
     */
    fun loadMoreFinishContent() {
        viewModelScope.launch {
            val result = repository.getFinishedContents(tagId = tagId, page = page)
            if (result.isSuccess) {
                moreContent.value = result.getOrNull()!!.results?.map {
                    it.copy(state = 4)
                } ?: emptyList()
                page += 1
            }
            if (result.exceptionOrNull() !== null) {
                moreContent.value = null
            }
        }
    }

    /**
     * Items get state 1 and the current VIP flag, matching getAvailableContent.
     */
    fun loadMoreAvailableContent() {
        viewModelScope.launch {
            val result = repository.getAvailableContents(tagId = tagId, page = page)
            if (result.isSuccess) {
                val isVip = UserPreferencesStore.isVip()
                moreContent.value = result.getOrNull()!!.results?.map {
                    it.copy(
                        state = 1,
                        isVip = isVip
                    )
                } ?: emptyList()
                page += 1
            }
            if (result.exceptionOrNull() !== null) {
                moreContent.value = null
            }
        }
    }
}
