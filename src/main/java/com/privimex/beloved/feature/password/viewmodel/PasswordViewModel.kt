/*
 * Drives a password change for the UI: changePassword publishes a loading state, runs the
 * repository call in the view model's coroutine scope, and then replaces that state with success
 * or with an error that carries the failure. All three states go through the one LiveData that
 * observers read.
 */
package com.privimex.beloved.feature.password.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.privimex.beloved.feature.base.BaseViewModel
import kotlinx.coroutines.launch
import app.resource.Resource
import app.state.UserRepository
import app.remote.AccountApi
import di.module.ServiceModule

/**
 * 修改密码 ViewModel
 */
class PasswordViewModel(
    private val userRepository: UserRepository =
        UserRepository(AccountApi(ServiceModule.provideUserApi(ServiceModule.provideRetrofit())))
) : BaseViewModel() {

    private val resultLiveData = MutableLiveData<Resource<Boolean>>()
    val result: MutableLiveData<Resource<Boolean>> = resultLiveData

    /**
     * 修改密码
     */
    fun changePassword(currentPassword: String, newPassword: String) {
        // Loading is set synchronously before the coroutine starts, so observers see it before any
        // result arrives.
        resultLiveData.value = Resource.loading()
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so the value assignments below are made
            // on the main thread.
            userRepository.changePassword(currentPassword, newPassword)
                .onSuccess {
                    resultLiveData.value = Resource.success()
                }
                .onFailure { exception ->
                    resultLiveData.value = Resource.error(exception)
                }
        }
    }
}
