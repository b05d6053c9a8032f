/*
 * Process-wide state that screens read and write directly: flags, cached responses and counters
 * held as plain fields of one object, plus a few helpers. The subscription flag is not stored
 * here; it is read from and written to UserDataStore. The device id request is built on the first
 * fetch and reused after that. Today's free content, once set, decides which completed items match
 * it.
 */
package app.state

import com.privimex.beloved.BelovedApplication
import com.privimex.beloved.bean.content.GameResultTest
import com.privimex.beloved.bean.request.DeviceIdsRequest
import com.privimex.beloved.bean.response.PremiumSubscriptionStyle
import com.privimex.beloved.bean.response.TodayFreeContent
import app.preferences.UserDataStore
import app.track.AdjustSdkDelegate
import app.track.EventTracker
import app.util.DeviceInfo

object GlobalState {
    var gameResultTest: GameResultTest? = null
    var firstRun: Boolean = true
    var isAdsDisabled = false
    var resultPending = false
    /**
     * Only incrementSessionCount changes it here, and nothing in this object resets it.
     */
    var sessionCount: Int = 0

    var p02TrialOpen = false
    var p02PremiumOpen = false
    var todayFreeContent: TodayFreeContent? = null

    /**
     * Reads UserDataStore on every call instead of keeping a copy; saveVipState is the matching
     * writer.
     */
    fun isSubscribed(): Boolean = UserDataStore.isSingleMode
    fun incrementSessionCount() {
        sessionCount += 1
    }

    /**
     * Stays -1 until markScene21 or markScene22 runs; nothing here sets it back.
     */
    var sceneCode = -1

    fun markScene21(){
        sceneCode = 21
    }
    fun markScene22(){
        sceneCode = 22
    }

    var premiumStyle: PremiumSubscriptionStyle? = null
    /**
     * The private setter means only fetchDeviceIdsRequest assigns it, so it stays null until the
     * first fetch.
     */
    var deviceIdsRequest: DeviceIdsRequest? = null
        private set

    // Builds the device id request once and reports the Google ad id on every call
    suspend fun fetchDeviceIdsRequest(): DeviceIdsRequest? {
        // The ids are gathered only once. If getDeviceIdInfo returns null, the Google, Adjust and
        // Fire ad ids are all null and only androidId is filled, and that request is still kept
        // for every later call.
        if (deviceIdsRequest == null) {
            val application: BelovedApplication = BelovedApplication.requireInstance()
            val deviceIdInfo = AdjustSdkDelegate.getDeviceIdInfo(application)
            val googleAdId = deviceIdInfo?.googleAdId
            val adjustAdId = deviceIdInfo?.adjustAdId
            val androidId = DeviceInfo.androidId
            val fireAdId = deviceIdInfo?.fireAdId
            deviceIdsRequest = DeviceIdsRequest(0, googleAdId, adjustAdId, androidId, fireAdId)
        }
        // A null Google ad id is reported as an empty string rather than skipped.
        EventTracker.trackGoogleAdId(deviceIdsRequest?.googleAdId.orEmpty())
        return deviceIdsRequest
    }

    fun saveVipState(isSingleMode: Boolean) {
        UserDataStore.setSingleMode(isSingleMode)
    }

    /**
     * The action code picks which free item to compare: 1 conversation, 2 game, 4 quiz, 5
     * exercise. Any other code, or no todayFreeContent, gives false. For example, action 2 with
     * completedId 7 is true only when game.id is 7; a null game compares null with 7, which gives
     * false.
     */
    fun isTodayContentMatch(action: Int, completedId: Int): Boolean {
        val todayFreeContent = this.todayFreeContent ?: return false
        return when (action) {
            1 -> todayFreeContent.conversation?.id == completedId
            2 -> todayFreeContent.game?.id == completedId
            4 -> todayFreeContent.quiz?.id == completedId
            5 -> todayFreeContent.exercise?.id == completedId
            else -> false
        }
    }
}
