package com.privimex.beloved.feature.explore.binder

import androidx.recyclerview.widget.RecyclerView

import com.privimex.beloved.databinding.ItemExpertElementBinding
import com.privimex.beloved.extension.getFragmentActivity
import com.privimex.beloved.feature.expert.ExpertActivity
import com.privimex.beloved.feature.explore.bean.ExpertItem

import image.loadImageWithPlaceholder
import app.track.EventTracker

class `ExpertInformationBinder$ExpertInformationViewHolder`(
    val binding: ItemExpertElementBinding
) : RecyclerView.ViewHolder(binding.root) {

    var item: ExpertItem? = null

    init {
        // Clicks do nothing until bind has set item. After that they open ExpertActivity and
        // report the click.
        itemView.setOnClickListener { view ->
            item?.let {
                // Without a FragmentActivity the screen is not opened, but the click is still
                // reported.
                view.getFragmentActivity()?.let { activity ->
                    ExpertActivity.start(activity, it)
                }
                reportExpertClick()
            }
        }
    }

    fun bind(expertItem: ExpertItem) {
        item = expertItem
        with(binding) {
            avatar.loadImageWithPlaceholder(expertItem.thumbnailAvatar)
            descriptionText.text = expertItem.name
            nameText.text = expertItem.position
        }
    }

    /**
     * Report expert click event
     */
    fun reportExpertClick() {
        // Tracking errors are caught, so reporting never breaks the click.
        runCatching {
            EventTracker.trackEventWithParam(
                "exp_click_explore",
                "click_detail",
                "experts"
            )
        }
    }
}
