/*
 * Sets spacing for a grid of challenge cards. Adapter position 0 gets no offsets. Every later item
 * gets side margins that depend on whether its position is odd or even, a top gap only at
 * positions 1 and 2, and a 32dp bottom gap.
 */
package com.privimex.beloved.feature.challenge.decoration

import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.extensions.ResourceUtils

@StabilityInferred(parameters = 0)
class ChallengeCardItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        rect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // column
        if(position == 0){
            rect.left = 0
            rect.top= 0
            rect.right = 0
            rect.bottom = 0
        }else{
            // Even positions get the wider gap on the right and odd positions get it on the left.
            // Example: position 3 is odd, so it gets 20dp left and 10dp right, and since it is
            // neither 1 nor 2 its top is 0.
            if(position % 2 == 0){
                rect.left = ResourceUtils.dpToPx(10)
                rect.right = ResourceUtils.dpToPx(20)
            }else{
                rect.left = ResourceUtils.dpToPx(20)
                rect.right = ResourceUtils.dpToPx(10)
            }

            // row
            if(position == 1 || position == 2){
                rect.top = ResourceUtils.dpToPx(36)
            }else{
                rect.top = 0
            }

            rect.bottom = ResourceUtils.dpToPx(32)
        }
    }
}
