/*
 * Handles the forgot-password and change-password requests. A caller sets email, calls one of the
 * two methods, then observes the matching LiveData. That LiveData is given success(true) or the
 * repository's error, set on the main-thread viewModelScope.
 */
package com.privimex.beloved.feature.email.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resource.Resource
import app.state.UserRepository
import app.remote.AccountApi
import di.module.ServiceModule
import com.privimex.beloved.feature.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Email-related ViewModel for forgot and change password functionality.
 */
class EmailViewModel(
    private val userRepository: UserRepository =
        UserRepository(AccountApi(ServiceModule.provideUserApi(ServiceModule.provideRetrofit())))
) : BaseViewModel() {
    private val _changePasswordStatus: MutableLiveData<Resource<Boolean>> = MutableLiveData()
    val changePasswordState: MutableLiveData<Resource<Boolean>> = _changePasswordStatus
    private val _forgotPasswordStatus: MutableLiveData<Resource<Boolean>> = MutableLiveData()
    val forgotPasswordState: MutableLiveData<Resource<Boolean>> = _forgotPasswordStatus
    /**
     * Both requests read this when they run, so it must be set first. An empty value is passed on
     * unchanged.
     */
    var email = ""

    fun changePassword(code: String, newPassword: String) {
        // Loading is set before the coroutine starts, so observers see it first. The
        // forgot-password path never sets a loading state.
        _changePasswordStatus.value = Resource.loading()
        viewModelScope.launch {
            userRepository.changePassword(email,code = code, newPassword = newPassword)
                .onSuccess {
                    _changePasswordStatus.value = Resource.success(true)
                }
                .onFailure {
                    _changePasswordStatus.value = Resource.error(it)
                }
        }
    }

    fun sendForgotPwdEmail() {
        viewModelScope.launch {
            // The result is unwrapped with onSuccess/onFailure. Exactly one branch sets the
            // status, so a failure never also reports success.
            userRepository.sendForgotPasswordEmail(email)
                .onSuccess {
                    _forgotPasswordStatus.value = Resource.success(true)
                }
                .onFailure {
                    _forgotPasswordStatus.value = Resource.error(it)
                }
        }
    }
}
