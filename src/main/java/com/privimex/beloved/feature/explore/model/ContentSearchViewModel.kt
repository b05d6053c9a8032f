/*
 * Runs a keyword search through the repository, keeps each section's items whose state fits that
 * section, restamps their state, and publishes all three lists as one UI state in LiveData. The
 * three page LiveData each pair a page number with a section list read from the last published
 * search state. The page setters therefore have no list to pair until a search has been published,
 * and until then they pair the page with null.
 */
package com.privimex.beloved.feature.explore.model

import androidx.lifecycle.MutableLiveData
import repository.ExploreSearchRepository
import app.preferences.UserPreferencesStore
import app.remote.ContentRemoteDataSource
import app.state2.ExploreSearchUiState
import com.privimex.beloved.bean.response.ExploreContent
import com.privimex.beloved.feature.base.BaseViewModel
import di.module.ServiceModule

class ContentSearchViewModel(
    private val repository: ExploreSearchRepository =
        ExploreSearchRepository(ContentRemoteDataSource(ServiceModule.provideContentApi(ServiceModule.provideRetrofit()))),
) : BaseViewModel() {

    /**
     * Null means either that no search has published yet or that the last search failed.
     */
    private val searchResult = MutableLiveData<ExploreSearchUiState?>()
    /**
     * Each pair holds a page number and the list captured when its setter ran, and a later search
     * does not refresh it.
     */
    private val availablePage = MutableLiveData<Pair<Int, List<ExploreContent>?>>()
    private val waitingPage = MutableLiveData<Pair<Int, List<ExploreContent>?>>()
    private val completedPage = MutableLiveData<Pair<Int, List<ExploreContent>?>>()

    // Keeps only the items whose state matches their section and gives each a display state
    suspend fun getContentSearch(keyword: String) {
        val result = repository.searchContent(keyword)
        val response = result.getOrNull()
        if (response != null) {
            val isVip = UserPreferencesStore.isVip()
            // Null section lists stay null rather than becoming empty. state is 1 for
            // available items, 2 or 3 for waiting items and 4 for completed ones.
            val combineAvailableData =
                response.availableList?.filter { exploreContent ->
                    exploreContent.state == 1
                }?.map { exploreContent ->
                    exploreContent.copy(
                        state = 1,
                        isVip = isVip
                    )
                }
            // Worked example: a waiting item with state 2 and waitingState 1 keeps state 2, while
            // one with waitingState 0 becomes 3. A completed-list item with state 3 becomes 4, and
            // one already at 4 is dropped. Only available items get the current VIP flag.
            val combineWaitingData =
                response.waitingList?.filter { exploreContent ->
                    exploreContent.state == 2
                }?.map { exploreContent ->
                    exploreContent.copy(
                        state = if (exploreContent.waitingState == 1) 2 else 3
                    )
                }
            val combineCompletedData =
                response.completedList?.filter { exploreContent ->
                    exploreContent.state == 3
                }?.map { exploreContent ->
                    exploreContent.copy(
                        state = 4
                    )
                }
            // Assigning a LiveData value must happen on the main thread, so the caller's coroutine
            // must resume there.
            searchResult.value =
                ExploreSearchUiState(
                    combineAvailableData,
                    combineWaitingData,
                    combineCompletedData
                )
        }
        // A success carrying a null response leaves the previous state in place, and only a
        // failure clears it.
        if (result.exceptionOrNull() != null) {
            searchResult.value = null
        }
    }

    fun getSearchResult(): MutableLiveData<ExploreSearchUiState?> = searchResult

    /**
     * The list is read at call time, so calling this before any search pairs the page with null.
     */
    fun setAvailablePage(page: Int) {
        availablePage.value = Pair(page, searchResult.value?.availableExploreContent)
    }

    fun getAvailablePage(): MutableLiveData<Pair<Int, List<ExploreContent>?>> = availablePage

    fun setWaitingPage(page: Int) {
        waitingPage.value = Pair(page, searchResult.value?.completedExploreContent)
    }

    fun getWaitingPage(): MutableLiveData<Pair<Int, List<ExploreContent>?>> = waitingPage

    fun setCompletedPage(page: Int) {
        completedPage.value = Pair(page, searchResult.value?.waitingExploreContent)
    }

    fun getCompletedPage(): MutableLiveData<Pair<Int, List<ExploreContent>?>> = completedPage
}
