/*
 * Listens for "bind_notify" system chat messages and fetches a bind code. The listener is
 * registered in init and removed in onCleared. A matching message posts true to bindNotified.
 * fetchBindCode writes the server's code to bindCode, or an empty string when the code is null.
 */
package com.privimex.beloved.feature.login.model

import androidx.lifecycle.MutableLiveData

import com.privimex.beloved.bean.response.BindCodeResponse
import com.privimex.beloved.feature.base.BaseViewModel
import com.privimex.beloved.feature.chat.message.SystemMessage

import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Message
import io.rong.imlib.model.ReceivedProfile

import app.api.UserService
import app.chat.ChatManager
import app.report.ReportScheduler
import app.rx.IgnoreErrorSingleObserver

class BindViewModel : BaseViewModel() {

    /**
     * Being an inner class, the listener holds this view model, so it must be unregistered in
     * onCleared.
     */
    inner class BindNotifyListener : OnReceiveMessageWrapperListener() {

        override fun onReceivedMessage(message: Message?, profile: ReceivedProfile?) {
            val messageImpl = message?.content
            if (messageImpl is SystemMessage && "bind_notify" == messageImpl.action) {
                postBindNotify()
            }
        }

    }

    val bindCode = MutableLiveData<String>()

    val bindResult = MutableLiveData<Result<Unit>>()

    val bindNotified = MutableLiveData<Boolean>()

    val unbindFlag = MutableLiveData<Boolean>()

    val loginFlag = MutableLiveData<Boolean>()

    private val messageListener = BindNotifyListener()

    init {
        ChatManager.addOnReceiveMessageWrapperListener(messageListener)

        ReportScheduler.sendReport(3)
    }

    private fun postBindNotify() {
        // postValue is used because it may be called from any thread, unlike setting value.
        bindNotified.postValue(true)
    }

    fun fetchBindCode() {
        UserService.fetchBindCode()
            .subscribe(object : IgnoreErrorSingleObserver<BindCodeResponse>() {

                override fun onSuccess(response: BindCodeResponse) {
                    super.onSuccess(response)
                    bindCode.value = response.bindCode.orEmpty()
                }

            })
    }

    override fun onCleared() {
        super.onCleared()

        // Mirrors the registration in init. Without this removal, ChatManager would keep
        // referencing a cleared view model.
        ChatManager.removeOnReceiveMessageWrapperListener(messageListener)
    }

}
