/*
 * Exposes only nicknameSetResult, a LiveData carrying a Boolean wrapped in Result.
 */
package com.privimex.beloved.feature.login.model

import androidx.lifecycle.MutableLiveData
import com.privimex.beloved.feature.base.BaseViewModel

class NicknameSetViewModel() : BaseViewModel() {
    // 昵称设置结果
    val nicknameSetResult = MutableLiveData<Result<Boolean>>()
}
