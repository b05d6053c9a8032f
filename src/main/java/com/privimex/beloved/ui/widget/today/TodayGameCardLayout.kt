/*
 * Hosts a Compose game card inside an inflated ConstraintLayout and keeps the bound data as
 * Compose state, so each bind redraws the card. A tap runs the local click handling first, which
 * navigates and records events. It then hands the current data, or null before any bind, to
 * callBack.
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
import com.privimex.beloved.databinding.ItemTodayGameCardBinding
import com.privimex.beloved.extension.getFragmentActivity
import compose.today.TodayGameCardView
import app.feed.section.TodayGameData
import app.navigation.NavigationHelper
import app.preferences.UserPreferencesStore
import app.state.PaymentOrderFactory
import app.track.EventTracker

/**
 * Today Tab 游戏卡片 —— Compose 视图嵌入传统 ConstraintLayout。
 *
 * - 渲染：交给 [TodayGameCardView]；
 * - 交互：通过 [bind] 绑定数据；点击后走埋点 + 跳转 + callBack 通知上层。
 */
class TodayGameCardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before init, so composeView already exists when setContent runs; attachToParent
     * true makes the inflated views children of this layout.
     */
    private val binding = ItemTodayGameCardBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    var callBack: ((TodayGameData?) -> Unit)? = null

    /** 当前绑定的数据，点击时携带给上层回调并用于埋点上下文 */
    private var gameData: TodayGameData? by mutableStateOf(null)

    /** 来源标记，优先级高于 ContentTypeMapper.todayKey */
    private var source: String? = null

    init {
        // The content reads gameData, a snapshot state, so bind triggers recomposition; source is
        // a plain field that is read only on click.
        binding.composeView.setContent {
            TodayGameCardView(
                modifier = Modifier.padding(horizontal = 20.dp),
                game = gameData?.game,
                onClick = {
                    handleCardClick()
                    callBack?.invoke(gameData)
                },
            )
        }
    }

    /**
     * 绑定数据，驱动 Compose 重组的入口。
     */
    fun bind(gameData: TodayGameData, source: String? = null) {
        this.gameData = gameData
        this.source = source
    }

    private fun handleCardClick() {
        val data = gameData ?: return
        val activity = getFragmentActivity()
        // isFree must be exactly true, so null counts as paid unless the user is VIP. Without a
        // FragmentActivity neither branch navigates, yet the tracking below still runs.
        if (data.game.isFree == true || UserPreferencesStore.isVip()) {
            activity?.let { openDetail(it, data) }
        } else activity?.let {
            val order = PaymentOrderFactory.buildGameOrder(data)
            NavigationHelper.navigatePremiumOrder(
                it,
                order,
                2,
            )
        }
        // Free games record the click twice under this key, once as a Bundle and once as a string
        // map; paid games record only the map. A missing id is sent as 0.
        val resolvedSource = ContentTypeMapper.todayClickKey(data.type)
        if (data.game.isFree == true) {
            EventTracker.trackEvent(
                resolvedSource,
                Bundle().apply {
                    putString("content_type", "game")
                    putInt("content_id", data.game.id ?: 0)
                },
            )
        }
        EventTracker.trackEventWithParams(
            resolvedSource,
            arrayMapOf(
                "content_type" to "game",
                "content_id" to (data.game.id ?: 0).toString(),
            ),
        )
    }

    private fun openDetail(activity: FragmentActivity, data: TodayGameData) {
        // The source is read here at click time, so a later bind changes it for the next tap; a
        // missing game id is passed as 0.
        val source = source ?: ContentTypeMapper.todayKey(data.type)
        NavigationHelper.openGame(activity, data.game.id ?: 0, source)
    }
}
