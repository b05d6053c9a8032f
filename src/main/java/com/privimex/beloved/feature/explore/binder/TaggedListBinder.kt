/*
 * Binds explore content items into rows of a RecyclerView list: the binder inflates the row layout
 * and hands each item to a ViewHolder. The holder stores the item in `tagged`, picks an image
 * transform and a background colour from `realContentType`, then picks one of four row layouts
 * from the item's `state`. Clicks read the same stored item. They record a tracking event, then
 * either open the content or start the premium order flow. The click listener does nothing until
 * `bind` has run at least once.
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
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.core.recycler.adapter.BaseBinder
import app.billing.ContentTypeMapper
import com.google.android.material.imageview.ShapeableImageView
import com.privimex.beloved.R
import com.privimex.beloved.bean.PaymentOrderExt
import com.privimex.beloved.bean.response.ExploreContent
import com.privimex.beloved.bean.response.Tag
import com.privimex.beloved.databinding.ItemExploreTagListBinding
import com.privimex.beloved.extension.getFragmentActivity
import app.extensions.ResourceUtils
import app.extensions.truncateWords
import app.extensions.loadImageWithListener
import app.imageloader.DefaultImageTransform
import app.imageloader.ImageTransform
import app.navigation.NavigationHelper
import app.preferences.UserPreferencesStore
import app.state.GlobalState
import app.track.EventTracker
import app.imageloader.RoundedImageTransform
import app.util.ViewUtils

/**
 * The constructor values are passed unchanged to every holder. Whether `tag` is null decides which
 * click event name is tracked.
 */
class TaggedListBinder(
    private val source: String,
    private val listType: Int,
    private val tag: Tag?
) : BaseBinder<ExploreContent, TaggedListBinder.ViewHolder>() {
    /**
     * The holder is filled before the divider is set. The divider shows unless `isHideLine` is
     * exactly true, so a null value shows it.
     */
    override fun bind(holder: ViewHolder, item: ExploreContent) {
        holder.bind(item)
        holder.setLineHidden(item.isHideLine == true)
    }

    override fun createViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        // The row is not attached to the parent here, because the RecyclerView adds it itself.
        val binding = ItemExploreTagListBinding.inflate(inflater, parent, false)
        return ViewHolder(listType, source, binding, tag)
    }

    class ViewHolder(
        private val listType: Int,
        private val source: String,
        val binding: ItemExploreTagListBinding,
        private val tag: Tag?
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set on every `bind` and read later by the click listener and the state helpers, so a
         * recycled holder always acts on its current item.
         */
        lateinit var tagged: ExploreContent
        private val icon: ShapeableImageView = binding.image
        private val title: TextView = binding.title
        private val label: ShapeableImageView = binding.cover
        private val lockIcon: ImageView = binding.icon
        private val typeText: TextView = binding.subtitle
        private val statusText: TextView = binding.count
        private val premiumView: View = binding.highlight

        init {
            itemView.setOnClickListener {
                // This guard prevents an uninitialized-property exception if a click arrives
                // before the first bind.
                if (::tagged.isInitialized) {
                    trackClick(tagged)
                    // Statuses 2, 3 and 4 always open directly; otherwise locked content opens the premium popup
                    when (tagged.state) {
                        2, 3, 4 -> {
                            openContent(tagged)
                        }

                        else -> {
                            // Null `isFree` or `isVip` counts as false, so an item with both null
                            // goes to the premium popup.
                            if (tagged.isFree == true || tagged.isVip == true) {
                                openContent(tagged)
                            } else {
                                openPopupContent(tagged)
                            }
                        }
                    }
                }
            }
        }

        private fun openContent(item: ExploreContent?) {
            // When the view has no fragment activity, or the item is null, the click does nothing;
            // `return@let` leaves only the lambda.
            itemView.getFragmentActivity()?.let {
                NavigationHelper.openExploreContent(it, item ?: return@let, "explore")
            }
        }

        /**
         * The order is tagged with source "popup_explore". The content id falls back to 0 when the
         * item or its id is null.
         */
        private fun openPopupContent(item: ExploreContent?) {
            itemView.getFragmentActivity()?.let {
                val contentType = item?.realContentType
                val contentIdType = ContentTypeMapper.toContentTypeName(item?.realContentType)

                val orderExt = PaymentOrderExt().apply {
                    this.source = "popup_explore"
                    this.type = contentIdType
                    this.contentId = item?.id ?: 0
                }
                NavigationHelper.navigatePremiumOrder(it, orderExt, contentType)
            }
        }

        /**
         * Rows are recycled. Every state branch below therefore sets the visibility of the label,
         * lock icon, status text and badge, so nothing carries over from the previous item.
         */
        fun bind(item: ExploreContent) {
            tagged = item
            val contentType = tagged.realContentType

            // Only content type 4 gets the rounded transform; every other value, including null,
            // uses the default one.
            val imageTransform: ImageTransform = when (contentType) {
                4 -> RoundedImageTransform()
                else -> DefaultImageTransform()
            }


            typeText.text = ContentTypeMapper.toDisplayName(contentType)

            icon.loadImageWithListener(url = tagged.image, transform = imageTransform)


            when (contentType) {
                // Content type 5 gets the square background colour, and all other types get the
                // normal one.
                5 -> icon.setBackgroundColor(ResourceUtils.getColor(R.color.tagged_square_bg))
                else -> icon.setBackgroundColor(ResourceUtils.getColor(R.color.tagged_normal_bg))
            }

            when (tagged.state) {
                2 -> bindBlockedState(itemView.context)
                3 -> bindLoginPrompt(itemView.context)
                4 -> bindUnavailableState()
                else -> bindPremiumState()
            }

        }

        private fun bindPremiumState() {
            ViewUtils.setAllVisibility(View.GONE, statusText)
            val contentType = tagged.realContentType

            label.isVisible = false
            // VIP users never see the badge. For other users it shows unless the item is free; for
            // example, `isFree` null makes it visible.
            if (UserPreferencesStore.isVip()) {
                binding.badge.visibility = View.GONE
            } else {
                binding.badge.visibility = if (tagged.isFree == true) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

            // The lock icon depends only on the item's own flags, not on the user's VIP status, so
            // a VIP user can still see a lock on a locked item.
            if (tagged.isFree == true || tagged.isVip == true) {
                ViewUtils.setAllVisibility(View.GONE, lockIcon)
                title.maxLines = 3
                title.text = tagged.title
            } else {
                ViewUtils.setAllVisibility(View.VISIBLE, lockIcon)

                // Locked items of content type 4 or 5 show the full title in three lines. Other
                // locked items get the title from truncateWords(3) instead.
                if (contentType == 4 || contentType == 5) {
                    title.maxLines = 3
                    title.text = tagged.title
                } else {
                    title.text = tagged.title.truncateWords(3)
                }
            }

        }

        /**
         * Used for state 4. It shows the full title in three lines with every overlay hidden.
         */
        private fun bindUnavailableState() {
            title.text = tagged.title
            title.maxLines = 3

            ViewUtils.setAllVisibility(View.GONE, label, lockIcon, statusText)
            label.isVisible = false
            binding.badge.visibility = View.GONE

        }

        /**
         * Used for state 2. It shows the title in two lines plus a status overlay with its own
         * text and background.
         */
        private fun bindBlockedState(context: Context) {
            title.text = tagged.title
            title.maxLines = 2

            ViewUtils.setAllVisibility(View.GONE, label, lockIcon)
            ViewUtils.setAllVisibility(View.VISIBLE, statusText)
            // This assignment repeats the one above and has no further effect.
            title.maxLines = 2

            statusText.text = context.getString(R.string.premium_leave_because)
            statusText.background =
                ContextCompat.getDrawable(context, R.drawable.overlay_leave_because)

            label.isVisible = false
            binding.badge.visibility = View.GONE
        }

        /**
         * Used for state 3. The status overlay appears only for users who are not subscribed.
         */
        private fun bindLoginPrompt(context: Context) {
            title.text = tagged.title
            title.maxLines = 2

            ViewUtils.setAllVisibility(View.GONE, label, lockIcon)

            if (GlobalState.isSubscribed()) {
                ViewUtils.setAllVisibility(View.GONE, statusText)
            } else {
                ViewUtils.setAllVisibility(View.VISIBLE, statusText)
                // The partner display name fills the placeholder in the format string.
                statusText.text = String.format(
                    context.getString(R.string.explore_blocked_login_prompt_with_partner_name),
                    UserPreferencesStore.getPartnerDisplayName()
                )

                statusText.background =
                    ContextCompat.getDrawable(context, R.drawable.overlay_publish_topic)

            }

            label.isVisible = false
            binding.badge.visibility = View.GONE

        }

        private fun trackClick(item: ExploreContent?) {
            // Any exception from mapping or tracking is swallowed, so the click handler still goes
            // on to open the content or the popup.
            runCatching {
                val contentType = ContentTypeMapper.toContentTypeName(item?.realContentType)
                val tracks = arrayMapOf(
                    "click_detail" to "content",
                    "content_type" to contentType,
                    "content_id" to (item?.id ?: 0).toString(),
                )

                EventTracker.trackEventWithParams(
                    event = if (tag == null) "exp_click_explore" else "exp_click_explore_tag",
                    params = tracks
                )
            }
        }

        /**
         * Called from the binder right after `bind` for each item.
         */
        fun setLineHidden(isLineHidden: Boolean) {
            binding.divider.visibility = if (isLineHidden) View.GONE else View.VISIBLE
        }
    }
}
