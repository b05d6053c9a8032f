/*
 * Shows one welcome-gift entry as an icon and a title taken from a PremiumWelcomeGiftBean.
 */
package com.privimex.beloved.ui.widget.premium

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.premium.model.PremiumWelcomeGiftBean
import com.privimex.beloved.databinding.ItemPremiumWelcomeGiftBinding

class PremiumWelcomeGiftLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding: ItemPremiumWelcomeGiftBinding =
        ItemPremiumWelcomeGiftBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A null bean changes nothing. A null resId keeps the current image, while a null content
     * clears the title.
     */
    fun setData(bean: PremiumWelcomeGiftBean?) {
        if (bean != null) {
            bean.resId?.let {
                binding.icon.setImageResource(it)
            }
            binding.title.text = bean.content ?: ""
        }
    }
}
