/*
 * Holds the state for setting a special day. At construction it fills itemData with a type 1 item
 * dated now, and it fills specialDaySetLiveData with a BirthdayUserState built from fixed items of
 * types 3 and 2.
 */
package com.privimex.beloved.feature.special.model

import androidx.lifecycle.MutableLiveData
import app.birthday.BirthdayUserState
import com.privimex.beloved.feature.base.BaseViewModel
import com.privimex.beloved.feature.profile.bean.SpecialDayItem
import java.util.Date

class SpecialDaySetViewModel : BaseViewModel() {

    val saveResult = MutableLiveData<Result<Boolean>>()

    val removeResult = MutableLiveData<Result<Boolean>>()

    val itemLiveData = MutableLiveData<SpecialDayItem>()

    val specialDaySetLiveData = MutableLiveData<BirthdayUserState>()

    /**
     * Runs once per instance, so both LiveData hold a value before any observer attaches.
     * Assigning value directly needs the main thread.
     */
    init {
        itemLiveData.value = createTodayItem()
        specialDaySetLiveData.value = createItemSet()
    }

    private fun createTodayItem(): SpecialDayItem {
        return SpecialDayItem(
            favoriteType = 1,
        ).also {
            it.setFavoriteDate(Date())
        }
    }

    /**
     * Builds new item instances on each call, so callers can reset the set without sharing objects
     * with specialDaySetLiveData.
     */
    fun createItemSet(): BirthdayUserState {
        return BirthdayUserState(
            1,
            SpecialDayItem(
                favoriteType = 3,
            ),
            SpecialDayItem(
                favoriteType = 2,
            ),
        )
    }
}
