/*
 * Shows subscription details, one row per BelovedPremiumBean held by the SimpleDiffAdapter base.
 * Each row shows who bought the plan, the month subscription text, the next billing date and the
 * amount. The buyer is "you" when isOwnerSubscription is true; otherwise it is the partner display
 * name read from UserPreferencesStore.
 */
package com.privimex.beloved.feature.subscription.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import app.preferences.UserPreferencesStore
import app.subscription.BelovedPremiumBean

import com.privimex.beloved.core.recycler.adapter.SimpleDiffAdapter
import com.privimex.beloved.databinding.ItemManageSubscriptionBinding

@StabilityInferred(parameters = 0)
class ManageSubscriptionAdapter : SimpleDiffAdapter<BelovedPremiumBean, ManageSubscriptionAdapter.ViewHolder>() {

    @StabilityInferred(parameters = 0)
    class ViewHolder(val binding: ItemManageSubscriptionBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * A null item leaves the row's views with whatever text they last held.
         */
        fun bind(item: BelovedPremiumBean?) {
            item?.let {
                // isOwnerSubscription is nullable, so null and false both fall to the partner
                // name; true gives "Bought by you".
                val name = if (item.isOwnerSubscription == true) {
                    "you"
                } else {
                    UserPreferencesStore.getPartnerDisplayName()
                }
                binding.textBoughtBy.text = "Bought by %s".format(name)
                binding.textMonthSubscription.text = item.monthSubscription
                binding.textNextBillingDate.text = item.nextBillingDate
                binding.textBillingAmount.text = item.billingAmount
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val viewBinding = ItemManageSubscriptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // If the base adapter's items list is null, bind receives null and leaves the holder
        // unchanged.
        holder.bind(items?.get(position))
    }
}
