/*
 * Turns a link string into a deferred navigation action. resolveRoute checks the scheme and host,
 * may log an app launch event, and returns a lambda that takes an Activity, or null for links it
 * does not handle. Each host maps to a route builder that calls trackScreen when the route is
 * built and wraps an open method, which runs only when the caller invokes the lambda with an
 * Activity. Most open methods read query values through parseQueryParams inside runCatching, so a
 * malformed link or a failed navigation is dropped silently instead of thrown. openPremium also
 * keeps a per-day open counter in UserDataStore before it navigates.
 */
package app.deeplink

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import androidx.collection.arrayMapOf
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.net.toUri
import org.greenrobot.eventbus.EventBus
import app.navigation.NavigationHelper
import app.preferences.UserDataStore
import app.premium.model.PremiumRefreshBean
import app.track.EventTracker
import app.util.GsonHolder
import app.util.TimeFormats
import com.privimex.beloved.feature.challenge.ChallengeActivity
import com.privimex.beloved.feature.home.HomeActivity
import com.privimex.beloved.feature.web.WebViewActivity
import events.ActionEvent
import events.TabChangeEvent

@StabilityInferred(parameters = 1)
object DeepLinkRouter {
    fun trackScreen(screenName: String) {
    }

    // 跳转到quiz
    fun openQuiz(uri: Uri, fromChatCard: Boolean, activity: Activity) {
        // Any exception from parsing or navigation is caught and discarded, so the caller gets no
        // signal that nothing opened.
        runCatching {
            val queryParams = uri.parseQueryParams()
            // A missing, empty or non-numeric id becomes 0, and 0 means no target. For example,
            // ?id=abc, ?id= and ?id=0 all open nothing.
            val intId = queryParams?.get("id")?.toIntOrNull() ?: 0
            if (intId != 0) {
                // The source label is "chat" for chat card links and "push" for every other link.
                val fromValue = if (fromChatCard) "chat" else "push"
                NavigationHelper.openQuiz(activity, intId, fromValue)
                // Click tracking runs only for chat card links, and only after the navigation call
                // has returned.
                if (fromChatCard) {
                    trackChatCardClick("quiz", intId.toString())
                }
            }
        }
    }

    // 跳转到游戏
    fun openGame(uri: Uri, fromChatCard: Boolean, activity: Activity) {
        runCatching {
            val queryParams = uri.parseQueryParams()
            val intId = queryParams?.get("id")?.toIntOrNull() ?: 0
            // Same id rule as openQuiz: an id of 0 or an unparsable id skips both navigation and
            // tracking.
            if (intId != 0) {
                val fromValue = if (fromChatCard) "chat" else "push"
                NavigationHelper.openGame(activity, intId, fromValue)
                if (fromChatCard) {
                    trackChatCardClick("game", intId.toString())
                }
            }
        }
    }

    // 跳转到问答
    fun openConversation(uri: Uri, fromChatCard: Boolean, activity: Activity) {
        runCatching {
            val queryParams = uri.parseQueryParams()
            val intId = queryParams?.get("id")?.toIntOrNull() ?: 0
            if (intId != 0) {
                val fromValue = if (fromChatCard) "chat" else "push"
                NavigationHelper.openConversation(activity, intId, fromValue)
                if (fromChatCard) {
                    // The tracked content type is "question" rather than the host name.
                    trackChatCardClick("question", intId.toString())
                }
            }
        }
    }

    // 跳转到练习
    fun openExercise(uri: Uri, fromChatCard: Boolean, activity: Activity) {
        runCatching {
            val queryParams = uri.parseQueryParams()
            val intId = queryParams?.get("id")?.toIntOrNull() ?: 0
            if (intId != 0) {
                val fromValue = if (fromChatCard) "chat" else "push"
                NavigationHelper.openExercise(activity, intId, fromValue)
                if (fromChatCard) {
                    trackChatCardClick("exercise", intId.toString())
                }
            }
        }
    }

    // 跳转到挑战
    fun openChallenge(uri: Uri, fromChatCard: Boolean, activity: Activity) {
        runCatching {
            val queryParams = uri.parseQueryParams()
            val intId = queryParams?.get("id")?.toIntOrNull() ?: 0
            if (intId != 0) {
                // The id is passed to ChallengeActivity.openAtIndex as an index. No source label
                // is sent, and the tracked content type is "moments".
                ChallengeActivity.openAtIndex(activity, intId)
                if (fromChatCard) {
                    trackChatCardClick("moments", intId.toString())
                }
            }
        }
    }

    // 跳转到对话
    fun openChat(activity: Activity) {
        runCatching {
            NavigationHelper.openChat(activity)
        }
    }

    // 跳转到绑定
    fun openBind(activity: Activity) {
        runCatching {
            // Both open.bind and open.single.bind reach this call through bindRoute. Query
            // parameters are ignored.
            NavigationHelper.openBindOld(activity)
        }
    }

    // Chat card click tracking
    fun trackChatCardClick(contentType: String, contentId: String) {
        runCatching {
            val params = arrayMapOf(
                "content_type" to contentType,
                "content_id" to contentId,
            )
            // Any failure inside the tracker is swallowed here.
            EventTracker.trackEventWithParams("ct_click_chat_card", params)
        }
    }

    // 跳转到首页tab
    fun openTabbar(uri: Uri, activity: Activity) {
        runCatching {
            val queryParams = uri.parseQueryParams()
            // The tab index in the link counts from 1. For example, index=2 gives pos 1.
            val index = queryParams?.get("index")
            if (!TextUtils.isEmpty(index)) {
                // A non-numeric index becomes 0, which gives pos -1.
                val intIndex = index?.toIntOrNull() ?: 0
                val pos = intIndex - 1
                // The event is posted right away only while HomeActivity is resumed. Otherwise it
                // is handed to HomeActivity.setPendingEvent instead of the EventBus.
                if (HomeActivity.isResumed) {
                    EventBus.getDefault().post(TabChangeEvent(pos))
                } else {
                    HomeActivity.setPendingEvent(TabChangeEvent(pos))
                }
            }
        }
    }

    // 跳转到web
    fun openWebUri(uri: Uri, activity: Activity) {
        runCatching {
            val queryParams = uri.parseQueryParams()
            val url = queryParams?.get("url")
            // Without a url query value nothing opens. The empty-string fallback below only
            // satisfies nullability.
            if (!TextUtils.isEmpty(url)) {
                WebViewActivity.start(activity, url ?: "")
            }
        }
    }

    // 跳转到网页
    fun openWebUrl(webUrl: String?, activity: Activity) {
        // This method has no runCatching, unlike its siblings, and a null URL is passed on as an
        // empty string.
        WebViewActivity.start(activity, webUrl ?: "")
    }

    // 跳转到会员页
    fun openPremium(activity: Activity) {
        runCatching {
            // The counter update has its own runCatching, so a failure there does not stop the
            // navigation below from running.
            runCatching {
                // Missing or unreadable stored JSON yields null, which restarts the count at 1.
                var refreshBean = runCatching {
                    GsonHolder.gson.fromJson(
                        UserDataStore.instance.premiumTodayShowed,
                        PremiumRefreshBean::class.java
                    )
                }.getOrNull()
                
                if (refreshBean == null) {
                    refreshBean = PremiumRefreshBean(
                        refreshTimeStamp = TimeFormats.todayKey(),
                        refreshCount = 1
                    )
                } else {
                    val nowTimeStamp = TimeFormats.todayKey()
                    // A null stored day counts as 0. If the stored day key is smaller than
                    // today's, the count resets to 1; otherwise it goes up by one. For example,
                    // {day D, count 2} becomes {D, 3} when today is D and {D+1, 1} when today is
                    // D+1.
                    if ((refreshBean.refreshTimeStamp ?: 0) < nowTimeStamp) {
                        refreshBean = PremiumRefreshBean(
                            refreshTimeStamp = nowTimeStamp,
                            refreshCount = 1
                        )
                    } else {
                        refreshBean = PremiumRefreshBean(
                            refreshTimeStamp = refreshBean.refreshTimeStamp,
                            refreshCount = (refreshBean.refreshCount ?: 0) + 1
                        )
                    }
                }
                // The updated record is written back as JSON every time this method runs.
                UserDataStore.instance.savePremiumTodayShowed(
                    GsonHolder.gson.toJson(refreshBean)
                )
            }
            
            NavigationHelper.navigateToPremium(activity, "full_push")
        }
    }

    // app启动上报
    fun trackAppLaunch(uri: Uri, targetUrl: String) {
        runCatching {
            // scheme_id falls back to an empty string when it is absent or parsing fails.
            val schemeId = runCatching {
                uri.parseQueryParams()?.get("scheme_id") ?: ""
            }.getOrDefault("")
            
            // launch_type is fixed to "1". landing_page is the full link string that resolveRoute
            // received.
            val params = arrayMapOf(
                "launch_type" to "1",
                "landing_page" to targetUrl,
                "scheme_id" to schemeId,
            )
            EventTracker.trackEventWithParams("app_launch", params)
        }
    }

    // 判断是否为支持的链接
    fun isDeepLink(url: String?): Boolean {
        // Null and blank input are rejected before any URI parsing.
        if (url == null || url.isBlank()) {
            return false
        }
        val uri = url.toUri()
        // The scheme must equal "beloved" exactly. The hosts listed below match the beloved hosts
        // that resolveRoute handles, while http and https links return false here.
        if ("beloved" != uri.scheme) {
            return false
        }
        return when (uri.host) {
            "open.quiz" -> true
            "open.game" -> true
            "open.conversation" -> true
            "open.exercise" -> true
            "open.challenge" -> true
            "open.chat" -> true
            "open.bind" -> true
            "open.today" -> true
            "open.web" -> true
            "open.premium" -> true
            "open.tabbar" -> true
            "open.single.bind" -> true
            else -> false
        }
    }

    // 解析query参数，失败返回null
    fun android.net.Uri.parseQueryParams(): Map<String, String>? {
        // The result is null only if reading the query throws, as queryParameterNames does for
        // opaque URIs such as "mailto:x". A link with no query gives an empty map.
        return runCatching {
            val resultMap = mutableMapOf<String, String>()
            queryParameterNames.forEach { key ->
                getQueryParameter(key)?.takeIf { it.isNotEmpty() }?.let {
                    resultMap[key] = it
                }
            }
            resultMap
        }.getOrNull()
    }

    // 通过uri获取跳转页面
    fun resolveRoute(url: String?, fromChatCard: Boolean? = false, fromNotification: Boolean? = false): ((Activity) -> Unit)? {
        if (url == null || url.isBlank()) {
            return null
        }
        val uri = url.toUri()
        
        // The launch is tracked only when both flags are exactly false. Passing null for either
        // flag skips tracking, because null == false is false.
        if (fromNotification == false) {
            if (fromChatCard == false) {
                trackAppLaunch(uri, url)
            }
        }

        // Null flags are treated as false for routing. An unknown host or scheme returns null, and
        // an http or https link is routed with its raw string.
        return when (uri.scheme) {
            "beloved" -> when (uri.host) {
                "open.quiz" -> quizRoute(uri, fromChatCard ?: false)
                "open.game" -> gameRoute(uri, fromChatCard ?: false)
                "open.conversation" -> conversationRoute(uri, fromChatCard ?: false)
                "open.exercise" -> exerciseRoute(uri, fromChatCard ?: false)
                "open.challenge" -> challengeRoute(uri, fromChatCard ?: false)
                "open.chat" -> chatRoute()
                "open.bind" -> bindRoute(uri)
                "open.single.bind" -> bindRoute(uri)
                "open.today" -> todayRoute(uri)
                "open.web" -> webRoute(uri)
                "open.premium" -> premiumRoute()
                "open.tabbar" -> tabbarRoute(uri)
                else -> null
            }
            "http", "https" -> urlRoute(url)
            else -> null
        }
    }

    // quiz跳转
    fun quizRoute(uri: Uri, fromChatCard: Boolean): (Activity) -> Unit {
        // The screen is tracked when the route is built, not when the lambda runs, and chat card
        // links skip it.
        if (!fromChatCard) {
            trackScreen("QuizActivity")
        }
        // The lambda captures the uri, so query parsing is deferred until it is invoked.
        return { activity ->
            openQuiz(uri, fromChatCard, activity)
        }
    }

    // 游戏跳转
    fun gameRoute(uri: Uri, fromChatCard: Boolean): (Activity) -> Unit {
        if (!fromChatCard) {
            trackScreen("GameActivity")
        }
        return { activity ->
            openGame(uri, fromChatCard, activity)
        }
    }

    // 练习跳转
    fun exerciseRoute(uri: Uri, fromChatCard: Boolean): (Activity) -> Unit {
        if (!fromChatCard) {
            trackScreen("ExerciseActivity")
        }
        return { activity ->
            openExercise(uri, fromChatCard, activity)
        }
    }

    // 问答跳转
    fun conversationRoute(uri: Uri, fromChatCard: Boolean): (Activity) -> Unit {
        // Conversation, exercise, game and challenge routes follow the same pattern: tracking is
        // skipped for chat card links.
        if (!fromChatCard) {
            trackScreen("ConversationActivity")
        }
        return { activity ->
            openConversation(uri, fromChatCard, activity)
        }
    }

    // 挑战跳转
    fun challengeRoute(uri: Uri, fromChatCard: Boolean): (Activity) -> Unit {
        if (!fromChatCard) {
            trackScreen("ChallengeActivity")
        }
        return { activity ->
            openChallenge(uri, fromChatCard, activity)
        }
    }

    // 对话跳转
    fun chatRoute(): (Activity) -> Unit {
        // Chat, bind, today, web, url and premium routes track the screen whatever the link's
        // source.
        trackScreen("ChatActivity")
        return { activity ->
            openChat(activity)
        }
    }

    // 绑定跳转
    fun bindRoute(uri: Uri): (Activity) -> Unit {
        // The uri parameter is not read. Both bind hosts end in the same openBind call.
        trackScreen("BindActivity")
        return { activity ->
            openBind(activity)
        }
    }

    // 今日跳转
    fun todayRoute(uri: Uri): (Activity) -> Unit {
        trackScreen("TodayFragment")
        return { activity ->
            runCatching {
                val queryParams = uri.parseQueryParams()
                val action = queryParams?.get("action")
                // A missing action is posted as an empty string, and the activity argument is not
                // used.
                EventBus.getDefault().post(ActionEvent(action ?: ""))
            }
        }
    }

    // webview跳转
    fun webRoute(uri: Uri): (Activity) -> Unit {
        trackScreen("WebViewActivity")
        return { activity ->
            openWebUri(uri, activity)
        }
    }

    // web跳转
    fun urlRoute(webUrl: String?): (Activity) -> Unit {
        // This route is chosen for http and https links. It receives the whole original string
        // rather than parsed query values.
        trackScreen("WebViewActivity")
        return { activity ->
            openWebUrl(webUrl, activity)
        }
    }

    // 会员跳转
    fun premiumRoute(): (Activity) -> Unit {
        // The returned lambda runs the per-day counter update in openPremium each time it is
        // invoked.
        trackScreen("PremiumWrapperActivity")
        return { activity ->
            openPremium(activity)
        }
    }

    // 首页tab跳转
    fun tabbarRoute(uri: Uri): (Activity) -> Unit {
        // Unlike the other builders, this one makes no trackScreen call.
        return { activity ->
            openTabbar(uri, activity)
        }
    }
}
