/*
 * Runs one quiz as a pager of questions that the user can only move through by answering. The quiz
 * comes in through the fragment arguments, and each answer is stored by question id in answers.
 * After each answer the pager moves on to the next page after a short delay; the answer on the
 * last page triggers the submit instead. submitQuiz sends every stored answer through the
 * activity-scoped QuizViewModel. observeQuizInfo then handles the response: it hides the spinner,
 * posts a badge event and hands the result to a cached callback, or shows an error toast on
 * failure.
 */
package com.privimex.beloved.feature.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.arrayMapOf
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import app.cache.ResponseCache
import org.greenrobot.eventbus.EventBus
import app.extensions.getParcelable
import app.track.EventTracker
import app.util.MainHandler
import app.util.UiMessages
import app.util.ViewUtils
import com.privimex.beloved.R
import com.privimex.beloved.bean.quiz.QuizFinishRequest
import com.privimex.beloved.bean.quiz.QuizInfo
import com.privimex.beloved.bean.quiz.QuizQuestion
import com.privimex.beloved.bean.quiz.QuizQuestionAnswer
import com.privimex.beloved.databinding.FragmentQuizPlayBinding
import com.privimex.beloved.feature.base.SimpleFragment
import com.privimex.beloved.feature.quiz.adapter.QuizQuestionAdapter
import com.privimex.beloved.feature.quiz.model.QuizViewModel
import events.BadgeEvent

class QuizPlayFragment : SimpleFragment<FragmentQuizPlayBinding>() {

    companion object {

        /**
         * Stores the quiz in the arguments under key "a", which info reads back, so the quiz
         * survives when the fragment is re-created.
         */
        fun newInstance(info: QuizInfo?): QuizPlayFragment {
            val fragment = QuizPlayFragment()
            val bundle = Bundle()
            bundle.putParcelable("a", info)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Scoped to the host activity, so the finishQuiz request sent here and the quizInfoResult
     * observed below go through the same instance the activity holds.
     */
    val viewModel by activityViewModels<QuizViewModel>()
    private val info by lazy { arguments.getParcelable<QuizInfo>("a") }
    /**
     * Comes from questionSize, not from the size of the questions list. It sets the progress
     * maximum, the last-page test in saveAnswer and the wrap in updateProgress.
     */
    private val questionCount by lazy { info?.questionSize ?: 0 }
    /**
     * Keyed by question id, so answering the same question again replaces its entry. Iteration
     * follows first-insertion order, which is the order the answers are sent on submit.
     */
    private val answers = mutableMapOf<Int, QuizQuestionAnswer>()
    val pager by lazy { binding.viewPagerView }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentQuizPlayBinding {
        return FragmentQuizPlayBinding.inflate(inflater, container, false)
    }

    private fun showLoading() {
        ViewUtils.setAllVisibility(View.VISIBLE, binding.loadingProgressBar)
    }

    private fun hideLoading() {
        ViewUtils.setAllVisibility(View.GONE, binding.loadingProgressBar)
    }

    private fun observeQuizInfo() {
        // On a success with a value, posts BadgeEvent and passes the info to the callback
        // registered under "QuizPlayFragment" with code 1. Any failure shows the generic error
        // toast instead.
        viewModel.quizInfoResult.observe(this) { result ->
            hideLoading()
            result?.let {
                if (it.isSuccess) {
                    it.getOrNull()?.let { info ->
                        EventBus.getDefault().post(BadgeEvent())
                        val listener =
                            ResponseCache.getCallback("QuizPlayFragment")
                        listener?.onResult("QuizPlayFragment", 1, info)
                    }
                }
                if (it.exceptionOrNull() != null) {
                    UiMessages.showToastResId(R.string.msg_error)
                }
            }
        }
    }

    fun setupViews(binding: FragmentQuizPlayBinding) {
        binding.navigationView.setOnIconClickListener {
            parentFragmentManager.popBackStack()
        }
        binding.navigationView.showTitle(info?.title ?: "")
        binding.progressView.max = questionCount

        val viewPager = pager
        // With swiping off, pages change only through saveAnswer.
        viewPager.isUserInputEnabled = false
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateProgress(position)
            }
        })

        val questions = info?.questions ?: arrayListOf()
        val adapter = QuizQuestionAdapter(questions) { question, answerIndex ->
            saveAnswer(question, answerIndex)
        }
        viewPager.adapter = adapter
    }

    override fun bindViews(binding: FragmentQuizPlayBinding) {
        // Without an id or any question there is nothing to play, so the host activity is closed
        // instead of showing an empty pager.
        if (info?.id == null || info?.questions.isNullOrEmpty()) {
            activity?.finish()
            return
        }

        setupViews(this@QuizPlayFragment.binding)
        observeQuizInfo()
    }

    fun saveAnswer(
        question: QuizQuestion,
        answerIndex: Int,
    ) {
        val questionId = question.id?.toInt()

        questionId?.let { key ->
            val answer = answers[key]
            answers[key] = answer?.copy(viewLevel = answerIndex)
                ?: QuizQuestionAnswer(key, answerIndex)
        }

        // With 5 questions, answering on index 3 schedules index 4 after 500 ms. Answering on
        // index 4, the last page, submits instead.
        val currentItem = pager.currentItem
        if (currentItem < questionCount - 1) {
            MainHandler.mainHandler.postDelayed({
                // The delayed move can run after the fragment has been removed, and this check
                // keeps it from touching the pager then.
                if (isAdded) {
                    pager.setCurrentItem(pager.currentItem + 1, true)
                }
            }, 500L)
        } else {
            submitQuiz()
        }
    }

    private fun submitQuiz() {
        showLoading()
        val quizId = info?.id ?: 0
        val result = answers.values.toList()
        viewModel.finishQuiz(
            QuizFinishRequest(quizId, result)
        )
        trackSubmit()
    }

    private fun updateProgress(index: Int) {
        // Turns the page index into a 1-based position that wraps at questionCount. With 5
        // questions, index 2 gives 3 - 0 = 3 and index 5 gives 6 - 5 = 1.
        val finalIndex = index + 1 - index / questionCount * questionCount
        binding.progressView.progress = finalIndex
        trackQuestionView(finalIndex.toString())
    }

    fun trackQuestionView(questionOrder: String) {
        // runCatching swallows any tracking failure, so it cannot break the quiz flow; trackSubmit
        // does the same.
        runCatching {
            val params = arrayMapOf(
                "content_id" to (info?.id ?: 0).toString(),
                "question_order" to questionOrder
            )
            EventTracker.trackEventWithParams("qz_enter_quiz_question", params)
        }
    }

    fun trackSubmit() {
        runCatching {
            EventTracker.trackEventWithParam(
                event = "qz_submit_quiz",
                key = "content_id",
                value = (info?.id ?: 0).toString()
            )
        }
    }
}
