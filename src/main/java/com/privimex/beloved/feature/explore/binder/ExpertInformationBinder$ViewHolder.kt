package com.privimex.beloved.feature.explore.binder

import androidx.recyclerview.widget.RecyclerView

class `ExpertInformationBinder$ViewHolder` protected constructor() : RecyclerView.ViewHolder(null!!)
