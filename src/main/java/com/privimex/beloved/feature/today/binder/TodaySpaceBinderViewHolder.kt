/*
 * Declares a view holder type whose only constructor is protected and takes no arguments.
 */
package com.privimex.beloved.feature.today.binder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TodaySpaceBinderViewHolder protected constructor() :
    RecyclerView.ViewHolder(null!!)
