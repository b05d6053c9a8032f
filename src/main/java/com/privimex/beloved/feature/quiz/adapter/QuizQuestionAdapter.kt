/*
 * Shows a fixed list of quiz questions, one row each, and reports answer picks to the caller. Each
 * holder receives the adapter's onAnswerSelected function and keeps the question it was last bound
 * to, so a pick is forwarded with that question. Titles are split on the literal text "[##]" and
 * rejoined with a gray separator string from resources.
 */
package com.privimex.beloved.feature.quiz.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.R
import com.privimex.beloved.bean.quiz.QuizQuestion
import com.privimex.beloved.databinding.ItemQuizQuestionBinding
import com.privimex.beloved.ui.view.quiz.QuizQuestionAnswerContainer
import app.extensions.ResourceUtils

class QuizQuestionAdapter(
    gameQuestionList: List<QuizQuestion>,
    onAnswerSelected: (QuizQuestion, Int) -> Unit
) : RecyclerView.Adapter<QuizQuestionAdapter.QuizQuestionViewHolder>() {

    private val questions: List<QuizQuestion> = gameQuestionList
    private val onAnswerSelected: (QuizQuestion, Int) -> Unit = onAnswerSelected

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizQuestionViewHolder {
        val binding = ItemQuizQuestionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return QuizQuestionViewHolder(binding, onAnswerSelected)
    }

    override fun onBindViewHolder(holder: QuizQuestionViewHolder, position: Int) {
        val question = questions[position]
        holder.bind(question)
    }

    override fun getItemCount(): Int = questions.size

    class QuizQuestionViewHolder(
        binding: ItemQuizQuestionBinding,
        private val onAnswerSelected: (QuizQuestion, Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Registered once per holder, the listener reads the question field at pick time, so a
            // recycled holder reports its latest bound question and a pick before any bind is
            // dropped.
            binding.answerContainer.setOnAnswerSelectedListener {
                question?.let { question ->
                    onAnswerSelected(question, it)
                }
            }
        }

        private val titleView: TextView = binding.questionText
        private val answerContainer: QuizQuestionAnswerContainer = binding.answerContainer

        private var question: QuizQuestion? = null

        fun bind(quizQuestion: QuizQuestion) {
            this.question = quizQuestion
            titleView.text = quizQuestion.title.formatTitle()
            // The answer container is reset on every bind, since holders are reused across
            // positions.
            answerContainer.resetAnswers()
        }

        private fun String?.formatTitle(): CharSequence? {
            if (this.isNullOrEmpty()) {
                return this
            }

            // fromLiteral makes "[##]" match as four plain characters, not as a character class;
            // for example "A[##]B[##]C" splits into A, B and C.
            val texts = Regex.fromLiteral("[##]").split(this, 0)

            // Without a marker the split gives one piece, and the original string is returned
            // unstyled.
            if (texts.size == 1) return this

            val resultBuilder = SpannableStringBuilder()

            texts.forEachIndexed { index, text ->
                resultBuilder.append(text)
                // A separator follows every piece except the last, so "A[##]B" becomes A,
                // separator, B; "A[##]" splits into A and an empty piece, leaving a trailing
                // separator.
                if (index != texts.size - 1) {
                    val joinSeparator = ResourceUtils.getString(2132018549)

                    val spannableString = SpannableString(joinSeparator)
                    spannableString.setSpan(
                        ForegroundColorSpan(
                            ResourceUtils.getColor(R.color.quiz_title_gray)
                        ),
                        0,
                        spannableString.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    resultBuilder.append(spannableString)
                }
            }
            return SpannableString.valueOf(resultBuilder)
        }
    }
}
