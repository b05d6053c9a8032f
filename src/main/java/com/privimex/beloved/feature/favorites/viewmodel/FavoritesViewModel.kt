/*
 * Loads the favorites list and publishes it as one UI state snapshot, with a separate LiveData
 * that flags loading around the request. getFavoriteList runs on viewModelScope, so the work stops
 * when the ViewModel is cleared.
 */
package com.privimex.beloved.feature.favorites.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.privimex.beloved.feature.base.BaseViewModel
import favorites.FavoritesUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.preferences.UserPreferencesStore
import feature.favorites.FavoritesRepository
import app.remote.ContentRemoteDataSource
import di.module.ServiceModule

@StabilityInferred(parameters = 0)
class FavoritesViewModel(
    private val repository: FavoritesRepository =
        FavoritesRepository(ContentRemoteDataSource(ServiceModule.provideContentApi(ServiceModule.provideRetrofit())))
) : BaseViewModel() {
    private val _uiState = MutableStateFlow(FavoritesUiState())
    val uiState: StateFlow<FavoritesUiState> = _uiState.asStateFlow()

    val loading = MutableLiveData<Boolean>()

    fun getFavoriteList(triggerAction: Int) {
        viewModelScope.launch {
            loading.value = true
            // A failed request becomes null through getOrNull, which leads to an empty list below
            // rather than an error state.
            val result = repository.getFavoriteList(true).getOrNull()
            val vip = UserPreferencesStore.isVip()
            val favoriteList = result?.favoriteList?.map {
                // Each item is copied with status 1 and the user's current VIP flag, which the
                // adapter reads to let a tap through without payment.
                it.copy(status = 1, isVip = vip)
            }
            // Replaces the whole state instead of changing the old one, so any field not set here
            // goes back to its FavoritesUiState default.
            _uiState.update {
                FavoritesUiState(
                    isLoading = false,
                    triggerAction = triggerAction,
                    favoriteList = favoriteList ?: emptyList()
                )
            }
            loading.value = false
        }
    }
}
