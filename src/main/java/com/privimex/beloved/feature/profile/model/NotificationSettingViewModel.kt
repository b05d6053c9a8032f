/*
 * Sends the push-notification switch to UserService. The outcome goes only to an
 * IgnoreErrorSingleObserver, and no state is exposed for the UI.
 */
package com.privimex.beloved.feature.profile.model

import androidx.compose.runtime.internal.StabilityInferred
import app.api.UserService
import app.rx.IgnoreErrorSingleObserver
import com.privimex.beloved.feature.base.BaseViewModel

@StabilityInferred(parameters = 0)
class NotificationSettingViewModel : BaseViewModel() {

	fun setPushEnabled(flag: Boolean) {
		UserService.updatePushNotification(flag).subscribe(IgnoreErrorSingleObserver())
	}
}
