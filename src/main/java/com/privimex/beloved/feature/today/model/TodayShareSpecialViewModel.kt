/*
 * Supplies the user background, preferring the copy cached as JSON in UserDataStore and asking the
 * repository only when that cache is blank.
 */
package com.privimex.beloved.feature.today.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.preferences.UserDataStore
import app.remote.AccountApi
import today.repository.TodayShareSpecialRepository
import app.util.GsonHolder
import com.privimex.beloved.feature.base.BaseViewModel
import di.module.ServiceModule
import kotlinx.coroutines.launch
import profile.UserBackgroundBean

class TodayShareSpecialViewModel(
    private val repository: TodayShareSpecialRepository =
        TodayShareSpecialRepository(AccountApi(ServiceModule.provideUserApi(ServiceModule.provideRetrofit())))
) :
    BaseViewModel() {

    private val _userBackground = MutableLiveData<UserBackgroundBean?>()
    val userBackground = _userBackground

    fun loadUserBackground() {
        val userBackgroundStr = UserDataStore.instance.profileUserBackground
        // A cached string that fails to parse yields null and returns without falling back to the
        // network.
        if (!userBackgroundStr.isBlank()) {
            _userBackground.value = kotlin.runCatching {
                GsonHolder.gson.fromJson(userBackgroundStr, UserBackgroundBean::class.java)
            }.getOrNull()
            return
        }

        viewModelScope.launch {
            // A failed request also publishes null, so observers see null both for missing and for
            // failed data.
            _userBackground.value = repository.getUserBackground().getOrNull()
        }
    }
}
