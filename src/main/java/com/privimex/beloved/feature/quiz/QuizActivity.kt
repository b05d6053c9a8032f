/*
 * Hosts a quiz flow: it gets a QuizInfoResponse either from the launching intent or through
 * QuizViewModel, then adds a start, play, analyzing or result fragment into the progress
 * container. The fragments report back through ResponseCache callbacks registered under their
 * fragment tags, and onDestroy removes those callbacks. onCreate must run bindViewModel before
 * observeState and show the shimmer last; each later emission hides the shimmer and routes through
 * applyResponse. Analytics events share a content_status code that depends on which of the two
 * answer sets the current response holds.
 */
package com.privimex.beloved.feature.quiz

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.collection.arrayMapOf
import app.billing.ContentTypeMapper
import app.cache.ResponseCache
import analytics.AnalyticsEvents
import app.dispatch.AppCleaner
import com.privimex.beloved.R
import com.privimex.beloved.bean.quiz.QuizAllAnswers
import com.privimex.beloved.bean.quiz.QuizInfo
import com.privimex.beloved.bean.response.quiz.QuizInfoResponse
import com.privimex.beloved.bean.response.quiz.hasAIResult
import com.privimex.beloved.databinding.ActivityQuizBinding
import com.privimex.beloved.feature.content.ContentAnalyzingFragment
import com.privimex.beloved.feature.quiz.model.QuizViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.applyBackwardTransition
import app.extensions.applyForwardTransition
import timber.log.Timber
import app.ui.skeleton.SkeletonManager
import app.state.AdPromptManager
import app.state.GlobalState
import app.track.EventTracker

/**
 * Quiz Activity
 * 答题页面
 */
@AndroidEntryPoint
class QuizActivity : Hilt_QuizActivity<ActivityQuizBinding>() {

    val viewModel by viewModels<QuizViewModel>()
    /**
     * Holds the most recent response; loadAnswers copies its parts into the three fields below, so
     * every assignment here is followed by loadAnswers to keep them in step.
     */
    private var response: QuizInfoResponse? = null
    private var quizInfo: QuizInfo? = null
    private var meAnswers: QuizAllAnswers? = null
    private var partnerAnswers: QuizAllAnswers? = null

    /**
     * Every fragment is added into this container; being lazy, it is read only after createBinding
     * has run.
     */
    private val containerId by lazy { binding.progressContainer.id }
    /**
     * Defaults to 0 when the extra is absent; a 0 id with no initial response makes onCreate
     * finish at once.
     */
    val contentId by lazy { intent?.getIntExtra(KEY_CONTENT_ID, 0) ?: 0 }
    /**
     * A null source passed to start is stored as a null extra, so it also falls back to "none"
     * here; it is sent as last_page.
     */
    private val source by lazy { intent?.getStringExtra(KEY_SOURCE) ?: "none" }
    private val autoStart by lazy { intent?.getBooleanExtra(KEY_AUTO_START, false) ?: false }
    val initialResponse by lazy {
        intent?.getParcelableExtra<QuizInfoResponse>(KEY_RESPONSE)
    }
    /**
     * Shimmer placeholder over the content frame, shown at the end of onCreate and hidden on each
     * quiz-state emission.
     */
    private val renderer by lazy {
        SkeletonManager.getInstance().shimmer(
            binding.contentFrame,
            R.layout.shimmer_layout_quiz
        )
    }

    /**
     * Maps which answer sets exist to a status code: neither gives "0", both "3", only mine "1",
     * only the partner's "2".
     */
    private fun answerStatus(): String {
        val hasMeAnswers = meAnswers != null
        val hasPartnerAnswers = partnerAnswers != null
        return when {
            !hasMeAnswers && !hasPartnerAnswers -> "0"
            hasMeAnswers && hasPartnerAnswers -> "3"
            hasMeAnswers -> "1"
            else -> "2"
        }
    }

    override fun createBinding(): ActivityQuizBinding = ActivityQuizBinding.inflate(layoutInflater)

    /**
     * An intent-supplied response is handed straight to the view model, so getQuizInfo is called
     * only when none was passed in.
     */
    private fun bindViewModel() {
        viewModel.pending = autoStart
        viewModel.setSource(source)
        initialResponse?.let {
            viewModel.onQuizInfoLoaded(false, it)
        } ?: viewModel.getQuizInfo(false, contentId)
    }

    private fun observeState() {
        // A failed result only hides the shimmer; only a success reaches applyResponse, together
        // with the pair's Boolean.
        viewModel.quizInfoState.observe(this) { pair ->
            renderer.hide()
            pair?.let {
                it.second.onSuccess { resp -> applyResponse(it.first, resp) }
            }
        }
    }

    /**
     * 应用 Response 并切换到目标 Fragment（共用逻辑）
     * @param resultReady true = 进结果页，false = 根据答案状态进开始/分析/结果页
     */
    fun applyResponse(resultReady: Boolean, resp: QuizInfoResponse?) {
        // The response is stored and unpacked before any tracking, because the tracking methods
        // read these fields.
        response = resp
        loadAnswers()
        // On the result path card_result_show is sent only when my answers exist; a partner-only
        // or empty response sends no event.
        if (resultReady) {
            // 结果页：有我方答案时上报 show
            if (meAnswers != null && partnerAnswers != null) {
                trackResultShow("3")
            } else if (meAnswers != null) {
                trackResultShow("1")
            }
            showResultFragment(response)
            return
        }
        // 首次进入：两段上报（各自独立）
        // enter_quiz → 入口事件
        if (meAnswers == null && partnerAnswers == null) trackEnterQuiz("0")
        else if (meAnswers != null && partnerAnswers != null) { trackEnterQuiz("3"); trackResultShow("3") }
        else if (meAnswers != null) { trackEnterQuiz("1"); trackResultShow("1") }
        else { trackEnterQuiz("2") }
        // 路由
        if (meAnswers == null) {
            // My missing answers always lead to the start page, even if the partner has answered;
            // with my answers present, an AI result picks the result page and its absence the
            // analyzing page.
            showStartFragment()
        } else if (response?.hasAIResult() == true) {
            showResultFragment(response)
        } else {
            showAnalyzingFragment(response)
        }
    }

    /**
     * 公开方法：供 QuizPlayFragment 回调
     */
    fun setResponseAndLoad(resp: QuizInfoResponse?) {
        // Unlike applyResponse, this sends no enter or result events and always shows the
        // analyzing page.
        response = resp
        loadAnswers()
        showAnalyzingFragment(resp)
    }

    private fun loadAnswers() {
        quizInfo = response?.quiz
        meAnswers = response?.meAnswers
        partnerAnswers = response?.partnerAnswers
    }

    override fun finish() {
        super.finish()
        // The backward transition is applied after super.finish, and AppCleaner is told the
        // activity is finishing.
        applyBackwardTransition()
        AppCleaner.onActivityFinished()
    }

    fun showQuizPlayFragment() {
        // A type 1 callback must carry a QuizInfoResponse, because data is cast to it; the
        // analyzing page is then shown and the completion events fire.
        ResponseCache.putCallback("QuizPlayFragment", ResponseCache.Callback { _, type, data ->
            if (1 == type) {
                setResponseAndLoad(data as QuizInfoResponse)
                onQuizLoaded()
            }
        })
        try {
            val playFragment = QuizPlayFragment.newInstance(quizInfo)
            // Only the play fragment goes on the back stack, so back returns from play to the
            // fragment added before it; fragments are added, not replaced, so earlier ones stay
            // underneath.
            supportFragmentManager.beginTransaction()
                .add(containerId, playFragment, "QuizPlayFragment")
                .addToBackStack(null)
                .commitAllowingStateLoss()
        } catch (ignore: Throwable) {
        }
    }

    fun showAnalyzingFragment(data: QuizInfoResponse?) {
        viewModel.preRequest(contentId)
        // Type 1 asks the view model to fetch the quiz info again with true; type 2 closes the
        // activity.
        ResponseCache.putCallback(
            "ContentAnalyzingFragment",
            ResponseCache.Callback { _: String, type: Int, _: Any? ->
                when (type) {
                    1 -> viewModel.getQuizInfo(true, contentId)
                    2 -> finish()
                }
            })
        try {
            // The scene id falls back to 0 when the response or its quiz is missing.
            val sceneId = data?.quiz?.id ?: 0
            val analyzingFragment = ContentAnalyzingFragment.create(
                4,
                sceneId,
                data?.partnerAnswers != null
            )
            supportFragmentManager.beginTransaction()
                .add(containerId, analyzingFragment, "ContentAnalyzingFragment")
                .commitAllowingStateLoss()
        } catch (ignore: Throwable) {
        }
    }

    fun showResultFragment(data: QuizInfoResponse?) {
        Timber.d("showQuizResultFragment() Called")
        try {
            val newResultFragment = QuizResultFragment.newInstance(data)
            supportFragmentManager.beginTransaction()
                .add(containerId, newResultFragment, "QuizResultFragment")
                .commitAllowingStateLoss()
        } catch (ignore: Throwable) {
        }
    }

    fun showStartFragment() {
        // Type 1 from the start page opens the play fragment.
        ResponseCache.putCallback("GameStartFragment", ResponseCache.Callback { _, type, _ ->
            if (1 == type) {
                showQuizPlayFragment()
            }
        })
        try {
            val startFragment = QuizStartFragment.newInstance(quizInfo)
            supportFragmentManager.beginTransaction()
                .add(containerId, startFragment, "GameStartFragment")
                .commitAllowingStateLoss()
        } catch (ignore: Throwable) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (contentId == 0 && initialResponse == null) {
            finish()
            return
        }
        bindViewModel()
        observeState()
        renderer.show()

    }

    override fun onDestroy() {
        super.onDestroy()
        // The same three tags used when registering are removed, so the cache keeps no callback
        // that refers to this destroyed activity.
        ResponseCache.removeCallback("GameStartFragment")
        ResponseCache.removeCallback("QuizPlayFragment")
        ResponseCache.removeCallback("ContentAnalyzingFragment")
    }

    private fun onQuizLoaded() {
        // Runs only after the play callback has applied the new response, so trackCardFinish
        // computes its status from the freshly loaded answers.
        AnalyticsEvents.onFinish(contentId)
        AdPromptManager.markFirstPrompt()
        AdPromptManager.onActionCompleted(4, contentId)
        trackCardFinish()
    }

    /** 点击页首次进入事件 — qz_enter_quiz
     * @param status content_status 的值
     */
    private fun trackEnterQuiz(status: String) {
        try {
            // Errors are swallowed here, so trackCardClick below still runs with the same status
            // if this event fails.
            EventTracker.trackEventWithParams(
                "qz_enter_quiz",
                arrayMapOf(
                    "content_status" to status,
                    "content_id" to contentId.toString(),
                    "last_page" to source
                )
            )
        } catch (ignore: Throwable) {
        }
        trackCardClick(status)
    }

    /** 进入卡片 -- card_click
     * @param status content_status 的值
     */
    private fun trackCardClick(status: String) {
        try {
            // content_finish_times_single is read from GlobalState.sessionCount at the moment of
            // sending.
            EventTracker.trackEventWithParams(
                "card_click",
                arrayMapOf(
                    "content_id" to contentId.toString(),
                    "content_type" to ContentTypeMapper.toContentTypeName(4),
                    "content_status" to status,
                    "content_finish_times_single" to GlobalState.sessionCount.toString()
                )
            )
        } catch (ignore: Throwable) {
        }
    }

    /** 完成卡片点击事件 -- card_finish */
    private fun trackCardFinish() {
        try {
            val status = answerStatus()
            EventTracker.trackEventWithParams(
                "card_finish",
                arrayMapOf(
                    "content_id" to contentId.toString(),
                    "content_type" to ContentTypeMapper.toContentTypeName(4),
                    "content_status" to status,
                    "content_finish_times_single" to GlobalState.sessionCount.toString()
                )
            )
        } catch (ignore: Throwable) {
        }
    }

    /** 结果展示 -- card_result_show
     * @param status content_status 的值
     */
    private fun trackResultShow(status: String) {
        try {
            // Reads the answers from response directly rather than from the cached fields; both
            // come from the same response after loadAnswers.
            val me = response?.meAnswers
            val partner = response?.partnerAnswers
            val failedFields = mutableListOf<String>()
            val keywordsEmpty = me?.answerKeyword.isNullOrEmpty()
            val partnerKeywordsEmpty = partner?.answerKeyword.isNullOrEmpty()
            val analysisEmpty = response?.answerAnalysis.isNullOrEmpty()
            val suggestionEmpty = response?.answerSuggestions.isNullOrEmpty()
            // 关键词：我方为空，或未订阅且有对方答案但对方关键词为空
            if (keywordsEmpty) {
                // Example: unsubscribed, partner answered, my keywords present but the partner's
                // empty, and analysis empty gives ai_fail "quiz_keywords,quiz_analysis".
                failedFields.add("quiz_keywords")
            } else if (!GlobalState.isSubscribed() && partner != null && partnerKeywordsEmpty) {
                failedFields.add("quiz_keywords")
            }
            // 分析/建议：未订阅且有对方答案时校验
            if (!GlobalState.isSubscribed() && partner != null) {
                if (analysisEmpty) failedFields.add("quiz_analysis")
                if (suggestionEmpty) failedFields.add("quiz_suggestion")
            }
            // Empty string when no field failed, so a fully populated result still sends an
            // ai_fail key.
            val aiFail = failedFields.joinToString(",")
            EventTracker.trackEventWithParams(
                "card_result_show",
                arrayMapOf(
                    "content_id" to contentId.toString(),
                    "content_type" to ContentTypeMapper.toContentTypeName(4),
                    "content_status" to status,
                    "content_finish_times_single" to GlobalState.sessionCount.toString(),
                    "ai_fail" to aiFail
                )
            )
        } catch (ignore: Throwable) {
        }
    }

    companion object {
        /**
         * source defaults to "none", and the response extra is added only when one is given, which
         * leaves initialResponse null otherwise.
         */
        fun start(
            activity: Activity,
            contentId: Int,
            source: String? = "none",
            response: QuizInfoResponse? = null,
            autoStart: Boolean = false,
        ) {
            val intent = Intent(activity, QuizActivity::class.java).apply {
                putExtra(KEY_CONTENT_ID, contentId)
                putExtra(KEY_SOURCE, source)
                putExtra(KEY_AUTO_START, autoStart)
                if (response != null) putExtra(KEY_RESPONSE, response)
            }
            activity.startActivity(intent)
            activity.applyForwardTransition()
        }

        /**
         * The keys are private, so start is the only place in this class that builds a matching
         * intent.
         */
        private const val KEY_CONTENT_ID = "a"
        private const val KEY_SOURCE = "key_source"
        private const val KEY_AUTO_START = "key_data_bool"
        private const val KEY_RESPONSE = "key_data"
    }
}
