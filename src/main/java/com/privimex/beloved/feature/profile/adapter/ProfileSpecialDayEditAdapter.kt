/*
 * Shows editable special-day entries as rows, each filled from one SpecialDayElement. The adapter
 * inflates one layout per row and binds each element to the row's specialDayView. A row click is
 * passed on with the row's current adapter position and its element to onItemClickListener, which
 * the owner may set or replace at any time.
 */
package com.privimex.beloved.feature.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.core.recycler.adapter.SimpleDiffAdapter
import com.privimex.beloved.databinding.LayoutProfileSpecialDayEditBinding
import com.privimex.beloved.feature.profile.bean.SpecialDayElement

class ProfileSpecialDayEditAdapter :
  SimpleDiffAdapter<SpecialDayElement, ProfileSpecialDayEditAdapter.ViewHolder>() {

  /**
   * Optional; while it is null, row clicks do nothing.
   */
  var onItemClickListener: ((Int, SpecialDayElement) -> Unit)? = null

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // With no list, binding is skipped, so a recycled row keeps showing its old content and click
    // handler.
    val itemData = items?.get(position) ?: return
    holder.bind(itemData)
    // Set on every bind to capture this row's item; the position and the listener property are read
    // at click time, so assigning the listener later still works.
    holder.itemView.setOnClickListener {
      val currentPosition = holder.bindingAdapterPosition
      // NO_POSITION means the row was removed or is waiting for a layout pass, so the click is
      // dropped instead of reporting an index that is out of date.
      if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
      onItemClickListener?.invoke(currentPosition, itemData)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = LayoutProfileSpecialDayEditBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false
    )
    return ViewHolder(binding)
  }

  class ViewHolder(private val binding: LayoutProfileSpecialDayEditBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(data: SpecialDayElement) {
      binding.specialDayView.setData(data)
    }

  }
}
