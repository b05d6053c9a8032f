package com.privimex.beloved.feature.game.binder

import androidx.recyclerview.widget.RecyclerView

// The base constructor needs an item view, so this holder cannot be created.
class GameResultBarViewBinderViewHolder protected constructor() :
    RecyclerView.ViewHolder(null!!)
