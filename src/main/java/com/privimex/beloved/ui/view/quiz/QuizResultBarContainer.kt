/*
 * Turns a quiz response's suitability and average suitability strings into numbers and passes both
 * to the compatibility layout. parseRatio accepts a plain number or a percentage and returns -1
 * when the text is empty or cannot be read, so missing or malformed fields reach updateProgress as
 * -1.
 */
package com.privimex.beloved.ui.view.quiz

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.bean.response.quiz.QuizInfoResponse
import com.privimex.beloved.databinding.ViewQuizResultBarContainerBinding

class QuizResultBarContainer
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyle
) {

    private var binding = ViewQuizResultBarContainerBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    // Plain numbers are returned unscaled, so "0.8" gives 0.8 and "80" gives 80, while "80%" gives
    // 0.8; "abc" or a bare "%" gives -1.
    fun parseRatio(raw: String): Float {
        if (raw.isEmpty()) return -1f
        // plain number first, else a percentage
        var value = raw.toFloatOrNull()
        if (value == null) {
            val result = runCatching {
                // Only the text before the first percent sign is parsed; without a percent sign
                // the result is -1.
                val fromNumber = if (raw.contains("%")) {
                    raw.split("%")[0].toFloatOrNull()
                } else {
                    null
                }
                fromNumber?.let { it / 100f } ?: -1f
            }
            // An exception thrown inside the block also maps to -1.
            value = if (result.isFailure) {
                // invalid format
                -1f
            } else {
                result.getOrThrow()
            }
        }
        return value
    }

    fun setData(data: QuizInfoResponse?) {
        data ?: return
        // Null fields become empty strings, which parseRatio turns into -1.
        val suit = data.suitability ?: ""
        val avgSuit = data.avgSuitability ?: ""

        val suitFloat = parseRatio(suit)
        val avgSuitFloat = parseRatio(avgSuit)

        binding.compatibilityLayout.updateProgress(suitFloat, avgSuitFloat)
    }
}
