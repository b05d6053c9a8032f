/*
 * Runs one play-through of a game whose questions arrive in a GameInfo argument, shown in a pager
 * that only code can advance. Each answer from the question adapter is stored in a map keyed by
 * question id, and the pager then moves on after a short delay. Page indexes cover the question
 * list twice, and the second pass is tracked with a different role value. After the last page, the
 * collected answers go to the shared activity view model, and its result state is observed to hide
 * the loading indicator and report success or failure.
 */
package com.privimex.beloved.feature.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import app.cache.ResponseCache
import com.privimex.beloved.bean.GameInfo
import com.privimex.beloved.bean.GameQuestion
import com.privimex.beloved.bean.GameQuestionAnswer
import com.privimex.beloved.bean.GameQuestionOption
import com.privimex.beloved.bean.request.GameFinishRequest
import com.privimex.beloved.databinding.FragmentGamePlayBinding
import com.privimex.beloved.feature.base.SimpleFragment
import com.privimex.beloved.feature.game.adapter.GameQuestionAdapter
import com.privimex.beloved.feature.game.model.GameViewModel
import events.PurchaseEvent
import app.extensions.BundleExtensions
import org.greenrobot.eventbus.EventBus
import app.track.EventTracker
import app.util.MainHandler
import app.util.UiMessages
import app.util.ViewUtils

class GamePlayFragment : SimpleFragment<FragmentGamePlayBinding>() {
    companion object {
        /**
         * Stores the info under key "a", which the gameInfo delegate reads back; if the id or
         * questions are missing, bindViews finishes the activity.
         */
        fun newInstance(gameInfo: GameInfo?): GamePlayFragment {
            return GamePlayFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("a", gameInfo)
                }
            }
        }
    }
    private val viewModel by activityViewModels<GameViewModel>()
    /**
     * game info
     */
    private val gameInfo: GameInfo? by lazy { BundleExtensions.getParcelableCompat(arguments, "a") as GameInfo? }
    /**
     * question count
     */
    private val questionCount by lazy {
        // Relies on bindViews having rejected a missing or empty question list; this value is also
        // the divisor in updateProgressLabel, so it is never zero there.
        gameInfo!!.questions!!.size
    }

    /**
     * A question answered in both passes keeps one merged entry, so it can hold a correct optionId
     * and a wrong guessOptionId at once.
     */
    private val answers = mutableMapOf<Int, GameQuestionAnswer>()
    /**
     * Lazy, so binding is first read in initViews, once the view exists.
     */
    private val pager by lazy { binding.gamePlayQuestionVP }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentGamePlayBinding {
        return FragmentGamePlayBinding.inflate(inflater, container, false)
    }

    private fun showLoading() {
        ViewUtils.setAllVisibility(View.VISIBLE, binding.progressIndicator)
    }

    private fun hideLoading() {
        ViewUtils.setAllVisibility(View.GONE, binding.progressIndicator)
    }

    private fun observeViewModel() {
        // Every emission hides the loading indicator that submitAnswers showed, whether the result
        // succeeded or failed.
        viewModel.getGameInfoState().observe(this) {
            hideLoading()
            it?.onSuccess {
                EventBus.getDefault().post(PurchaseEvent())
                // Passes the success value, with result code 1, to whatever callback is registered
                // in ResponseCache under this fragment's key; nothing is forwarded if none is
                // registered.
                ResponseCache.instance.getCallback("GamePlayFragment")?.onResult(
                    "GamePlayFragment",
                    1,
                    it
                )
            }?.onFailure {
                UiMessages.showToastResId(2132018431)
            }
        }
    }

    private fun updateProgressLabel(position: Int) {
        // Folds a page index into a 1-based number within the current pass: with 5 questions,
        // position 7 gives 7 + 1 - 1*5 = 3, and position 4 gives 5.
        val pos = position + 1 - position / questionCount * questionCount
        binding.apply {
            progressView.progress = pos
            secondaryText.text = String.format("%s", pos)
            // Positions below questionCount belong to the first pass (role "0"); all later
            // positions belong to the second pass (role "1").
            trackQuestionEnter(
                roleType = if (position < questionCount) "0" else "1",
                questionOrder = pos.toString()
            )
        }
    }

    override fun bindViews(binding: FragmentGamePlayBinding) {
        // Returning early here keeps the non-null assertions on id and questions elsewhere in the
        // fragment from failing.
        if (gameInfo?.id == null || gameInfo?.questions.isNullOrEmpty()) {
            activity?.finish()
            return
        }
        initViews(binding)
        observeViewModel()
    }

    private fun initViews(binding: FragmentGamePlayBinding) {
        binding.apply {
            navigationView.setOnIconClickListener {
                parentFragmentManager.popBackStack()
            }
            counterText.text = gameInfo!!.title
            primaryText.text = String.format("/%s", questionCount)
            progressView.max = questionCount
            pager.apply {
                // Swiping is off, so pages change only through handleAnswer, which keeps the
                // answer map and the pass boundaries in step.
                isUserInputEnabled = false
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        onQuestionChanged(position)
                    }
                })
                adapter = GameQuestionAdapter(gameInfo!!.questions!!) { isCorrect, question, selectedQuestionOption ->
                    handleAnswer(isCorrect, question, selectedQuestionOption)
                }
            }
        }
    }

    private fun showRuleAtBoundary(position: Int) {
        when(position) {
            // Position 0 starts the first pass and questionCount starts the second; the dialog is
            // posted 300 ms later, so showRuleDialog checks isAdded first.
            0 -> MainHandler.mainHandler.postDelayed({
                showRuleDialog(true)
            }, 300)

            questionCount -> MainHandler.mainHandler.postDelayed({
                showRuleDialog(false)
            }, 300)
        }
    }

    private fun onQuestionChanged(position: Int) {
        updateProgressLabel(position)
        showRuleAtBoundary(position)
    }

    fun showRuleDialog(start: Boolean) {
        if (isAdded) {
            GameStartDialog.show(parentFragmentManager, start)
        }
    }

    private fun handleAnswer(
        isCorrect: Boolean,
        question: GameQuestion,
        selectedQuestionOption: GameQuestionOption
    ) {
        // A question with no id is not recorded, but the pager still advances below.
        val questionId: Int? = question.id
        questionId?.let {
            val answer = answers[it]
            // Copying an existing entry keeps its other field, so a correct answer and a wrong
            // guess on the same question are both sent.
            if (answer != null) {
                if (isCorrect) {
                    answers[it] = answer.copy(optionId = selectedQuestionOption.id)
                } else {
                    answers[it] = answer.copy(guessOptionId = selectedQuestionOption.id)
                }
            } else {
                answers[it] = GameQuestionAnswer(
                    questionId = it,
                    optionId = if (isCorrect) {
                        selectedQuestionOption.id
                    } else {
                        null
                    },
                    guessOptionId = if (!isCorrect) {
                        selectedQuestionOption.id
                    } else {
                        null
                    }
                )
            }
        }
        // The last page index is questionCount * 2 - 1 (9 for 5 questions); answering any earlier
        // page moves one page on after 500 ms, and answering the last page submits.
        if (pager.currentItem < questionCount * 2 - 1) {
            // next question
            MainHandler.mainHandler.postDelayed({
                // The fragment may have been removed during the 500 ms delay.
                if (isAdded) {
                    // smooth scroll
                    pager.setCurrentItem(pager.currentItem + 1, true)
                }
            }, 500)
        } else {
            // submit answers
            submitAnswers()
        }
    }

    private fun submitAnswers() {
        showLoading()
        val gameId = gameInfo!!.id!!
        // Answers are listed in the order their questions were first answered, since mutableMapOf
        // keeps insertion order.
        val request = GameFinishRequest(id = gameId, answer = answers.values.toList())
        viewModel.finishGame(request)
        trackGameSubmit()
    }

    private fun trackQuestionEnter(roleType: String, questionOrder: String) {
        // Tracker errors are swallowed so they never interrupt play, and a missing id is reported
        // as 0.
        runCatching {
            val contentId = gameInfo?.id ?: 0
            EventTracker.trackEventWithParams(
                "game_enter_game_question", arrayMapOf(
                    "content_id" to contentId.toString(),
                    "answer_role" to roleType,
                    "question_order" to questionOrder,
                )
            )
        }
    }

    private fun trackGameSubmit() {
        runCatching {
            val contentId = gameInfo?.id ?: 0
            EventTracker.trackEventWithParam("game_submit_game", "content_id", contentId.toString())
        }
    }

}
