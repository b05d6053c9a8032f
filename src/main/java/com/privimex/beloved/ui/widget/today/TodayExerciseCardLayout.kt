/*
 * Shows a Compose exercise card in a ViewBinding layout and decides on each tap whether the user
 * may open it. Data lives in exerciseState, so each bindData call recomposes the card with the new
 * exercise. A tap calls handleClick, which either opens the exercise detail or, for paid content
 * without VIP, the premium order screen, logs the click, and then hands the current data to
 * callBack.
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
import com.privimex.beloved.databinding.ItemTodayExerciseCardBinding
import com.privimex.beloved.extension.getFragmentActivity
import compose.today.TodayExerciseCardView
import app.feed.section.TodayExerciseData
import app.billing.ContentTypeMapper
import app.navigation.NavigationHelper
import app.state.PaymentOrderFactory
import app.preferences.UserPreferencesStore
import app.track.EventTracker

/**
 * 首页每日练习卡片视图
 * 通过 bindData 设置数据，点击时根据免费和 VIP 状态跳转支付页或打开练习详情页
 */
class TodayExerciseCardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    val binding =
        ItemTodayExerciseCardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Overwritten on each bindData, including back to null when the argument is omitted;
     * openExercise then derives the origin from data.type.
     */
    private var source: String? = null

    /**
     * Backed by exerciseState, so the composable that reads it recomposes on every assignment.
     */
    private var exerciseData: TodayExerciseData?
        get() {
            return exerciseState.value
        }
        set(value) {
            exerciseState.value = value
        }

    val exerciseState = mutableStateOf<TodayExerciseData?>(null)

    // 回调：点击的数据
    var callBack: ((TodayExerciseData?) -> Unit?)? = null

    init {
        // 使用 Compose 显示 TodayExerciseCardView，点击回调处理检测购买和练习详情页跳转
        binding.composeView.setContent {
            // exercise stays null until bindData runs.
            TodayExerciseCardView(
                modifier = Modifier.padding(horizontal = 20.dp),
                exercise = exerciseData?.exercise,
                onClick = {
                    handleClick()
                    callBack?.invoke(exerciseData)
                }
            )
        }
    }

    /**
     * 设置数据并绑定到 ComposeView
     * @param exerciseData 每日练习数据
     * @param source 来源类型，用于埋点坑位标识，如果为 null 则使用 ContentTypeMapper.todayKey(exerciseData?.getType())
     */
    fun bindData(exerciseData: TodayExerciseData, source: String? = null) {
        this.exerciseData = exerciseData
        this.source = source
    }

    /**
     * 处理卡片点击事件
     * 根据 free 和 VIP 状态判断是否跳转购买页或练习详情页
     */
    private fun handleClick() {
        // An unbound card does nothing here, yet callBack is still invoked with null afterwards.
        val data = exerciseData ?: return
        // If no FragmentActivity is found, no screen opens but the click events are still sent.
        val fragmentActivity = this.getFragmentActivity()
        // A missing isFree is treated as false, so the exercise is gated behind VIP.
        val isFree = data.exercise.isFree ?: false

        if (isFree || UserPreferencesStore.isVip()) {
            // 免费或 VIP，直接跳转练习详情页
            if (fragmentActivity != null) {
                openExercise(fragmentActivity, data)
            }
        } else {
            // 非 VIP 且非免费，跳转支付页
            if (fragmentActivity != null) {
                // 构建订单信息
                val paymentOrder = PaymentOrderFactory.buildExerciseOrder(data)
                NavigationHelper.navigatePremiumOrder(
                    fragmentActivity,
                    paymentOrder,
                    5
                )
            }
        }

        val contentType = ContentTypeMapper.todayClickKey(data.type)
        // Free exercises send the click through both the Bundle event and the map event, while
        // paid ones go only through the map. A null id is sent as 0, as an int in the Bundle and
        // as "0" in the map.
        if (isFree) {
            Bundle().apply {
                putString("content_type", "exercise")
                putInt("content_id", data.exercise.id ?: 0)
            }.let { params ->
                EventTracker.trackEvent(contentType, params)
            }
        }
        EventTracker.trackEventWithParams(
            contentType, arrayMapOf(
                "content_type" to "exercise",
                "content_id" to (data.exercise.id ?: 0).toString()
            )
        )
    }

    fun openExercise(fragmentActivity: FragmentActivity, data: TodayExerciseData) {
        // The explicit source takes precedence; it does not affect the event name built from
        // todayClickKey.
        val from = source ?: ContentTypeMapper.todayKey(data.type)
        NavigationHelper.openExercise(fragmentActivity, data.exercise.id ?: 0, from)
    }

}
