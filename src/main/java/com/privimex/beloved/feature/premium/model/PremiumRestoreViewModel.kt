/*
 * Starts a purchase restore through BillingManager and publishes the Boolean result in
 * restoreState.
 */
package com.privimex.beloved.feature.premium.model

import androidx.lifecycle.MutableLiveData
import callback.RestoreCallback
import com.privimex.beloved.feature.base.BaseViewModel
import app.billing2.BillingManager

class PremiumRestoreViewModel : BaseViewModel() {
    val restoreState = MutableLiveData<Boolean>()

    /**
     * False both before any result arrives (value is null) and after a false result.
     */
    fun isRestored(): Boolean {
        return restoreState.value == true
    }

    private fun setRestoreResult(state: Boolean) {
        // Assigning LiveData.value is only allowed on the main thread.
        restoreState.value = state
    }

    fun restore() {
        BillingManager.restore(RestoreCallback {
            setRestoreResult(it)
        })
    }
}
