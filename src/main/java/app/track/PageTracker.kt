/*
 * Sends analytics events through EventTracker. Each report builds its parameters inside
 * runCatching, so any failure while reading values or sending is dropped instead of thrown.
 * Daily-page clicks flow from the ViewHolder extension, which reads the position and count from
 * the holder, into reportDailyPageClick. The user bind, register and subscribe reports each post a
 * Bundle with the user id and the remote config schema version under their own event name.
 */
package app.track

import android.os.Bundle
import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.RecyclerView
import app.billing.ConfigRepository
import app.preferences.UserPreferencesStore
import com.privimex.beloved.extension.getBindingItemCount
import com.privimex.beloved.extension.getBindingPosition

// 埋点
object PageTracker {

    /**
     * 上报 today_click_daily_page 点击事件
     */
    fun reportDailyPageClick(
        pageIndex: Int,
        totalPages: Int,
        contentType: String,
        contentId: Int?,
        clickContent: String
    ) {
        // Any exception from building the map or tracking is caught and discarded, so the click
        // event is simply not sent.
        runCatching {
            // pageIndex is zero-based, so index 0 of 5 pages is sent as page_num "1" with
            // total_page_num "5"; a null contentId is sent as "9999".
            val params = arrayMapOf<String, String>(
                "page_num" to "${pageIndex + 1}",
                "total_page_num" to "$totalPages",
                "content_type" to contentType,
                "content_id" to "${contentId ?: 9999}",
                "click_content" to clickContent
            )
            EventTracker.trackEventWithParams("today_click_daily_page", params)
        }
    }

    /**
     * 通过 RecyclerView.ViewHolder 上报点击事件
     * 自动获取 pageIndex 和 totalPages
     *
     * @param contentType 内容类型
     * @param contentId 内容ID
     * @param clickContent 点击内容描述
     */
    fun RecyclerView.ViewHolder.reportPageClick(
        contentType: String,
        contentId: Int? = null,
        clickContent: String
    ) {
        // The holder's item count becomes totalPages and its binding position the zero-based
        // index, so each adapter item is treated as one page.
        val totalPages = getBindingItemCount()
        val pageIndex = getBindingPosition()
        PageTracker.reportDailyPageClick(
            pageIndex = pageIndex,
            totalPages = totalPages,
            contentType = contentType,
            contentId = contentId,
            clickContent = clickContent
        )
    }

    /**
     * 上报 user_bind
     *
     */
    fun reportUserBind() {
        // sid is the user id turned into text and remote_config_id is the schema version; if
        // reading either throws, no user_bind event goes out.
        runCatching {
            val bundle = Bundle().apply {
                putString("sid", UserPreferencesStore.getUserId().toString())
                putString("remote_config_id", ConfigRepository.schemaVersion)
            }
            EventTracker.trackEvent("user_bind", bundle)
        }
    }

    /**
     * 上报 user_register
     *
     */
    fun reportUserRegister() {
        // Same payload as user_bind, sent as user_register.
        runCatching {
            val bundle = Bundle().apply {
                putString("sid", UserPreferencesStore.getUserId().toString())
                putString("remote_config_id", ConfigRepository.schemaVersion)
            }
            EventTracker.trackEvent("user_register", bundle)
        }
    }

    /**
     * 上报 user_subscribe_month 事件
     */
    fun reportSubscribeMonth() {
        // Same sid and remote_config_id payload, sent as user_subscribe_month.
        runCatching {
            val bundle = Bundle().apply {
                putString("sid", UserPreferencesStore.getUserId().toString())
                putString("remote_config_id", ConfigRepository.schemaVersion)
            }
            EventTracker.trackEvent("user_subscribe_month", bundle)
        }
    }

    /**
     * 上报 user_subscribe 事件
     *
     * @param pid 商品ID
     * @param type 订阅类型
     * @param price 价格
     * @param remark 备注
     */
    fun reportSubscribe(pid: String, type: String, price: String, remark: String?) {
        // Same sid and remote_config_id payload, sent as user_subscribe.
        runCatching {
            val bundle = Bundle().apply {
                putString("sid", UserPreferencesStore.getUserId().toString())
                putString("remote_config_id", ConfigRepository.schemaVersion)
            }
            EventTracker.trackEvent("user_subscribe", bundle)
        }
    }

    /**
     * 上报 user_subscribe_year 事件
     */
    fun reportSubscribeYear() {
        // Same sid and remote_config_id payload, sent as user_subscribe_year.
        runCatching {
            val bundle = Bundle().apply {
                putString("sid", UserPreferencesStore.getUserId().toString())
                putString("remote_config_id", ConfigRepository.schemaVersion)
            }
            EventTracker.trackEvent("user_subscribe_year", bundle)
        }
    }
}
