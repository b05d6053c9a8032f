/*
 * A view holder type whose only constructor is protected.
 */
package com.privimex.beloved.feature.today.binder

import androidx.recyclerview.widget.RecyclerView

class TodayChallengeCardBinderViewHolder : RecyclerView.ViewHolder {

    protected constructor() : super(null!!)
}
