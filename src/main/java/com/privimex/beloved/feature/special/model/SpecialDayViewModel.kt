/*
 * Edits one special-day item held in itemData and sends it to SpecialDayRepository. The setters
 * replace the held item with a new value instead of changing it in place, so observers of itemData
 * see each change. setSpecialDate and setTitle keep itemData null until setItem has put an item
 * there. postUserFavorite and deleteUserFavorite read the current item, check it, and publish the
 * repository's success flag to their own LiveData from viewModelScope.
 */
package com.privimex.beloved.feature.special.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.privimex.beloved.feature.base.BaseViewModel
import com.privimex.beloved.feature.profile.bean.SpecialDayItem
import kotlinx.coroutines.launch
import profile.describeSpecialDay
import app.remote.AccountApi
import di.module.ServiceModule
import feature.special.SpecialDayRepository
import app.track.EventTracker
import java.util.Date

class SpecialDayViewModel(
    private val repository: SpecialDayRepository =
        SpecialDayRepository(AccountApi(ServiceModule.provideUserApi(ServiceModule.provideRetrofit()))),
) : BaseViewModel() {

    private val _itemData = MutableLiveData<SpecialDayItem?>()
    val itemData: MutableLiveData<SpecialDayItem?> = _itemData

    private val _postResult = MutableLiveData<Boolean>()
    val postResultLiveData: MutableLiveData<Boolean> = _postResult

    private val _deleteResult = MutableLiveData<Boolean>()
    val deleteResultLiveData: MutableLiveData<Boolean> = _deleteResult

    fun getSpecialDate(): Date? = itemData.value?.getFavoriteDate()

    fun getItemOrEmpty(): SpecialDayItem = itemData.value ?: SpecialDayItem()

    fun deleteUserFavorite() {
        viewModelScope.launch {
            // Read when the coroutine starts, so later edits to itemData do not change the
            // request.
            val snapshot = itemData.value ?: return@launch
            val favoriteType = snapshot.favoriteType ?: 0
            val customizeId = snapshot.customizeId.orEmpty()
            // A null or 0 type together with an empty customizeId identifies nothing, so no
            // request is sent and _deleteResult keeps its old value.
            if (favoriteType > 0 || customizeId.isNotEmpty()) {
                _deleteResult.value = repository.deleteUserFavorite(favoriteType, customizeId).isSuccess
            }
        }
    }

    fun isFavoriteReady(): Boolean {
        val snapshot = itemData.value ?: return false
        val favoriteType = snapshot.favoriteType ?: 0
        val hasDate = snapshot.hasFavoriteDate()
        // Types above 3 also need a non-blank title. For example, type 4 with a date but a blank
        // title is not ready, while type 2 with a date is.
        return if (favoriteType > 3) {
            !snapshot.favoriteTitle.isNullOrBlank() && hasDate
        } else {
            hasDate
        }
    }

    fun postUserFavorite() {
        viewModelScope.launch {
            val snapshot = itemData.value ?: return@launch
            // The item counts as identified when isPrimaryType() is true or it has a non-blank
            // title. Without an identity or a date, nothing is posted and _postResult is left
            // unchanged.
            val hasIdentity = snapshot.isPrimaryType() || !snapshot.favoriteTitle.isNullOrBlank()
            if (!hasIdentity || !snapshot.hasFavoriteDate()) return@launch

            val success = repository.postUserFavorite(snapshot).isSuccess
            _postResult.value = success
            if (success) {
                // Tracking runs only after a successful post. logSpecialDaySuccess swallows any
                // exception from the tracker.
                logSpecialDaySuccess(describeSpecialDay(snapshot))
            }
        }
    }

    fun setSpecialDate(date: Date?) {
        // Sets the date on the copy rather than on the held item. When no item is held, the result
        // stays null.
        _itemData.value = itemData.value?.copy()?.apply { setFavoriteDate(date) }
    }

    fun setItem(item: SpecialDayItem?) {
        // Null becomes an empty item, so the later copy-based setters have something to work on.
        _itemData.value = item ?: SpecialDayItem()
    }

    fun setTitle(title: String) {
        _itemData.value = itemData.value?.copy(favoriteTitle = title)
    }

    private fun logSpecialDaySuccess(type: String) {
        runCatching {
            EventTracker.trackEventWithParam(
                event = "pf_special_day_success",
                key = "special_day_type",
                value = type,
            )
        }
    }
}
