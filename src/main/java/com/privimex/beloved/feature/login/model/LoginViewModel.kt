/*
 * Supplies the login screen with its list of login options as Compose state and runs Google
 * sign-in through UserService, publishing the outcome as a Result in loginResult. The two
 * constructor dependencies default to instances built from ServiceModule, and the remaining public
 * methods each make one call on one of them without observing a result.
 */
package com.privimex.beloved.feature.login.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.rx.IgnoreErrorSingleObserver
import app.api.UserService
import app.remote.job.RemoteFetchJob
import app.remote.AccountApi
import app.remote.DispatchRemoteDataSource
import di.module.ServiceModule
import app.state.GlobalState
import app.state.RemoteConfigSync
import bean.LoginBgBean
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.LoginResponse
import com.privimex.beloved.feature.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Passing arguments replaces these defaults; each default calls ServiceModule.provideRetrofit()
 * for its own API.
 */
class LoginViewModel(
    private val firebaseRepository: RemoteConfigSync =
        RemoteConfigSync(DispatchRemoteDataSource(ServiceModule.provideDispatchApi(ServiceModule.provideRetrofit()))),
    private val loginRepository: RemoteFetchJob = RemoteFetchJob(
        AccountApi(ServiceModule.provideUserApi(ServiceModule.provideRetrofit())),
        DispatchRemoteDataSource(ServiceModule.provideDispatchApi(ServiceModule.provideRetrofit())),
    ),
) :
    BaseViewModel() {
    val loginResult = MutableLiveData<Result<LoginResponse>>()

    /**
     * Keeps a reference to the view model only to write loginResult, mapping success and error
     * into a single Result.
     */
    private class LoginResponseObserver(private val model: LoginViewModel) :
        IgnoreErrorSingleObserver<LoginResponse>() {
        override fun onSuccess(response: LoginResponse) {
            super.onSuccess(response)
            model.loginResult.value = Result.success(response)
        }

        override fun onError(exception: Throwable) {
            super.onError(exception)
            model.loginResult.value = Result.failure(exception)
        }
    }

    /**
     * Held in Compose state so reassigning it recomposes readers; it stays empty until
     * initLoginMethods is called.
     */
    var loginMethods by mutableStateOf(listOf<LoginBgBean>())

    fun signOutFirebase() {
        this.firebaseRepository.fetchOtherScenes()
    }

    fun initLoginMethods() {
        // The whole list is replaced rather than mutated, since only reassignment updates the
        // state.
        loginMethods = listOf(
            // 0: 邮箱登录
            LoginBgBean(0, R.drawable.icon_login_email, R.color.notFoundColor),
            // 1: Google登录
            LoginBgBean(1, R.drawable.icon_login_google, R.color.mainColor),
        )
    }

    /**
     * 登录核验
     */
    fun login(googleLoginToken: String) {
        // The request, including the device ids, is built inside a coroutine on viewModelScope;
        // the Rx subscription then delivers its result separately.
        viewModelScope.launch {
            UserService.loginWithGoogle(googleLoginToken, GlobalState.fetchDeviceIdsRequest())
                .subscribe(LoginResponseObserver(this@LoginViewModel))
        }
    }

    fun clearLoginSession() {
        loginRepository.runRequest()
    }

    fun revokeFirebaseSession() {
        firebaseRepository.fetchRegisterScene()

    }

}
