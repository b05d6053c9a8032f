/*
 * Wraps the ThinkingData SDK in a process-wide singleton. init configures the SDK once, then
 * registers a callback that rebuilds common event properties from stored user preferences. It also
 * sets default user properties and turns on automatic collection. The login, tracking and
 * user-property calls pass straight to TDAnalytics inside runCatching, so SDK errors are dropped
 * rather than thrown to callers.
 */
package app.analytics2

import android.content.Context
import app.config2.ServerEnvironment
import app.preferences.UserPreferencesStore
import app.util.TimeFormats
import cn.thinkingdata.analytics.TDAnalytics
import cn.thinkingdata.analytics.TDConfig
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * ThinkingData 埋点工具（轻量封装）。
 * 使用方式：
 * - 应用启动时调用 ThinkingAnalyticsTracker.init(context)
 * - 登录/注销时分别调用 login(...) / logout()
 * - 关键用户行为调用 track(event) 或 trackWithProperties(event, properties)
 */
object ThinkingAnalyticsTracker {

    /**
     * SDK 是否已初始化
     */
    private var initialized = false

    /**
     * Reads UserPreferencesStore afresh on each call, so a later login or VIP change shows up in
     * the next set of properties. The callback set in registerDynamicSuperProperties calls this.
     */
    fun buildSuperProperties(): JSONObject {
        val props = JSONObject()
        val userId =  UserPreferencesStore.getUserId();
        val uid = UserPreferencesStore.getUid();
        val lid = UserPreferencesStore.getLocationId();
        val isVip = UserPreferencesStore.isVip();
        val timestamp = System.currentTimeMillis()
        // A new formatter is built on every call, so no SimpleDateFormat instance is shared
        // between threads. UTC makes event_time independent of the device zone.
        val dataFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val time = dataFormat.format(Date())
        // Local names map to other keys: userId is sent as sid and isVip as is_premium.
        props.put("sid", userId)
        props.put("uid", uid)
        props.put("lid", lid)
        props.put("is_premium", isVip)
        props.put("event_time", time)
        return props
    }


    /**
     * 初始化 ThinkingAnalytics SDK（仅一次）。
     * @param ctx 应用上下文
     */
    fun init(ctx: Context) {
        runCatching {
            // Setup runs only on the first call, while enableLog(false) sits outside this check
            // and runs on every call.
            if (!initialized) {
                initialized = true
                val config = TDConfig.getInstance(ctx, ServerEnvironment.getApiKey(), "https://ta-receiver.example")
                config.setMode(TDConfig.ModeEnum.NORMAL)
                TDAnalytics.init(config)
                // These steps run after TDAnalytics.init, so they act on the SDK configured just
                // above.
                registerDynamicSuperProperties()
                setDefaultUserProperties()
                enableAutoTrack()
            }
            TDAnalytics.enableLog(false)
        }
    }

    fun registerDynamicSuperProperties() {
        runCatching {
            TDAnalytics.setDynamicSuperProperties {
                buildSuperProperties()
            }
        }
    }

    fun setDefaultUserProperties() {
        runCatching {
            val props = JSONObject()
            // Sent once per init, along with a fixed platform value of Android.
            val timeZone = TimeFormats.gmtOffset
            props.put("user_time_zone", timeZone)
            props.put("platform", "Android")
            TDAnalytics.userSet(props)
        }
    }

    /**
     * 开启全埋点事件
     */
    fun enableAutoTrack() {
        runCatching {
            // 自动采集事件类型的位掩码
            TDAnalytics.enableAutoTrack(63)
        }
    }

    /**
     * 获取当前的超级属性
     */
    fun getSuperProperties(): JSONObject? {
        // Returns null instead of throwing if the SDK call fails.
        return runCatching {
            TDAnalytics.getSuperProperties()
        }.getOrNull()
    }

    /**
     * 用户登录后设置账号，便于关联设备与用户。
     */
    fun login(accountId: String?) {
        runCatching {
            // Null, empty or whitespace-only ids such as "  " are ignored, and no logout is made,
            // so any earlier account stays set.
            if (accountId != null && accountId.isBlank().not())
                TDAnalytics.login(accountId)
        }
    }

    /**
     * 用户注销，清理账号关联。
     */
    fun logout() {
        runCatching { TDAnalytics.logout() }
    }

    /**
     * 埋点事件记录
     */
    fun track(event: String) {
        // Exceptions from the SDK are discarded, so a failed event is lost without notice.
        runCatching { TDAnalytics.track(event) }
    }

    /**
     * 埋点事件记录
     */
    fun trackWithProperties(event: String, properties: JSONObject?) {
        runCatching { TDAnalytics.track(event, properties) }
    }

    fun setUserProperties(properties: JSONObject?) {
        // A null argument returns early without touching the SDK.
        if (properties == null) return
        runCatching {
            TDAnalytics.userSet(properties)
        }
    }
}
