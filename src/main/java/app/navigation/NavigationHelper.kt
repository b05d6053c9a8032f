/*
 * Routes the app between screens. Each public method takes the current Activity and starts one
 * target activity. It picks that activity from its arguments, the subscription state or data from
 * the server. Most calls start their screen at once. The premium and bind-guide paths first fetch
 * the product list or the questionnaire, so their screen starts later, from a callback or after a
 * suspend. The object keeps no state of its own and fills missing optional values with "none", 0
 * or -1.
 */
package app.navigation

import android.app.Activity
import app.api.ChallengeRepository
import app.api.PaymentService
import app.billing.PaymentPriceFactory
import app.coroutines.await.awaitResult
import app.preferences.UserDataStore
import app.state.GlobalState
import com.privimex.beloved.bean.PaymentOrderExt
import com.privimex.beloved.bean.response.ExploreContent
import com.privimex.beloved.bean.response.PaymentProductListResponse
import com.privimex.beloved.bean.response.hasDiscount
import com.privimex.beloved.bean.response.hasTriedOrDefault
import com.privimex.beloved.bean.response.isHomologous
import com.privimex.beloved.feature.about.AboutYouActivity
import com.privimex.beloved.feature.ai.AIChatActivity
import com.privimex.beloved.feature.challenge.ChallengeActivity
import com.privimex.beloved.feature.chat.ChatActivity
import com.privimex.beloved.feature.chat.ChatUnboundActivity
import com.privimex.beloved.feature.conversation.ConversationActivity
import com.privimex.beloved.feature.exercise.ExerciseActivity
import com.privimex.beloved.feature.game.GameActivity
import com.privimex.beloved.feature.home.HomeActivity
import com.privimex.beloved.feature.login.AvatarSetActivity
import com.privimex.beloved.feature.login.BindActivityOld
import com.privimex.beloved.feature.login.ConnectYourPartnerActivity
import com.privimex.beloved.feature.login.NotificationPostActivity
import com.privimex.beloved.feature.moments.MomentsListActivity
import com.privimex.beloved.feature.premium.PremiumWrapperActivity
import com.privimex.beloved.feature.profile.bean.SpecialDayItem
import com.privimex.beloved.feature.quiz.QuizActivity
import com.privimex.beloved.feature.special.SpecialDayEditActivity
import com.privimex.beloved.feature.web.WebViewActivity
import kotlinx.coroutines.withTimeout

object NavigationHelper {
    /**
     * Unwraps the Result from PaymentService and passes tabIndex through unchanged. A failed
     * request reaches onResult as null, and callers treat null as the failure case.
     */
    fun fetchPremiumProducts(tabIndex: Int? = null, onResult: (PaymentProductListResponse?) -> Unit) {
        PaymentService.requestProductList(1, tabIndex) { result ->
            onResult(result.getOrNull())
        }
    }

    /**
     * 打开首页（不清除任务栈）
     *
     * @param activity 当前Activity
     * @param source 来源标识
     */
    fun openHome(activity: Activity, source: String? = null) {
        HomeActivity.start(activity, source)
    }

    /**
     * 打开动态列表页面
     *
     * @param activity 当前Activity
     */
    fun openMomentsList(activity: Activity) {
        MomentsListActivity.start(activity)
    }

    /**
     * 跳转到头像设置页面
     *
     * @param activity 当前Activity
     */
    fun goToAvatarSet(activity: Activity) {
        openAvatarSet(activity)
    }

    /**
     * 打开通知发布页面
     *
     * @param activity 当前Activity
     */
    fun openNotificationPost(activity: Activity) {
        NotificationPostActivity.start(activity)
    }

    /**
     * 导航到Premium页面
     *
     * 根据highlightDays自动选择使用默认Premium页面还是同源Premium页面
     *
     * @param activity 当前Activity
     * @param source 来源标识
     * @param contentId 内容ID
     * @param trialDays 试用天数
     */
    fun navigateToPremium(activity: Activity, source: String?, contentId: Int? = -1, trialDays: Int? = null) {
        // Without trialDays there is nothing to check against the highlight days, so the default
        // premium page opens directly.
        if (trialDays == null) {
            openPremiumWrapper(activity, source, contentId)
            return
        }
        // A trialDays value found in the highlight days needs the product list for that tab first.
        // The page then opens from the callback, after this method has already returned.
        if (PaymentPriceFactory.getHighlightDays().contains(trialDays)) {
            fetchPremiumProducts(trialDays) { result ->
                openHomologousPremium(activity, source, contentId, trialDays, result)
            }
            return
        }
        // Any other trialDays value goes in as the payment type, which openPremiumWrapper forwards
        // as the scene. contentId goes in as the productId argument.
        openPremiumWrapper(activity, source, contentId, trialDays)
    }

    /**
     * When isHomologous returns false, no activity is started.
     */
    private fun openHomologousPremium(activity: Activity, source: String?, contentId: Int?, trialDays: Int?, result: PaymentProductListResponse?) {
        if (isHomologous(result)) {
            openPremiumWrapper(activity, source, contentId, trialDays)
        }
    }

    /**
     * 根据支付类型和选中的支付方式，决定跳转到哪个页面
     *
     * @param activity FragmentActivity上下文
     * @param paymentExt 支付扩展数据
     * @param selectedPaymentType 支付类型，为 2 时先查询商品列表
     */
    fun navigatePremiumOrder(
        activity: androidx.fragment.app.FragmentActivity,
        paymentExt: PaymentOrderExt?,
        selectedPaymentType: Int?
    ) {
        // Every type other than 2, null included, opens the premium page straight away with the
        // caller's payment data.
        if (selectedPaymentType != 2) {
            PremiumWrapperActivity.start(activity, paymentExt, selectedPaymentType)
            return
        }

        // 类型 2 需先根据商品列表决定跳转页面
        fetchPremiumProducts { result ->
            handlePremiumProducts(activity, paymentExt, selectedPaymentType, result)
        }
    }

    /**
     * Example: a non-null list where hasTriedOrDefault is false and hasDiscount is true, with a
     * null paymentExt, starts GameActivity with contentId 0, source "none" and hasDiscount true. A
     * null list, or a true hasTriedOrDefault, falls back to the premium page.
     */
    private fun handlePremiumProducts(activity: androidx.fragment.app.FragmentActivity, paymentExt: PaymentOrderExt?, selectedPaymentType: Int?, result: PaymentProductListResponse?) {
        if (result == null) {
            // 网络异常或请求失败，跳转原页面
            PremiumWrapperActivity.start(activity, paymentExt, selectedPaymentType)
            return
        }

        // This is read before the tried check but is used only on the Game path.
        val hadDiscount = hasDiscount(result)
        val hasTried = hasTriedOrDefault(result)

        if (hasTried) {
            // 用户已使用过折扣或没有折扣活动，跳转原页面
            PremiumWrapperActivity.start(activity, paymentExt, selectedPaymentType)
            return
        }

        // 未使用过，跳转 Game 页面
        val contentId = paymentExt?.contentId ?: 0
        val source = paymentExt?.source ?: "none"
        GameActivity.start(activity, contentId, source, hasDiscount = hadDiscount)
    }

    // region 其他导航

    fun openQuiz(activity: Activity, defaultQuestionIndex: Int, source: String? = "none", openReport: Boolean = false) {
        // openReport reaches QuizActivity as autoStart. openByContentType passes the content id in
        // as defaultQuestionIndex.
        QuizActivity.start(activity, defaultQuestionIndex, source, autoStart = openReport)
    }

    fun openSpecialDayEdit(activity: Activity, specialDayItem: SpecialDayItem) {
        SpecialDayEditActivity.start(activity, specialDayItem)
    }

    /**
     * 打开WebView
     *
     * @param activity 当前Activity
     * @param link WebView加载的链接
     */
    fun openWebView(activity: Activity, link: String?) {
        // A null link is replaced by an empty string, so WebViewActivity always gets a non-null
        // value.
        WebViewActivity.start(activity, link ?: "")
    }

    /**
     * 打开Premium包装页面
     *
     * @param activity 当前Activity
     * @param source 来源标识
     * @param productId 商品ID (-1表示默认)
     * @param paymentType 支付类型
     */
    fun openPremiumWrapper(activity: Activity, source: String?, productId: Int? = -1, paymentType: Int? = null) {
        // A fresh PaymentOrderExt carries only the source. productId and paymentType go to
        // PremiumWrapperActivity as separate arguments, with paymentType as the scene.
        val paymentExt = PaymentOrderExt().apply { this.source = source }
        PremiumWrapperActivity.start(activity, paymentExt, productId, scene = paymentType)
    }

    /**
     * The timed premium prompt: opens the premium page with [type] as its source, in the premium
     * scene [source].
     */
    fun trackTiming(activity: Activity, type: String, source: Int) {
        val paymentExt = PaymentOrderExt().apply { this.source = type }
        PremiumWrapperActivity.start(activity, paymentExt, scene = source)
    }

    /**
     * 开始一个新任务，并清空任务栈
     */
    fun openHomeNewTask(activity: Activity) {
        HomeActivity.startClearTop(activity)
    }

    fun openAIChat(activity: Activity) {
        AIChatActivity.start(activity)
    }

    fun openAboutYou(activity: Activity) {
        AboutYouActivity.start(activity)
    }

    fun openAvatarSet(activity: Activity) {
        AvatarSetActivity.start(activity)
    }

    /**
     * A null fromFlag calls the one-argument start instead of passing a flag.
     */
    fun openBind(activity: Activity, fromFlag: Int? = null) {
        if (fromFlag == null)
            BindActivityOld.start(activity)
        else
            BindActivityOld.start(activity, fromFlag)
    }

    fun openBindOld(activity: Activity){
        BindActivityOld.start(activity,4)
    }

    fun openBindWith(activity: Activity, from: Int) {
        // Same target as openBind, but started through startAndClearTask with the given from
        // value.
        BindActivityOld.startAndClearTask(activity, from)
    }

    fun openChat(activity: Activity) {
        if (GlobalState.isSubscribed()) {
            ChatUnboundActivity.start(activity)
        } else {
            ChatActivity.start(activity)
        }
    }

    fun openConnectPartner(activity: Activity) {
        ConnectYourPartnerActivity.start(activity)
    }

    fun openExploreContent(activity: Activity, tag: ExploreContent, source: String? = "none", openReport: Boolean = false) {
        val type = tag.realContentType
        // For type 3, the challenge's id wins whenever a challenge object exists, even if that id
        // is null (it then becomes 0). Only when there is no challenge does tag.id apply. Example:
        // challenge id 12 with tag.id 7 gives 12, and no challenge gives 7. Other types always use
        // tag.id or 0.
        val id = if (type == 3) {
            if (tag.challenge != null) tag.challenge?.id ?: 0 else tag.id ?: 0
        } else tag.id ?: 0
        openByContentType(activity, type, id, source, openReport)
    }

    fun openByContentType(activity: Activity, contentType: Int?, id: Int?, source: String? = "none", openReport: Boolean = false) {
        // Types 1, 2, 4 and 5 forward source and openReport. Type 3 opens the challenge at the id
        // and drops both. Any other value, null included, starts nothing. A null id becomes 0 in
        // every branch.
        when (contentType) {
            1 -> openConversation(activity, id ?: 0, source, openReport)
            2 -> openGame(activity, id ?: 0, source, openReport)
            4 -> openQuiz(activity, id ?: 0, source, openReport)
            3 -> ChallengeActivity.openAtIndex(activity, id ?: 0)
            5 -> openExercise(activity, id ?: 0, source, openReport)
        }
    }

    fun openConversation(activity: Activity, contentID: Int, source: String? = "none", openReport: Boolean = false) {
        ConversationActivity.start(activity, contentID, source, openReport)
    }

    /**
     * Must be called from a coroutine. It ends by starting HomeActivity or AboutYouActivity.
     */
    suspend fun executeBindGuideLogic(activity: Activity, source: String? = null) {
        // A questionnaire already recorded locally skips the network check entirely.
        if (UserDataStore.isQuestionnaireUploaded) {
            HomeActivity.start(activity, source)
            return
        }

        // 最多等待 3 秒查询问卷，超时或失败按未填写处理
        val shouldGo = try {
            // withTimeout throws TimeoutCancellationException after 3000 ms, and the catch below
            // turns it into false. A failed request, a null result or hasData returning false all
            // end the same way.
            withTimeout(3000L) {
                ChallengeRepository.getQuestionnaire()
                    .awaitResult().getOrNull()?.hasData() == true
            }
        } catch (e: Exception) {
            false
        }

        if (shouldGo) {
            openHome(activity, source)
        } else {
            openAboutYou(activity)
        }
    }

    fun openExercise(activity: Activity, contentID: Int, source: String? = "none", openReport: Boolean = false) {
        // openReport is forwarded as the isCorrectAnswer argument.
        ExerciseActivity.start(activity, contentID, source, isCorrectAnswer = openReport)
    }

    /**
     * A null source is replaced by "none" here, while the other content openers pass source on as
     * given.
     */
    fun openGame(activity: Activity, contentID: Int, source: String? = "none", openReport: Boolean = false) {
        // openReport is forwarded as dataBool, which opens the discuss tab.
        GameActivity.start(activity, contentID, source ?: "none", dataBool = openReport)
    }

    // endregion
}
