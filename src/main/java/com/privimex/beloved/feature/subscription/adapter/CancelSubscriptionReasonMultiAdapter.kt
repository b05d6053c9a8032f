/*
 * Shows a list of cancellation reasons that the user can tick on and off. submitItems replaces the
 * contents, and each row hands its bean to questionLayout. A tap flips that bean's isChecked,
 * rebinds the row and then calls the optional listener. Selection is stored on the beans
 * themselves, so getSelectedItems just filters them, and the caller's bean objects are changed in
 * place.
 */
package com.privimex.beloved.feature.subscription.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import app.subscription.CancelSubscriptionReasonBean

import com.privimex.beloved.databinding.LayoutCancelSubscriptionReasonMultiQuestionBinding

@StabilityInferred(parameters = 0)
class CancelSubscriptionReasonMultiAdapter : RecyclerView.Adapter<CancelSubscriptionReasonMultiAdapter.MultiViewHolder>() {

    /**
     * When null, tapping still toggles selection; nobody is told.
     */
    private var onItemClickListener: ((Int, CancelSubscriptionReasonBean) -> Unit)? = null
    private val items = mutableListOf<CancelSubscriptionReasonBean>()

    override fun onBindViewHolder(holder: MultiViewHolder, position: Int) {
        val item = items[position]

        holder.bind(item)

        // Set again on every bind, capturing that bind's position and item. The state is flipped
        // before the listener runs, so an unchecked row tapped once reports (position, item with
        // isChecked true).
        holder.itemView.setOnClickListener {
            item.isChecked = !item.isChecked
            notifyItemChanged(position)
            onItemClickListener?.invoke(position, item)
        }
    }

    /**
     * Returns a new list in adapter order, empty when nothing is checked.
     */
    fun getSelectedItems(): List<CancelSubscriptionReasonBean> {
        val list = mutableListOf<CancelSubscriptionReasonBean>()
        items.forEach { item ->
            if (item.isChecked) {
                list.add(item)
            }
        }
        return list
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MultiViewHolder {
        val viewBinding = LayoutCancelSubscriptionReasonMultiQuestionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MultiViewHolder(viewBinding)
    }

    fun setOnItemClickListener(listener: ((Int, CancelSubscriptionReasonBean) -> Unit)?) {
        onItemClickListener = listener
    }

    /**
     * Copies the references into the internal list, so later changes to the passed list don't
     * change the rows, but the beans themselves are shared.
     */
    fun submitItems(data: List<CancelSubscriptionReasonBean>) {
        items.clear()
        items.addAll(data)
        notifyItemRangeChanged(0, data.size)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @StabilityInferred(parameters = 0)
    class MultiViewHolder(val binding: LayoutCancelSubscriptionReasonMultiQuestionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private var item: CancelSubscriptionReasonBean? = null

        fun bind(item: CancelSubscriptionReasonBean?) {
            this.item = item
            if (item != null) {
                binding.questionLayout.data = item
            }
        }
    }
}
