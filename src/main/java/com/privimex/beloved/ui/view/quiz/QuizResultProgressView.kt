/*
 * Shows a quiz result as an animated progress bar with a face icon that pops in. The binding is
 * inflated as the view is built; mode and maxValue are then read from XML attributes and the bar
 * is styled. setData shifts the level down by one for the bar and animates it, then picks and
 * animates the face from the unshifted level. Mode 1, the default, uses one color pair and any
 * other mode the other, as in QuizAnswersProgressView but with different bar dimensions.
 */
package com.privimex.beloved.ui.view.quiz

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ViewQuizProgressBinding
import app.extensions.ResourceUtils

class QuizResultProgressView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : ConstraintLayout(
    context,
    attrs,
    defStyle
) {
    companion object

    // Inflated in the property initializer, which runs before the init block, so readAttributes
    // and refresh can already use it.
    val binding: ViewQuizProgressBinding =
        ViewQuizProgressBinding.inflate(LayoutInflater.from(context), this, true)

    private var mode: Int = 1
    private var maxValue: Float = 5f

    private fun refresh() {
        updateProgressBar()
    }

    private fun setFaceUI(progress: Float?) {
        progress ?: return
        // Levels below 3 get the first face, exactly 3 the second, and above 3 the third: 2.9
        // gives the first and 3.5 the third.
        val drawable = when {
            progress < 3 -> R.drawable.ic_quiz_result_face_level_1
            progress == 3f -> R.drawable.ic_quiz_result_face_level_2
            else -> R.drawable.ic_quiz_result_face_level_3
        }
        binding.image.setImageResource(drawable)

        // Both axes grow from 0 past full size to 1.1, dip to 0.9 and settle at 1, all within 333
        // ms.
        val animX =
            ObjectAnimator.ofFloat(binding.image, View.SCALE_X, 0f, 1.1f, 0.9f, 1f)
        val animY =
            ObjectAnimator.ofFloat(binding.image, View.SCALE_Y, 0f, 1.1f, 0.9f, 1f)
        AnimatorSet().apply {
            duration = 333
            playTogether(animX, animY)
            start()
        }
    }

    private fun setProgress(progress: Float?) {
        progress ?: return
        // A zero progress, which comes from level 1, animates 0 to 5 through setSweepAngle instead
        // of setProgress; every other value animates setProgress from 0 to the target over 500 ms.
        if (progress == 0f) {
            val anim = ValueAnimator.ofFloat(0f, 5f).apply {
                duration = 500
                addUpdateListener {
                    // The as? cast yields null, which is passed on to the bar, if the animated
                    // value is not a Float.
                    val v = it.animatedValue as? Float
                    binding.progressBar.setSweepAngle(v)
                }
            }
            anim.start()
            return
        }
        val anim = ValueAnimator.ofFloat(0f, progress).apply {
            duration = 500
            addUpdateListener {
                val v = it.animatedValue as? Float
                binding.progressBar.setProgress(v)
            }
        }
        anim.start()
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.QuizResultProgressView
        )
        try {
            // Attributes are read by position: index 0 is mode and index 1 is maxValue, with
            // defaults of 1 and 5.
            mode = typedArray.getInt(0, 1)
            maxValue = typedArray.getFloat(1, 5f)
        } finally {
            typedArray.recycle()
        }
    }

    private fun isModeOne(): Boolean = mode == 1

    private fun updateProgressBar() {
        val ctx = context ?: return
        val (primary, secondary) =
            if (isModeOne()) {
                Pair(ctx.getColor(R.color.fdfbfd_d42c91), ctx.getColor(R.color.eebcd2_eda7c3))
            } else {
                Pair(ctx.getColor(R.color.e8eefd_5f8af6), ctx.getColor(R.color.b8cbfa_b8cbfa))
            }
        binding.progressBar.applyStyle(
            primary,
            secondary,
            260,
            140,
            ResourceUtils.dpToPx(5f, ctx),
            ResourceUtils.dpToPx(33f, ctx),
            maxValue
        )
    }

    fun setData(progressLevel: Float?) {
        progressLevel ?: return
        // The bar scale starts at zero, so level 4 animates the bar to 3 and level 1 to 0.
        val actualProgress =
            progressLevel - 1f
        // Shifted levels above maxValue are ignored, so with the default of 5 any level up to 6 is
        // shown.
        if (!(actualProgress <= maxValue)) return
        setProgress(actualProgress)
        setFaceUI(progressLevel)
    }

    // Attributes must be read before refresh so the bar style gets the XML maxValue.
    init {
        readAttributes(attrs)
        refresh()
    }
}
