package com.privimex.beloved.ui.view.skeleton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.R

/**
 * Fills a list with [itemCount] copies of a placeholder item while the real items load, each
 * wrapped in a running shimmer when shimmer is on.
 */
class SkeletonAdapter : RecyclerView.Adapter<SkeletonAdapter.ViewHolder>() {

    private var itemCount = 0
    @LayoutRes
    private var layoutReference = 0
    private var shimmer = true
    private var shimmerColor = 0
    private var shimmerAngle = 20
    private var shimmerDuration = 1000

    fun setItemCount(count: Int) {
        itemCount = count
    }

    fun setLayoutReference(@LayoutRes layoutRes: Int) {
        layoutReference = layoutRes
    }

    fun setShimmer(show: Boolean) {
        shimmer = show
    }

    fun setShimmerColor(color: Int) {
        shimmerColor = color
    }

    fun setShimmerAngle(angle: Int) {
        shimmerAngle = angle
    }

    fun setShimmerDuration(duration: Int) {
        shimmerDuration = duration
    }

    override fun getItemCount(): Int = itemCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (!shimmer) return ViewHolder(inflater.inflate(layoutReference, parent, false))
        val layout = inflater.inflate(R.layout.item_shimmer, parent, false) as ShimmerLayout
        layout.setShimmerColor(shimmerColor)
        layout.setShimmerAngle(shimmerAngle)
        layout.setShimmerAnimationDuration(shimmerDuration)
        inflater.inflate(layoutReference, layout, true)
        return ViewHolder(layout)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder.itemView as? ShimmerLayout)?.startShimmerAnimation()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
