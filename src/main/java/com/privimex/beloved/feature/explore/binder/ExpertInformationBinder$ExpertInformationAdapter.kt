package com.privimex.beloved.feature.explore.binder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.privimex.beloved.core.recycler.adapter.SimpleDiffAdapter
import com.privimex.beloved.databinding.ItemExpertElementBinding
import com.privimex.beloved.feature.explore.bean.ExpertItem

/**
 * Adapter for ExpertItem rows, inflating ItemExpertElementBinding and diffing with the matching
 * diff callback.
 */
class `ExpertInformationBinder$ExpertInformationAdapter` :
    SimpleDiffAdapter<ExpertItem, `ExpertInformationBinder$ExpertInformationViewHolder`>(
        `ExpertInformationBinder$ExpertInformationDiffCallback`()
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): `ExpertInformationBinder$ExpertInformationViewHolder` {
        val binding = ItemExpertElementBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return `ExpertInformationBinder$ExpertInformationViewHolder`(binding)
    }

    override fun onBindViewHolder(holder: `ExpertInformationBinder$ExpertInformationViewHolder`, position: Int) {
        // Expects items to be set before any bind, and position indexes it directly.
        holder.bind(items!![position])
    }

}
