/*
 * Shows a fixed title row. The styled text is built once in each holder's init, and binding
 * ignores the PremiumMarker item.
 */
package com.privimex.beloved.feature.premium.binder

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ItemPremium04TitleBinding
import app.extensions.getColor
import app.extensions.dpToPx
import app.premium.model.PremiumMarker
import com.drakeet.multitype.ItemViewBinder
import span.LabelSpan

class Premium04TitleBinder : ItemViewBinder<PremiumMarker, Premium04TitleBinder.ViewHolder>() {


    override fun onBindViewHolder(holder: ViewHolder, item: PremiumMarker) {

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemPremium04TitleBinding.inflate(inflater, parent, false))
    }

    class ViewHolder(binding: ItemPremium04TitleBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Indices are UTF-16 units, and the emoji takes two of them. The text therefore has 33
            // units, and span 32..33 covers the final trailing space. Editing the text means
            // recomputing those indices.
            val content = "💝 Get Premium\nUnlock unlimited  "
            val builder = SpannableStringBuilder(content)
            builder.setSpan(
                LabelSpan(
                    getColor(R.color.color_E6E4AF_Dark),
                    "content", 6.dpToPx()
                ), 32, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.title.text = builder
        }


    }
}
