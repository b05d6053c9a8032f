/*
 * Fetches the Firebase installation auth token and publishes it through LiveData. A failed task or
 * a null token is published as an empty string.
 */
package com.privimex.beloved.feature.config.viewmodel

import androidx.lifecycle.MutableLiveData

import com.google.firebase.installations.FirebaseInstallations
import com.privimex.beloved.feature.base.BaseViewModel

class ConfigViewModel : BaseViewModel() {
    private val token = MutableLiveData<String>()

    val tokenLiveData: MutableLiveData<String> = token

    fun requestToken() {
        FirebaseInstallations.getInstance()
            .getToken(false)
            .addOnCompleteListener { task ->
                val result = if (task.isSuccessful) task.result?.token.orEmpty() else ""
                token.value = result
            }
    }
}
