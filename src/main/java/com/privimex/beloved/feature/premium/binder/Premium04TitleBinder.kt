package com.privimex.beloved.feature.premium.binder

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ItemPremium04TitleBinding
import extensions.color
import extensions.dpToPx
import app.premium.model.PremiumMarker
import q6.c_2
import span.ContentSpan

class Premium04TitleBinder : c_2<PremiumMarker, Premium04TitleBinder.ViewHolder>() {


    override fun b(holder: ViewHolder, item: PremiumMarker) {

    }

    override fun j(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemPremium04TitleBinding.inflate(inflater, parent, false))
    }

    class ViewHolder(binding: ItemPremium04TitleBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Built once per holder because the title does not depend on the bound item.
         */
        init {
            // The emoji is two UTF-16 chars, so this text is 33 chars long. The span at 32–33
            // covers the final space, so changing the text means changing those indices.
            val content = "💝 Get Premium\nUnlock unlimited  "
            val builder = SpannableStringBuilder(content)
            builder.setSpan(
                ContentSpan(
                    color(R.color.color_E6E4AF_Dark),
                    "content", dpToPx(6)
                ), 32, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.title.text = builder
        }


    }
}
