/*
 * Runs email-and-password login and reports the outcome to observers as a Result in LiveData.
 * login starts the call inside viewModelScope, and its observer writes either a success holding
 * the LoginResponse or a failure holding the error into the same LiveData that loginResult
 * exposes. clearPassword and signOut each forward one call to one of the two collaborators, whose
 * defaults are built from ServiceModule providers when the caller passes none.
 */
package com.privimex.beloved.feature.login.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.UserService
import com.privimex.beloved.bean.response.LoginResponse
import com.privimex.beloved.feature.base.BaseViewModel
import kotlinx.coroutines.launch
import app.rx.IgnoreErrorSingleObserver
import app.remote.job.RemoteRefreshJob
import app.remote.AccountApi
import app.remote.DispatchRemoteDataSource
import di.module.ServiceModule
import app.state.GlobalState
import app.state.RemoteConfigSync

class PasswordLoginViewModel(
    private val firebaseRepository: RemoteConfigSync =
        RemoteConfigSync(DispatchRemoteDataSource(ServiceModule.provideDispatchApi(ServiceModule.provideRetrofit()))),
    private val passwordRepository: RemoteRefreshJob = RemoteRefreshJob(
        AccountApi(ServiceModule.provideUserApi(ServiceModule.provideRetrofit())),
        DispatchRemoteDataSource(ServiceModule.provideDispatchApi(ServiceModule.provideRetrofit())),
    )
) : BaseViewModel() {

    /**
     * Holds the latest login outcome, and each attempt replaces it, so observers see only the most
     * recent result.
     */
    private val loginResultMutable = MutableLiveData<Result<LoginResponse>>()
    val loginResult: MutableLiveData<Result<LoginResponse>> = loginResultMutable

    private val message = MutableLiveData<String>()

    fun login(email: String, password: String) {
        viewModelScope.launch {
            UserService
                .loginWithEmail(
                    email,
                    password,
                    GlobalState.fetchDeviceIdsRequest()
                ).subscribe(object : IgnoreErrorSingleObserver<LoginResponse>() {
                    override fun onSuccess(response: LoginResponse) {
                        super.onSuccess(response)
                        // Assigning value must happen on the main thread, so this relies on the
                        // Single delivering its result there.
                        loginResultMutable.value = Result.success(response)
                    }

                    override fun onError(exception: Throwable) {
                        super.onError(exception)
                        // The error is wrapped rather than rethrown, which leaves it to the
                        // observing screen to decide how to show a failed login.
                        loginResultMutable.value = Result.failure(exception)
                    }
                })
        }
    }

 fun clearPassword(){
     passwordRepository.runRequest()
 }
    fun signOut() {
        firebaseRepository.fetchRegisterScene()
    }

}
