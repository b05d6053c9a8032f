/*
 * Shows a card's id as a drawable resource in a single image view and makes that view visible.
 */
package com.privimex.beloved.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.bean.InteractiveCard
import com.privimex.beloved.databinding.ViewPremium05CardBinding

class Premium05CardView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {


    private val binding = ViewPremium05CardBinding.inflate(LayoutInflater.from(context), this, true)

    private val image = binding.icon
    private var card: InteractiveCard? = null

    private fun setImageData(card: InteractiveCard) {
        image.visibility = View.VISIBLE
        // A null id leaves the view visible with whatever image it showed before.
        card.id?.let { image.setImageResource(it) }
    }

    fun setCard(interactiveCard: InteractiveCard) {
        this.card = interactiveCard
        setImageData(interactiveCard)
    }
}
