/*
 * Asks UserService whether an email is available and posts the answer, or the error, as a Result
 * in emailCheckResult for observers to read.
 */
package com.privimex.beloved.feature.login.model

import androidx.lifecycle.MutableLiveData
import app.api.UserService
import app.rx.IgnoreErrorSingleObserver
import com.privimex.beloved.feature.base.BaseViewModel

class EmailInputViewModel() : BaseViewModel() {
    // 邮箱检查结果
    val emailCheckResult = MutableLiveData<Result<Boolean>>()

    /**
     * 检查邮箱可用性
     */
    fun checkEmail(email: String) {
        // The service's Boolean answer is passed through unchanged inside Result.success; errors
        // become Result.failure.
        UserService.checkEmailAvailable(email)
            .subscribe(object : IgnoreErrorSingleObserver<Boolean>() {
                override fun onSuccess(response: Boolean) {
                    super.onSuccess(response)
                    emailCheckResult.value = Result.success(response)
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    emailCheckResult.value = Result.failure(exception)
                }
            })
    }
}
