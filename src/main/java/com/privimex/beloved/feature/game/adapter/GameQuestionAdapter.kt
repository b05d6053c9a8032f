/*
 * Lists each game question twice, the first half of the positions for the user and the second half
 * for the partner. Each view holder remembers the last question and side it was bound to, and
 * forwards options chosen in its answer container through onAnswerSelected together with that side
 * flag. In titles, every "[##]" marker is replaced by a coloured name: the partner label on the
 * user's questions and labelText on the partner's.
 */
package com.privimex.beloved.feature.game.adapter

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privimex.beloved.R
import com.privimex.beloved.bean.GameQuestion
import com.privimex.beloved.bean.GameQuestionOption
import com.privimex.beloved.databinding.ItemGameQuestionBinding
import com.privimex.beloved.ui.view.GameQuestionAnswerContainer
import app.extensions.ColorParser
import app.extensions.ResourceUtils
import app.preferences.UserPreferencesStore
import app.state.GlobalState
import java.util.Locale

class GameQuestionAdapter(
    private val gameQuestions: List<GameQuestion>,
    private val onAnswerSelected: (Boolean, GameQuestion, GameQuestionOption) -> Unit,
) : RecyclerView.Adapter<GameQuestionAdapter.GameQuestionViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): GameQuestionViewHolder {
        val from = ItemGameQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GameQuestionViewHolder(from, onAnswerSelected)
    }

    // Every question is shown twice: first for me, then for the partner.
    override fun getItemCount(): Int = gameQuestions.size * 2

    override fun onBindViewHolder(holder: GameQuestionViewHolder, position: Int) {
        var index = position
        // With 3 questions, positions 0–2 are the user's; position 4 is the partner's and maps to
        // index 4 - 3 = 1.
        val isMe = position < gameQuestions.size
        if (!isMe) {
            index -= gameQuestions.size
        }
        holder.bind(isMe, gameQuestions[index])
    }

    class GameQuestionViewHolder(
        binding: ItemGameQuestionBinding,
        private val onAnswerSelected: (Boolean, GameQuestion, GameQuestionOption) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        private val titleView: TextView = binding.questionText
        private val answerContainer: GameQuestionAnswerContainer = binding.answerContainer
        /**
         * isMe and gameQuestion are mutable because holders are recycled; the listener reads their
         * current values at selection time.
         */
        private var isMe: Boolean = false
        private lateinit var gameQuestion: GameQuestion

        init {
            // The listener is installed once per holder; the isInitialized guard ignores a
            // selection arriving before the first bind.
            answerContainer.onAnswerSelectedListener = { option ->
                if (::gameQuestion.isInitialized) {
                    onAnswerSelected(isMe, gameQuestion, option)
                }
            }
        }

        fun bind(isMe: Boolean, gameQuestion: GameQuestion) {
            this.isMe = isMe
            this.gameQuestion = gameQuestion
            val title = if (isMe) gameQuestion.meTitle else gameQuestion.partnerTitle
            titleView.text = formatTitle(isMe, title)
            answerContainer.setOptions(gameQuestion.options)
        }

        fun formatTitle(isMe: Boolean, question: String?): CharSequence? {
            if (question.isNullOrEmpty()) {
                return question
            }
            // "[##]" marks where the highlighted name goes.
            val list = Regex.fromLiteral("[##]").split(question, 0)
            if (list.size == 1) {
                return question
            }
            val spannable = SpannableStringBuilder()
            list.forEachIndexed { index, str ->
                spannable.append(str)
                // A name goes between pieces, never after the last, so n markers yield n inserted
                // names.
                if (index != list.size - 1) {
                    // The user's view of a question refers to the partner through the
                    // Game_players_partner string; the partner's view uses labelText.
                    val value = if (isMe) {
                        ResourceUtils.getString(R.string.Game_players_partner)
                    } else {
                        labelText
                    }
                    // The colour span covers the whole inserted name and nothing from the
                    // surrounding pieces.
                    with(SpannableString(value)) {
                        setSpan(
                            ForegroundColorSpan(
                                ResourceUtils.getColor(R.color.lan_007bff),
                            ),
                            0,
                            length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        spannable.append(this)
                    }
                }
            }
            return SpannableString.valueOf(spannable)
        }

        /**
         * Recomputed on each access, so it follows the current subscription state; orEmpty turns a
         * null result into an empty string.
         */
        val labelText: String
            get() {
                return if (GlobalState.isSubscribed()) {
                    ResourceUtils.getString(R.string.Game_players_bf_gf)
                        .lowercase(Locale.ROOT)
                } else {
                    ColorParser.ellipsize(UserPreferencesStore.getPartnerNickname())
                }.orEmpty()
            }
    }
}
