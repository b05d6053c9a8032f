/*
 * Draws one explore-page category tile and opens that category when tapped. The category comes
 * from the expItemType XML attribute, defaulting to 1. Values 4, 2 and 3 mean quiz, game and
 * moments, and anything else is treated as question. init reads the attribute, fills the tile once
 * through bindContent, then installs the click handler. The handler reads type at tap time, but
 * setting type later does not repaint the tile unless bindContent is called again.
 */
package com.privimex.beloved.ui.widget.explore

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.R
import com.privimex.beloved.databinding.LayoutExploreTypeBinding
import com.privimex.beloved.extension.getFragmentActivity
import com.privimex.beloved.feature.explore.ExploreTypeActivity
import app.extensions.ResourceUtils
import app.navigation.NavigationHelper
import app.track.EventTracker

/**
 * 探索页不同类型的控件 如：问题，游戏，动态，测验
 */
class ExploreTypeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutExploreTypeBinding =
        LayoutExploreTypeBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 类型. 默认问题
     */
    var type: Int = 1

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ExploreTypeLayout)
        try {
            // The attribute array is recycled in finally, so it is released even if reading
            // throws.
            type = attributes.getInt(R.styleable.ExploreTypeLayout_expItemType, 1)
        } finally {
            attributes.recycle()
        }

        bindContent(binding)

        setOnClickListener {
            openTypeScreen()
        }
    }

    private fun openTypeScreen() {
        getFragmentActivity()?.let {
            // Unknown values fall into else. For example, type 7 logs "question" and opens
            // ExploreTypeActivity with 1, not 7. Moments goes to NavigationHelper instead of
            // ExploreTypeActivity.
            when (type) {
                4 -> {
                    trackExploreClick("quiz")
                    ExploreTypeActivity.start(it, 4)
                }
                2 -> {
                    trackExploreClick("game")
                    ExploreTypeActivity.start(it, 2)
                }
                3 -> {
                    trackExploreClick("moments")
                    NavigationHelper.openMomentsList(it)
                }
                else -> {
                    trackExploreClick("question")
                    ExploreTypeActivity.start(it, 1)
                }
            }
        }
    }

    private fun trackExploreClick(typeName: String) {
        runCatching {
            // runCatching keeps a tracking failure from stopping the navigation that follows.
            EventTracker.trackEventWithParam("exp_click_explore", "type_name", typeName)
        }
    }

    fun bindContent(binding: LayoutExploreTypeBinding) {
        // Each Triple is ordered as background, title string, subtitle string. The title string
        // goes to secondaryText and the subtitle to primaryText, as the assignments below show.
        val (backgroundResId, footerResId, headerResId) = when (type) {
            4 -> {
                Triple(
                    R.drawable.bg_explore_type_quiz,
                    R.string.exp_feed_title_quiz,
                    R.string.exp_feed_subtitle_quiz
                )
            }
            2 -> {
                Triple(
                    R.drawable.bg_explore_type_game,
                    R.string.exp_feed_title_game,
                    R.string.exp_feed_subtitle_game,
                )
            }
            3 -> {
                Triple(
                    R.drawable.bg_explore_type_moments,
                    R.string.exp_feed_title_moments,
                    R.string.exp_feed_subtitle_moments,
                )
            }
            else -> {
                Triple(
                    R.drawable.bg_explore_type_question,
                    R.string.exp_feed_title_question,
                    R.string.exp_feed_subtitle_question,
                )
            }
        }

        binding.containerLayout.setBackgroundResource(backgroundResId)
        binding.secondaryText.text = ResourceUtils.getString(footerResId)
        binding.primaryText.text = ResourceUtils.getString(headerResId)
    }
}
