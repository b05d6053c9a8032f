/*
 * Shows favorited content in a RecyclerView and decides what a tap does. The adapter inflates one
 * row per item and hands it to a ViewHolder, which keeps the bound item so its click handler can
 * read it later. A tap is first reported to the event tracker. It is then either forwarded to the
 * adapter's callback for free or VIP items, or turned into a premium order screen tagged with the
 * favorites popup source.
 */
package com.privimex.beloved.feature.favorites.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.billing.ContentTypeMapper
import com.privimex.beloved.R
import com.privimex.beloved.bean.PaymentOrderExt
import com.privimex.beloved.bean.response.ExploreContent
import com.privimex.beloved.core.recycler.adapter.SimpleDiffAdapter
import com.privimex.beloved.databinding.ItemFavoritesBinding
import com.privimex.beloved.extension.getFragmentActivity
import app.extensions.ImageViewExtensions
import app.extensions.ResourceUtils
import app.imageloader.DefaultImageTransform
import app.navigation.NavigationHelper
import app.preferences.UserPreferencesStore
import app.track.EventTracker
import app.imageloader.RoundedImageTransform
import app.util.ViewUtils

@StabilityInferred(parameters = 0)
class FavoritesAdapter(
    private var onItemClick: ((item: ExploreContent) -> Unit)? = null
) : SimpleDiffAdapter<ExploreContent, FavoritesAdapter.ViewHolder>() {

    /**
     * Each holder captures the callback held at creation time, so a later setOnItemClick reaches
     * only holders created after it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            onItemClick,
            ItemFavoritesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Expects items to be set whenever the RecyclerView asks to bind; the position indexes
        // straight into that list.
        holder.bind(items!![position])
    }

    fun setOnItemClick(onItemClick: ((item: ExploreContent) -> Unit)?) {
        this.onItemClick = onItemClick
    }

    @StabilityInferred(parameters = 0)
    class ViewHolder(
        private val clickListener: ((item: ExploreContent) -> Unit)?,
        val viewBinding: ItemFavoritesBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * Last item passed to bind; it stays null until the first bind, and while it is null a tap
         * does nothing.
         */
        private var item: ExploreContent? = null

        init {
            itemView.setOnClickListener { onClick() }
        }

        private fun onClick() {
            item?.let { i ->
                val contentTypeName = ContentTypeMapper.toContentTypeName(i.realContentType)
                val contentId = item?.id ?: 0
                reportFavoriteClick(contentTypeName, contentId)

                // Null flags count as false, so an item with both flags unset or false goes to the
                // payment screen. When the list comes from FavoritesViewModel, isVip holds the
                // user's VIP status, so VIP users reach the callback for every item.
                if (i.isFree == true || i.isVip == true) {
                    invokeClickListener(i)
                } else {
                    showPaymentPopup(item)
                }
            }
        }

        private fun invokeClickListener(item: ExploreContent) {
            clickListener?.invoke(item)
        }

        private fun showPaymentPopup(item : ExploreContent?) {
            // Without a FragmentActivity behind the view no screen opens, though the click has
            // already been tracked.
            itemView.getFragmentActivity()?.let {
                val type = ContentTypeMapper.toContentTypeName(item?.realContentType)
                val contentId = item?.id ?: 0
                NavigationHelper.navigatePremiumOrder(
                    it,
                    PaymentOrderExt().apply {
                        source = "popup_favorite"
                        this.type = type
                        this.contentId = contentId
                    },
                    item?.realContentType)
            }
        }

        fun bind(tagged: ExploreContent) {
            this.item = tagged
            
            // The thumbnail is hidden on every bind, so a recycled row never shows it.
            viewBinding.thumbnail.visibility = View.GONE
            
            // Check if user is VIP - hide premium badge for VIP users
            if (UserPreferencesStore.isVip()) {
                viewBinding.badge.visibility = View.GONE
            } else {
                // For non-VIP users the badge depends on isFree alone, and a null isFree counts as
                // not free.
                viewBinding.badge.visibility = if (tagged.isFree != true) View.VISIBLE else View.GONE
            }
            
            // Show the icon only for content that is neither free nor VIP
            if (tagged.isFree != true && tagged.isVip != true) {
                ViewUtils.setAllVisibility(View.VISIBLE, viewBinding.favoriteIcon)
            } else {
                ViewUtils.setAllVisibility(View.GONE, viewBinding.favoriteIcon)
            }
            
            viewBinding.subtitle.text = tagged.title
            val realContentType = tagged.realContentType
            // Content type 4 gets the rounded transform; every other value, null included, gets
            // the default one.
            val imageTransform = if (realContentType == 4) {
                RoundedImageTransform()
            } else {
                DefaultImageTransform()
            }
            val contentTypeName = ContentTypeMapper.toDisplayName(realContentType)
            // Joins the display name and the tag with a middle dot; a null tagName leaves the name
            // followed by " · " and nothing after.
            viewBinding.count.text = "%s · %s".format(contentTypeName, tagged.tagName ?: "")

            ImageViewExtensions.loadResourceImageWithListener(
                viewBinding.image,
                tagged.image,
                R.drawable.placeholder_album,
                imageTransform
            )

            // Both branches set a colour, so a recycled row never keeps the background of its
            // previous item.
            if (realContentType == 5) {
                viewBinding.image.setBackgroundColor(ResourceUtils.getColor(R.color.card_instrument_background))
            } else {
                viewBinding.image.setBackgroundColor(ResourceUtils.getColor(R.color.card_background))
            }
        }

        fun reportFavoriteClick(contentType: String?, contentId: Int) {
            // Tracking errors are caught and dropped so the tap still goes on to the callback or
            // the payment screen.
            runCatching {
                val params = arrayMapOf(
                    "content_type" to contentType,
                    "content_id" to contentId.toString()
                )
                EventTracker.trackEventWithParams("click_favorite", params)
            }
        }
    }
}
