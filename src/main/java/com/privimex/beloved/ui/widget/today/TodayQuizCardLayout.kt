/*
 * Embeds a Compose quiz card in an inflated ConstraintLayout and holds the bound quiz as Compose
 * state, so bind redraws the card. Each tap first opens the quiz or a payment order and logs
 * tracking events. It then passes the current data, null if never bound, to callBack.
 */
package com.privimex.beloved.ui.widget.today

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.collection.arrayMapOf
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.billing.ContentTypeMapper
import com.privimex.beloved.databinding.ItemTodayQuizCardBinding
import com.privimex.beloved.extension.getFragmentActivity
import compose.today.TodayQuizCardView
import app.feed.section.TodayQuizData
import app.navigation.NavigationHelper
import app.preferences.UserPreferencesStore
import app.state.PaymentOrderFactory
import app.track.EventTracker

/**
 * Today Tab 测试卡片 —— Compose 视图嵌入传统 ConstraintLayout。
 *
 * - 渲染：交给 [TodayQuizCardView]；
 * - 点击后走埋点 + 跳转 + `callBack` 回传链路。
 */
class TodayQuizCardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Must precede the init block because setContent needs composeView; the inflated views attach
     * directly to this layout.
     */
    private val binding = ItemTodayQuizCardBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    /** 外部点击回调 */
    var callBack: ((TodayQuizData?) -> Unit)? = null

    /** 当前绑定的数据，点击时携带给上层回调并用于埋点上下文 */
    private var quizData: TodayQuizData? by mutableStateOf(null)

    /** 来源标记，优先级高于 ContentTypeMapper.todayKey */
    private var source: String? = null

    init {
        binding.composeView.setContent {
            // Reads quizData as state, so each bind recomposes. A tap before any bind shows a null
            // quiz, and the handler below returns early while callBack still receives null.
            TodayQuizCardView(
                modifier = Modifier.padding(horizontal = 20.dp),
                quiz = quizData?.quiz,
                onClick = {
                    handleCardClick()
                    callBack?.invoke(quizData)
                },
            )
        }
    }

    /** 绑定测试数据。 */
    fun bind(quizData: TodayQuizData, source: String? = null) {
        this.quizData = quizData
        this.source = source
    }

    private fun handleCardClick() {
        val data = quizData ?: return
        val activity = getFragmentActivity()
        // Only isFree == true counts as free; for null or false the user must be VIP to open
        // directly. Otherwise a quiz order is built for the premium page. With no FragmentActivity
        // nothing navigates, but events are still tracked.
        if (data.quiz.isFree == true || UserPreferencesStore.isVip()) {
            activity?.let { openDetail(it, data) }
        } else activity?.let {
            val order = PaymentOrderFactory.buildQuizOrder(data)
            NavigationHelper.navigatePremiumOrder(it, order, 4)
        }
        // Free quizzes send this key twice, once as a Bundle and once as a string map; paid
        // quizzes send only the map. A null id becomes 0.
        val resolvedSource = ContentTypeMapper.todayClickKey(data.type)
        if (data.quiz.isFree == true) {
            EventTracker.trackEvent(
                resolvedSource,
                Bundle().apply {
                    putString("content_type", "quiz")
                    putInt("content_id", data.quiz.id ?: 0)
                },
            )
        }
        EventTracker.trackEventWithParams(
            resolvedSource,
            arrayMapOf(
                "content_type" to "quiz",
                "content_id" to (data.quiz.id ?: 0).toString(),
            ),
        )
    }

    private fun openDetail(activity: FragmentActivity, data: TodayQuizData) {
        // Resolved on each click from the latest bind; a null quiz id is passed to openQuiz as 0.
        val source = source ?: ContentTypeMapper.todayKey(data.type)
        NavigationHelper.openQuiz(activity, data.quiz.id ?: 0, source)
    }
}
