/*
 * Holds the Firebase Analytics instance and logs events with a fixed set of user fields attached
 * to every bundle. initialize must run before logEvent. Otherwise the uninitialised property
 * throws inside runCatching, and the event is only printed as a stack trace.
 */
package app.track

import android.os.Bundle
import app.preferences.UserPreferencesStore
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

object FirebaseTracker {

    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * 初始化 Firebase Analytics
     */
    fun initialize() {
        firebaseAnalytics = Firebase.analytics
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
    }

    /**
     * 构建用户属性
     * @return 用户属性的 Bundle
     */
    private fun buildUserProperties(): Bundle {
        // The three time fields are always 0.
        return Bundle().apply {
            putString("sid", UserPreferencesStore.getUserId().toString())
            putString("uid", UserPreferencesStore.getUid().toString())
            putString("lid", UserPreferencesStore.getLocationId().toString())
            putLong("register_time", 0L)
            putLong("bind_time", 0L)
            putLong("last_login_time", 0L)
            putBoolean("is_premium", UserPreferencesStore.isVip())
        }
    }

    /**
     * 记录 Firebase 事件
     * @param eventName 事件名称
     * @param params 事件参数
     */
    fun logEvent(eventName: String, params: Bundle?) {
        // With no params, the user fields make up the whole bundle. Otherwise they are merged into
        // the caller's own Bundle, overwriting keys with the same name, such as "uid".
        val bundle = params ?: buildUserProperties()
        params?.putAll(buildUserProperties())

        runCatching {
            firebaseAnalytics.logEvent(eventName, bundle)
        }.onFailure {
            it.printStackTrace()
        }
    }
}
