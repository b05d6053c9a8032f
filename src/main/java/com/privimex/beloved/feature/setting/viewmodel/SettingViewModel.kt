/*
 * Backs the settings screen. It loads whether the manage-subscription entry should show, and it
 * runs logout and partner unbind. Each call starts a coroutine in viewModelScope that awaits a
 * SettingRepository result and puts the outcome into LiveData on the main thread. The default
 * repository is built from ServiceModule's Retrofit APIs.
 */
package com.privimex.beloved.feature.setting.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.remote.AccountApi
import app.remote.SubscriptionApi
import app.setting.SettingRepository
import com.privimex.beloved.bean.response.ManageSubscriptionShow
import com.privimex.beloved.feature.base.BaseViewModel
import di.module.ServiceModule
import kotlinx.coroutines.launch

class SettingViewModel(
    private val repository: SettingRepository = SettingRepository(
        SubscriptionApi(ServiceModule.providePaymentApi(ServiceModule.provideRetrofit())),
        AccountApi(ServiceModule.provideUserApi(ServiceModule.provideRetrofit()))
    )
) : BaseViewModel() {

    val logoutResult = MutableLiveData<Result<Unit>>()

    val unbindResult = MutableLiveData<Result<Unit>>()

    private val manageSubscriptionShowSource = MutableLiveData<ManageSubscriptionShow>()

    val manageSubscriptionShowLive: MutableLiveData<ManageSubscriptionShow>
        get() = manageSubscriptionShowSource

    fun getManageSubscriptionShow() {
        viewModelScope.launch {
            repository.getManageSubscriptionShow().also {
                // On failure the value becomes null, so isManageSubscriptionShow then reports
                // false.
                manageSubscriptionShowSource.value = it.getOrNull()
            }
        }
    }

    fun logout() {
        viewModelScope.launch {
            // A Result is either a success or a failure, so exactly one of the two assignments
            // runs. A success is passed on as Unit.
            repository.logout().apply {
                if (isSuccess) {
                    logoutResult.value = Result.success(Unit)
                }
                exceptionOrNull()?.let {
                    logoutResult.value = Result.failure(it)
                }
            }
        }
    }

    fun isManageSubscriptionShow(): Boolean {
        // Returns false until the coroutine started by getManageSubscriptionShow has finished.
        return manageSubscriptionShowSource.value?.isShow ?: false
    }

    fun unbind() {
        viewModelScope.launch {
            // Works the same way as logout, but writes to unbindResult.
            repository.unbindPartner().apply {
                if (isSuccess) {
                    unbindResult.value = Result.success(Unit)
                }
                exceptionOrNull()?.let {
                    unbindResult.value = Result.failure(it)
                }
            }
        }
    }
}
