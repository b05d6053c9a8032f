/*
 * Declares callbacks for a RecyclerView item's touch lifecycle: selection with an action state,
 * dragging and swiping with an offset dx, and clearing the item's view.
 */
package app.touch

import android.view.View
import androidx.recyclerview.widget.RecyclerView

interface ItemTouchCallback {

    fun onItemSelected(
        viewHolder: RecyclerView.ViewHolder,
        actionState: Int,
    )

    fun onItemDragged(
        source: RecyclerView.ViewHolder,
        current: View,
        dx: Float,
    )

    fun onItemSwiped(
        source: RecyclerView.ViewHolder,
        current: View,
        dx: Float,
    )

    fun onItemCleared(
        viewHolder: RecyclerView.ViewHolder,
        current: View,
    )
}
