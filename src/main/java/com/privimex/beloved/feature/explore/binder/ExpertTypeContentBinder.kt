/*
 * Renders one explore content row and decides where a tap on it leads. bindContent stores the item
 * in `tagged`, picks the image transform and background from realContentType, then applies one of
 * four display modes chosen by item.state (3, 20, 21 or anything else). A tap reads `tagged`,
 * records a tracking event, then opens the detail screen or starts a payment order. The click
 * rules mirror the display rules: states 3, 20 and 21 always open detail, and other states open
 * detail only for free or VIP items. Because the click handler and the state methods read
 * `tagged`, bindContent has to run before either of them.
 */
package com.privimex.beloved.feature.explore.binder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.arrayMapOf
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.imageloader.DefaultImageTransform
import app.imageloader.ImageTransform
import app.imageloader.RoundedImageTransform
import com.privimex.beloved.R
import com.privimex.beloved.bean.PaymentOrderExt
import com.privimex.beloved.bean.response.ExploreContent
import com.privimex.beloved.databinding.ItemExploreTagListBinding
import com.privimex.beloved.extension.getFragmentActivity
import app.billing.ContentTypeMapper
import app.extensions.ResourceUtils
import app.extensions.loadImageWithListener
import app.extensions.truncateWords
import app.navigation.NavigationHelper
import app.preferences.UserPreferencesStore
import app.state.GlobalState
import app.track.EventTracker
import app.util.ViewUtils
import com.privimex.beloved.core.recycler.adapter.BaseBinder

class ExpertTypeContentBinder(private val viewType: Int) : BaseBinder<ExploreContent, ExpertTypeContentBinder.ViewHolder>() {

    /**
     * Content is bound before the divider, and a null isHideLine counts as false, so the divider
     * stays visible.
     */
    override fun bind(holder: ViewHolder, item: ExploreContent) {
        holder.bindContent(item)
        val needHideDividerLine = item.isHideLine ?: false
        holder.setHideLine(needHideDividerLine)
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemExploreTagListBinding.inflate(inflater, parent, false)
        return ViewHolder(viewType, binding)
    }

    class ViewHolder(
        private val viewType: Int,
        private val viewBinding: ItemExploreTagListBinding,
        ) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Set only by bindContent. The click listener and the bind*State methods read it, so after
         * recycling they always act on the most recently bound item.
         */
        lateinit var tagged: ExploreContent
        private val iconView: ImageView = viewBinding.image
        private val titleView: TextView = viewBinding.title
        private val labelView: ImageView = viewBinding.cover
        private val lockIconView: ImageView = viewBinding.icon
        private val typeView: TextView = viewBinding.subtitle
        private val statusView: TextView = viewBinding.count
        private val spaceView: View = viewBinding.highlight

        /**
         * The listener is attached once per holder rather than on every bind, and it resolves the
         * item at tap time through `tagged`.
         */
        init {
            itemView.setOnClickListener {
                onContentClick()
            }
        }

        /**
         * If the row's view has no FragmentActivity, nothing happens and the tap is silently
         * dropped.
         */
        private fun openDetail(item: ExploreContent) {
            val activity: FragmentActivity? = itemView.getFragmentActivity()
            activity ?: return
            NavigationHelper.openExploreContent(activity, item, "explore")
        }

        /**
         * A null isFree or isVip counts as not granted. For example, state 0 with isFree null and
         * isVip false goes to the payment popup, while state 20 with the same flags opens detail.
         */
        private fun onContentClick() {
            // 尚未绑定数据时不处理点击
            if (!this::tagged.isInitialized) return
            val item = this.tagged
            trackClick(item)
            when (item.state) {
                3, 20, 21 -> {
                    openDetail(item)
                }
                else -> {
                    if (item.isFree == true || item.isVip == true) {
                        openDetail(item)
                    } else {
                        openPaymentPopup(item)
                    }
                }
            }
        }

        /**
         * runCatching swallows any failure while building or sending the event, so tracking can
         * never stop the navigation that follows. A null item is tracked with an empty tag and id
         * "0".
         */
        private fun trackClick(item: ExploreContent?) {
            runCatching {
                val targetTagName = item?.tagName ?: ""
                val targetType = ContentTypeMapper.toContentTypeName(item?.realContentType)
                val targetId = item?.id ?: 0
                val params = arrayMapOf(
                    "click_detail" to "content",
                    "content_tag" to targetTagName,
                    "content_type" to targetType,
                    "content_id" to targetId.toString(),
                )
                EventTracker.trackEventWithParams(
                    event = "exp_click_explore_type",
                    params = params,
                )
            }
        }

        /**
         * The order carries the mapped type name, but navigation also receives the raw
         * realContentType. A null item yields contentId 0. Nothing is launched when no
         * FragmentActivity is found.
         */
        fun openPaymentPopup(item: ExploreContent?) {
            val activity: FragmentActivity? = itemView.getFragmentActivity()
            activity ?: return

            val realContentType = item?.realContentType

            val typeString = ContentTypeMapper.toContentTypeName(realContentType)
            PaymentOrderExt().apply {
                this.source = sourcePopupExplore
                this.type = typeString
                this.contentId = item?.id ?: 0
            }.also { order ->
                NavigationHelper.navigatePremiumOrder(activity, order, realContentType)
            }

        }

        /**
         * Type 4 images get rounded corners, and type 5 gets the theme background instead of light
         * gray. The state dispatch below uses the same state values as onContentClick, so what the
         * row shows matches where a tap goes.
         */
        fun bindContent(tagged: ExploreContent) {
            this.tagged = tagged
            val defaultTransform: ImageTransform = DefaultImageTransform()
            val realContentType = tagged.realContentType
            val transform: ImageTransform = when (realContentType) {
                4 -> RoundedImageTransform()
                else -> defaultTransform
            }
            this.typeView.text = tagged.tagName ?: ""
            iconView.loadImageWithListener(tagged.image, transform = transform)
            if (realContentType != 5) {
                this.iconView.setBackgroundColor(ResourceUtils.getColor(R.color.gray_extremely_light))
            } else {
                this.iconView.setBackgroundColor(ResourceUtils.getColor(R.color.theme_color))
            }
            when (tagged.state) {
                3 -> bindEndedState()
                20 -> bindLockedState(itemView.context)
                21 -> bindVipState(itemView.context)
                else -> bindNormalState()
            }
        }

        /**
         * GONE removes the divider from layout entirely rather than leaving an empty gap.
         */
        fun setHideLine(needHideDividerLine: Boolean) {
            this.viewBinding.divider.visibility = if (needHideDividerLine) {
                ViewGroup.GONE
            } else {
                ViewGroup.VISIBLE
            }
        }

        /**
         * The badge depends on the user's VIP status from UserPreferencesStore together with the
         * item's isFree flag. The lock icon depends on the item's own isFree and isVip flags. So a
         * VIP user sees no badge, yet can still see a lock on an item not marked free or VIP.
         */
        fun bindNormalState() {
            ViewUtils.setAllVisibility(ViewGroup.GONE, statusView)
            labelView.visibility = ViewGroup.GONE
            if (UserPreferencesStore.isVip()) {
                this.viewBinding.badge.visibility = ViewGroup.GONE
            } else {
                this.viewBinding.badge.visibility = if (tagged.isFree == true) {
                    ViewGroup.GONE
                } else {
                    ViewGroup.VISIBLE
                }
            }

            val realType = this.tagged.realContentType
            val isPublicData = this.tagged.isFree == true || this.tagged.isVip == true
            if (isPublicData) {
                ViewUtils.setAllVisibility(ViewGroup.GONE, lockIconView)
                titleView.maxLines = 3
                titleView.text = tagged.title
            } else {
                ViewUtils.setAllVisibility(ViewGroup.VISIBLE, lockIconView)
                // Locked items of types 4 and 5 still show the full title in three lines. Other
                // locked types get the title shortened by truncateWords(3) instead.
                if (realType == 4 || realType == 5) {
                    titleView.maxLines = 3
                    titleView.text = tagged.title
                } else {
                    titleView.text = tagged.title.truncateWords(3)
                }
            }
        }

        /*
         * 状态为 3 时的展示
         */
        fun bindEndedState() {
            // Ended rows show the full title in up to three lines and hide every indicator: label,
            // lock, status tag and badge.
            titleView.text = this.tagged.title
            titleView.maxLines = 3
            ViewUtils.setAllVisibility(ViewGroup.GONE, labelView, lockIconView, statusView)
            labelView.visibility = View.GONE
            viewBinding.badge.visibility = View.GONE
        }

        /*
         * 状态为 20 时的展示
         */
        fun bindLockedState(context: Context) {
            // Shows the status tag with the single-player text on its green background, limits the
            // title to two lines, and hides the label, lock and badge.
            titleView.text = this.tagged.title
            titleView.maxLines = 2
            ViewUtils.setAllVisibility(ViewGroup.GONE, labelView, lockIconView)
            ViewUtils.setAllVisibility(ViewGroup.VISIBLE, statusView)
            titleView.maxLines = 2
            statusView.text = context.getString(R.string.str_single_player)
            statusView.background = ContextCompat.getDrawable(context, R.drawable.mixin_bg_2be0a9_14)
            labelView.visibility = View.GONE
            viewBinding.badge.visibility = View.GONE
        }

        /*
         * 状态为 21 时的展示
         */
        fun bindVipState(context: Context) {
            // The status tag appears only when GlobalState reports no subscription. Its text fills
            // the format string with the partner display name. This check is separate from
            // UserPreferencesStore.isVip, which bindNormalState uses.
            titleView.text = this.tagged.title
            titleView.maxLines = 2
            ViewUtils.setAllVisibility(ViewGroup.GONE, labelView, lockIconView)
            val isSubscribe = GlobalState.isSubscribed()
            if (isSubscribe) {
                ViewUtils.setAllVisibility(ViewGroup.GONE, statusView)
            } else {
                ViewUtils.setAllVisibility(ViewGroup.VISIBLE, statusView)
                statusView.text = String.format(
                    context.getString(R.string.str_first_issue_tag_vip),
                    UserPreferencesStore.getPartnerDisplayName(),
                )
                statusView.background = ContextCompat.getDrawable(context, R.drawable.mixin_bg_f7d061_14)
            }
            labelView.visibility = View.GONE
            viewBinding.badge.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Source value written into every PaymentOrderExt that this row creates.
         */
        private const val sourcePopupExplore = "popup_explore"
    }
}
