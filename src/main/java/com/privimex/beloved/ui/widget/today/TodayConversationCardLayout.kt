/*
 * Hosts a Compose question card inside a ViewBinding layout and gates the card's tap behind free
 * or VIP access. bindData writes into conversationState, which the composable reads, so each bind
 * recomposes the card. A tap runs handleClick first, which opens the conversation or the premium
 * order screen and logs analytics, and then passes the current data to callBack.
 */
package com.privimex.beloved.ui.widget.today

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.collection.arrayMapOf
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.privimex.beloved.databinding.ItemTodayConversationCardBinding
import com.privimex.beloved.extension.getFragmentActivity
import compose.today.TodayQuestionCardView
import app.feed.section.TodayConversationData
import app.billing.ContentTypeMapper
import app.navigation.NavigationHelper
import app.state.PaymentOrderFactory
import app.preferences.UserPreferencesStore
import app.track.EventTracker

/**
 * 首页每日问题卡片视图
 * 通过 bindData 设置数据，点击时根据免费和 VIP 状态跳转支付页或打开问题页
 */
class TodayConversationCardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = ItemTodayConversationCardBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * Set together with the data by bindData; a later bindData without a source resets it to null,
     * so openChat falls back to the type-derived key.
     */
    private var source: String? = null


    /**
     * Reads and writes go through conversationState, so a read inside the composable subscribes it
     * to later bindData calls.
     */
    private var conversationData: TodayConversationData?
        get() {
            return conversationState.value
        }
        set(value) {
            conversationState.value = value
        }

    val conversationState = mutableStateOf<TodayConversationData?>(null)

    // 回调：点击的数据
    var callBack: ((TodayConversationData?) -> Unit?)? = null


    init {
        // 使用 Compose 显示 TodayQuestionCard，点击回调处理检测购买和页面跳转
        binding.composeView.setContent {
            // Before any bindData the card receives a null conversation.
            TodayQuestionCardView(modifier = Modifier.padding(horizontal = 20.dp), conversation = conversationData?.conversation,
                onCardClick = {
                    handleClick()
                    callBack?.invoke(conversationData)
                })
        }
    }


    /**
     * 设置数据并绑定到 ComposeView
     * @param conversationData 每日问题数据
     * @param source 来源类型，用于埋点坑位标识，如果为 null 则使用 ContentTypeMapper.todayKey(conversationData?.getType())
     */
    fun bindData(conversationData: TodayConversationData, source: String? = null) {
        this.conversationData = conversationData
        this.source = source
    }

    /**
     * 处理卡片点击事件
     * 根据 free 和 VIP 状态判断是否跳转购买页或问题页
     */
    private fun handleClick() {
        // With no data bound nothing is opened or logged, though the compose click handler still
        // passes null to callBack.
        val data = conversationData ?: return
        // Without a FragmentActivity in the context chain, navigation is skipped but the events
        // below are still logged.
        val fragmentActivity = this.getFragmentActivity()
        // A null isFree counts as paid, so such content requires VIP.
        val isFree = data.conversation.isFree ?: false

        if (isFree || UserPreferencesStore.isVip()) {
            // 免费或 VIP，直接打开问题页
            if (fragmentActivity != null) {
                openChat(fragmentActivity, data)
            }
        } else {
            // 非 VIP 且非免费，跳转支付页
            if (fragmentActivity != null) {
                // 构建订单信息
                val paymentOrder = PaymentOrderFactory.buildQuestionOrder(data)
                NavigationHelper.navigatePremiumOrder(fragmentActivity, paymentOrder, 1)
            }
        }

        val contentType = ContentTypeMapper.todayClickKey(data.type)
        // Free items are logged twice, once with a Bundle and once with a string map; paid items
        // only through the map call. For id 42 the Bundle holds the int 42 and the map the string
        // "42"; a null id becomes 0.
        if (isFree) {
            Bundle().apply {
                putString("content_type", "question")
                putInt("content_id", data.conversation.id ?: 0)
            }.let { params ->
                EventTracker.trackEvent(contentType, params)
            }
        }
        EventTracker.trackEventWithParams(
            contentType, arrayMapOf(
                "content_type" to "question",
                "content_id" to (data.conversation.id ?: 0).toString()
            )
        )
    }

    fun openChat(fragmentActivity: FragmentActivity, data: TodayConversationData) {
        // An explicit source wins here, but it has no effect on the event name built from
        // todayClickKey.
        val from = source ?: ContentTypeMapper.todayKey(data.type)
        NavigationHelper.openConversation(fragmentActivity, data.conversation.id ?: 0, from)
    }

}
