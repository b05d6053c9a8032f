/*
 * Turns app events and device facts into analytics calls. trackEvent goes to Firebase through
 * FirebaseTracker, while the other event methods build a JSONObject, send it to ThinkingAnalytics
 * and echo it to DebugLogger. The map-based helpers fall back to trackSimpleEvent on an empty map
 * and otherwise pass the JSON to trackJsonEvent. The user-property methods write only to
 * ThinkingAnalytics and do nothing when given a null argument.
 */
package app.track

import android.content.Context
import android.os.Bundle
import app.analytics2.ThinkingAnalyticsTracker
import app.state.DebugLogger
import app.state.GlobalState
import app.util.NotificationUtils
import app.util.TimeFormats
import org.json.JSONObject

object EventTracker {

    /**
     * 记录 Firebase Analytics 事件
     * @param eventName 事件名称
     * @param params 事件参数（可选）
     */
    fun trackEvent(eventName: String, params: Bundle? = null) {
        FirebaseTracker.logEvent(eventName, params)
    }

    /**
     * 跟踪设备信息
     */
    fun trackDeviceInfo(context: Context?) {
        // A null context skips the whole update. Any exception while building or sending is
        // swallowed by runCatching, so no property is set at all.
        context?.let {
            runCatching {
                val json = JSONObject()

                // 基础设备信息
                json.put("user_time_zone", TimeFormats.gmtOffset)
                json.put("platform", "Android")

                // 广告 ID
                if (!GlobalState.deviceIdsRequest?.googleAdId.isNullOrBlank()) {
                    json.put("Google_ADID", GlobalState.deviceIdsRequest?.googleAdId ?: "")
                }

                // 通知权限状态
                val noticeOp = if (NotificationUtils.areNotificationsEnabled(it)) "2" else "1"
                json.put("notice_op", noticeOp)

                ThinkingAnalyticsTracker.setUserProperties(json)
            }
        }
    }

    /**
     * 追踪简单事件（无参数）
     */
    fun trackSimpleEvent(event: String) {
        ThinkingAnalyticsTracker.track(event)
        DebugLogger.logPrimary(event, "")
    }

    /**
     * 追踪带字符串参数的事件
     */
    fun trackEventWithParams(event: String, params: Map<String, String?>) {
        if (params.isEmpty()) {
            trackSimpleEvent(event)
            return
        }

        runCatching {
            val json = JSONObject()
            // In org.json, putting a null value removes the key, so the map {a="x", b=null} is
            // sent as {"a":"x"}.
            params.forEach { (key, value) ->
                json.put(key, value)
            }
            trackJsonEvent(event, json)
        }
    }

    /**
     * 追踪 JSON 格式的事件
     */
    fun trackJsonEvent(event: String, json: JSONObject?) {
        ThinkingAnalyticsTracker.trackWithProperties(event, json)
        // A null json is logged as an empty string, the same log line trackSimpleEvent writes.
        val jsonStr = json?.toString() ?: ""
        DebugLogger.logPrimary(event, jsonStr)
    }

    /**
     * 追踪带任意类型参数的事件
     */
    fun trackEventWithAnyParams(event: String, params: Map<String, Any?>) {
        if (params.isEmpty()) {
            trackSimpleEvent(event)
            return
        }

        runCatching {
            val json = JSONObject()
            params.forEach { (key, value) ->
                json.put(key, value)
            }
            trackJsonEvent(event, json)
        }
    }

    /**
     * 追踪单个字符串参数的事件
     */
    fun trackEventWithParam(event: String, key: String, value: String) {
        // Unlike the map variants, this method has no empty-input shortcut: exactly one key is
        // always sent, and any exception drops the event silently.
        runCatching {
            val json = JSONObject()
            json.put(key, value)
            trackJsonEvent(event, json)
        }
    }

    /**
     * 跟踪 Google 广告 ID
     */
    fun trackGoogleAdId(googleAdId: String?) {
        // Only null is skipped here; a blank id is still written, unlike in trackDeviceInfo.
        googleAdId?.let {
            runCatching {
                val json = JSONObject()
                json.put("Google_ADID", it)
                ThinkingAnalyticsTracker.setUserProperties(json)
            }
        }
    }

    /**
     * 跟踪通知权限状态
     */
    fun trackNoticeOption(context: Context?) {
        context?.let {
            runCatching {
                val enabled = NotificationUtils.areNotificationsEnabled(it)
                val noticeOp = if (enabled) "2" else "1"

                val json = JSONObject().apply {
                    put("notice_op", noticeOp)
                }

                ThinkingAnalyticsTracker.setUserProperties(json)
            }
        }
    }
}
