/*
 * Lets a list settle with an item's edge flush against the start or end padding rather than
 * centred. findSnapView picks the laid-out child whose chosen edge lies nearest that padding, and
 * calculateDistanceToFinalSnap returns the scroll on each axis that moves it there; both measure
 * through distance.
 */
package com.privimex.beloved.core.ui.snap

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps the item nearest to the given edge of the list (Gravity.START or END) into place there;
 * any other gravity centres the item nearest to the middle.
 */
class GravitySnapHelper(private val gravity: Int) : LinearSnapHelper() {

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        if (gravity != Gravity.START && gravity != Gravity.END) {
            // The parent may return null, which this non-null override turns into no scroll.
            return super.calculateDistanceToFinalSnap(layoutManager, targetView) ?: intArrayOf(0, 0)
        }
        val out = IntArray(2)
        // Each axis is filled only when the layout manager scrolls along it; the other stays 0.
        if (layoutManager.canScrollHorizontally()) out[0] = distance(targetView, OrientationHelper.createHorizontalHelper(layoutManager))
        if (layoutManager.canScrollVertically()) out[1] = distance(targetView, OrientationHelper.createVerticalHelper(layoutManager))
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (gravity != Gravity.START && gravity != Gravity.END) return super.findSnapView(layoutManager)
        val helper = if (layoutManager.canScrollHorizontally()) OrientationHelper.createHorizontalHelper(layoutManager)
        else OrientationHelper.createVerticalHelper(layoutManager)
        // Picks the smallest absolute distance, so a child just past the edge can beat one further
        // before it; with no children the result is null and nothing snaps.
        return (0 until layoutManager.childCount).mapNotNull { layoutManager.getChildAt(it) }
            .minByOrNull { Math.abs(distance(it, helper)) }
    }

    /**
     * Positive when the edge sits past the padded edge: a decorated start at 40 px with 16 px
     * start padding gives 24, and scrolling by 24 brings it to 16.
     */
    private fun distance(view: View, helper: OrientationHelper): Int =
        if (gravity == Gravity.START) helper.getDecoratedStart(view) - helper.startAfterPadding
        else helper.getDecoratedEnd(view) - helper.endAfterPadding
}
