/*
 * Shows a title with a check image next to it. setChecked switches the image between visible and
 * gone, and each state also sets its own hard-coded drawable resource id. setData fills in the
 * title text.
 */
package com.privimex.beloved.ui.widget.about

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.databinding.LayoutAboutYourRelationshipElementBinding
import feature.relationship.AboutYourRelationShipItem

class AboutYourRelationshipElementLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = run {
        val inflater = LayoutInflater.from(context)
        LayoutAboutYourRelationshipElementBinding.inflate(inflater, this, true)
    }


    fun setChecked(checked: Boolean) {
        if(checked) {
            showCheckBox()
        } else {
            hideCheckBox()
        }
    }

    fun showCheckBox() {
        binding.imageView.visibility = View.VISIBLE
        // The drawable is set by a raw numeric resource id, not through an R reference.
        binding.imageView.setImageResource(2131231287)
    }

    fun hideCheckBox() {
        binding.imageView.visibility = View.GONE
        binding.imageView.setImageResource(2131231289)
    }

    fun setData(data: AboutYourRelationShipItem?) {
        runCatching {
            // When data is null the previous title stays as it is; a null title is shown as empty
            // text.
            if (data != null) {
                binding.textView.text = data.title ?: ""
            }
        }
    }
}
