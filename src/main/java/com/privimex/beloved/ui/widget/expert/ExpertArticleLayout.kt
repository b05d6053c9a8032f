/*
 * Shows the title of one expert article and opens ExpertArticleActivity with that article when the
 * whole view is tapped. setData stores the article that the click listener from init reads later.
 */
package com.privimex.beloved.ui.widget.expert

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.databinding.LayoutExpertArticleBinding
import com.privimex.beloved.extension.getFragmentActivity
import com.privimex.beloved.feature.expert.ExpertArticleActivity
import com.privimex.beloved.feature.explore.bean.ExpertArticles

class ExpertArticleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutExpertArticleBinding.inflate(LayoutInflater.from(context), this, true)

    private var expertArticles: ExpertArticles? = null

    init {
        // Taps before setData, or outside a FragmentActivity, do nothing.
        setOnClickListener {
            expertArticles?.let { data ->
                it.getFragmentActivity()?.let { activity ->
                    ExpertArticleActivity.start(activity, data)
                }
            }
        }
    }

    fun setData(data: ExpertArticles) {
        expertArticles = data

        binding.title.text = data.title
    }
}
