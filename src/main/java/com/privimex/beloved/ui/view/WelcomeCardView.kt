/*
 * Hosts a Compose welcome card inside a view-based layout, bridging the two through a Compose
 * mutable state. bind stores the card's positions and item, and assigning the item recomposes
 * TodayWelcomeCardView. A click inside Compose calls back into openContent, which reports
 * analytics and navigates by content type.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.collection.arrayMapOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.constraintlayout.widget.ConstraintLayout
import app.billing.ContentTypeMapper
import app.navigation.NavigationHelper
import app.track.EventTracker
import app.track.PageTracker
import com.privimex.beloved.databinding.ViewWelcomeContentCardBinding
import com.privimex.beloved.extension.getFragmentActivity
import com.privimex.beloved.feature.today.bean.TodayWelcomeItem
import compose.today.TodayWelcomeCardView

class WelcomeCardView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

  /**
   * Position of this card for the daily page click report; both stay 0 until bind is called.
   */
  private var groupIndex = 0
  private var itemIndex = 0

  // Compose state 用于数据绑定
  private val todayWelcomeItemState: MutableState<TodayWelcomeItem?> = mutableStateOf(null)
  /**
   * Delegates to the state above, so reads inside setContent subscribe to it and writes from bind
   * redraw the card.
   */
  private var todayWelcomeItem by todayWelcomeItemState

  init {
    val binding = ViewWelcomeContentCardBinding.inflate(
      LayoutInflater.from(
        context
      ), this, true
    )
    binding.composeView.setContent {
      TodayWelcomeCardView(
        item = todayWelcomeItem,
        onItemClick = { onCardClick() }
      )
    }
  }


  private fun onCardClick() {
    todayWelcomeItem ?.let {
      openContent(it.contentType)
    }
  }


  /**
   * Does nothing until an item is bound. The contentType argument drives the click event and the
   * navigation, while the daily page report uses the bound item's own content type.
   */
  fun openContent(contentType: Int) {
    todayWelcomeItem?.let { item ->
      //上报点击事件
        EventTracker.trackEventWithParams(
          "today_click_welcome",
          arrayMapOf(
            "content_type" to ContentTypeMapper.toContentTypeName(contentType),
            "content_id" to (item.id ?: 0).toString()
          )
        )

        getFragmentActivity()?.let { fragmentActivity ->
          NavigationHelper.openByContentType(fragmentActivity, contentType, item.id ?: 0, "today_welcome")
        }

      // The daily report carries the real item id only for types the mapper supports; any other
      // type is reported with 9999 whatever the item is.
      val contentId = if (ContentTypeMapper.isSupportedType(item.contentType)) item.id else 9999
      PageTracker.reportDailyPageClick(
        groupIndex,
        itemIndex,
        ContentTypeMapper.toContentTypeName(item.contentType),
        contentId, "click_to_play"
      )
    }
  }

  /**
   * 设置卡片数据
   * @param groupIndex 分组位置
   * @param itemIndex 卡片位置
   * @param todayWelcomeItem 卡片数据
   */
  fun bind(
    groupIndex: Int,
    itemIndex: Int,
    todayWelcomeItem: TodayWelcomeItem
  ) {
    this.groupIndex = groupIndex
    this.itemIndex = itemIndex
    this.todayWelcomeItem = todayWelcomeItem
  }
}
