/*
 * Runs a game screen that loads a GameInfoResponse, either passed in the launching intent or
 * fetched by the GameViewModel, and adds fragments to one container based on which answers the
 * response holds. Fragments report back through callbacks registered in ResponseCache under their
 * tag names. The start fragment leads to the play fragment, the play fragment hands back a new
 * response that opens the analyzing fragment, and the analyzing fragment either triggers a reload
 * or closes the screen. View model LiveData drives the loading indicator, the loaded results and
 * the premium dialog, and values restored after recreation are skipped once. Analytics events
 * carry a status code built from which side has answered.
 */
package com.privimex.beloved.feature.game

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.collection.arrayMapOf
import app.cache.ResponseCache
import app.billing.ContentTypeMapper
import app.extensions.ActivityTransitions
import app.state.AdPromptManager
import app.state.GlobalState
import app.track.EventTracker
import app.ui.skeleton.SkeletonManager
import app.ui.skeleton.ShimmerPlaceholder
import app.util.ViewUtils
import analytics.AnalyticsEvents
import app.dispatch.AppCleaner
import timber.log.Timber
import com.privimex.beloved.R
import com.privimex.beloved.bean.GameAllAnswers
import com.privimex.beloved.bean.GameInfo
import com.privimex.beloved.bean.response.GameInfoResponse
import com.privimex.beloved.databinding.ActivityGameBinding
import com.privimex.beloved.feature.content.ContentAnalyzingFragment
import com.privimex.beloved.feature.game.model.GameViewModel
import com.privimex.beloved.feature.premium.PremiumSuccessDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * Activity that hosts the game.
 *
 * Depending on the loaded [GameInfoResponse] it places one of these fragments in the container:
 *  - [GameStartFragment] when the user has not answered yet.
 *  - [GamePlayFragment] once the game is started; its result is handed back via [ResponseCache].
 *  - [ContentAnalyzingFragment] while suggestions and answer analysis are still missing.
 *  - [GameResultFragment] with the answers, the analysis and the suggestions.
 */
@AndroidEntryPoint
class GameActivity : Hilt_GameActivity<ActivityGameBinding>() {

    /**
     * Lives across recreation, so a restored launch reads its last values instead of loading
     * again.
     */
    val viewModel: GameViewModel by viewModels()

    /**
     * Every fragment transaction below targets this view id.
     */
    private val containerId: Int by lazy { binding.gameContainer.id }

    /**
     * Zero when the extra is absent; onCreate treats zero with no passed response as nothing to
     * show. The id also feeds reload requests and every tracked event.
     */
    val contentId: Int by lazy {
        intent?.getIntExtra("a", 0) ?: 0
    }


    /**
     * Forwarded to the view model through setRecommended on each creation.
     */
    val hasDiscount: Boolean by lazy {
        intent?.getBooleanExtra("key_has_discount", false) ?: false
    }

    /**
     * Forwarded to the view model through setPremium; start writes it from its dataBool argument.
     */
    private val dataBool: Boolean by lazy {
        intent?.getBooleanExtra("key_data_bool", false) ?: false
    }

    /**
     * Handed to GameStartFragment when the start page is shown.
     */
    val contentFree: Boolean by lazy {
        intent?.getBooleanExtra("key_content_free", false) ?: false
    }


    /**
     * Forwarded to the view model and reported as last_page when the game is entered; "none"
     * matches the default in start.
     */
    private val source: String by lazy {
        intent?.getStringExtra("key_source") ?: "none"
    }


    /**
     * Response passed by the caller; when present, the first creation uses it instead of fetching
     * by id.
     */
    private val getGameInfoResponse: GameInfoResponse? by lazy {
        intent?.getParcelableExtra("key_data")
    }


    /**
     * Latest response, from either the view model or the play fragment; syncGameInfo splits it
     * into the three fields below, which drive all branching and tracking.
     */
    private var gameInfoResponse: GameInfoResponse? = null
    private var gameInfo: GameInfo? = null
    private var meAnswers: GameAllAnswers? = null
    private var partnerAnswers: GameAllAnswers? = null

    // State already handled before the activity was recreated; its redelivery is ignored once.
    private var restoredState: Any? = null
    /**
     * Set when the premium flag was already true before recreation, so the redelivered true does
     * not open the dialog again.
     */
    private var restoredPremium = false

    // ================= Lifecycle =================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a content id or a passed response there is nothing to load, so the screen closes
        // at once.
        if (contentId == 0 && getGameInfoResponse == null) {
            finish()
            return
        }

        // Only a fresh launch triggers loading; a restored one keeps what the view model already
        // holds.
        bindViewModel(savedInstanceState == null)
        if (savedInstanceState != null) {
            // LiveData hands its current value to a new observer, so these snapshots let
            // onStateChanged and onShowPremium recognise that repeat and ignore it.
            restoredState = viewModel.getFavoriteState().value
            restoredPremium = viewModel.getCancelFavoriteState().value == true
            // The restored fragments report here; the destroyed activity removed its callbacks.
            ResponseCache.instance.putCallback("GameStartFragment") { key, status, data -> onGameStartResult(key, status, data) }
            ResponseCache.instance.putCallback("GamePlayFragment") { key, status, data -> onGamePlayResult(key, status, data) }
            ResponseCache.instance.putCallback("ContentAnalyzingFragment") { key, status, data -> onAnalyzingResult(key, status, data) }
        }
        observeViewModel()
        // LiveData dispatches only once the activity is started, so the placeholder is shown
        // before the first delivery hides it.
        loadingView.show()
    }

    override fun finish() {
        super.finish()
        ActivityTransitions.applyBackwardTransition(this)
        // Runs on every finish, including the early exit in onCreate and status 2 from the
        // analyzing fragment.
        AppCleaner.clean()
    }

    override fun createBinding(): ActivityGameBinding = ActivityGameBinding.inflate(layoutInflater)

    /**
     * 绑定ViewModel
     */
    private fun bindViewModel(load: Boolean) {
        // The listener, discount, premium flag and source are set on every creation; only the
        // loading step below depends on load.
        viewModel.registerPurchaseListener()
        viewModel.setRecommended(hasDiscount)
        viewModel.setPremium(dataBool)
        viewModel.setSource(source)

        // A recreated activity keeps the game info that the view model already loaded.
        if (!load) return
        // A caller that passed a response gets onGameInfoLoaded(false, it) with no request;
        // otherwise getGameInfo(false, contentId) fetches by id. The reload after analysis uses
        // true instead.
        getGameInfoResponse?.let {
            viewModel.onGameInfoLoaded(false, it)
        } ?: run {
            viewModel.getGameInfo(false, contentId)
        }
    }

    /**
     * 观察 ViewModel
     */
    private fun observeViewModel() {
        with(viewModel) {
            getFavoriteState().observe(this@GameActivity) { result -> onStateChanged(result) }
            getCancelFavoriteState().observe(this@GameActivity) { showPremium ->
                onShowPremium(showPremium)
            }
            getLoading().observe(this@GameActivity) {
                onLoadingChanged(it)
            }
        }
    }

    /**
     * Created on first use, which is the show call at the end of onCreate, over rootFrame with a
     * card grid skeleton.
     */
    private val loadingView: ShimmerPlaceholder by lazy {
        createLoadingView()
    }

    private fun createLoadingView(): ShimmerPlaceholder = SkeletonManager.getInstance().shimmer(binding.rootFrame, R.layout.skeleton_card_grid)

    /**
     * Every delivery hides the placeholder; a failed result is otherwise dropped.
     */
    private fun onStateChanged(result: Pair<Boolean, Result<GameInfoResponse>>?) {
        loadingView.hide()
        // Identity comparison: only the exact object captured in onCreate is skipped, and only
        // once, so a later equal but distinct result still gets through.
        if (restoredState != null && result === restoredState) {
            restoredState = null
            return
        }
        result?.let {
            // The pair's first value becomes isFavoriteReq in onGameInfoLoaded.
            it.second.onSuccess { response ->
                onGameInfoLoaded(it.first, response)
            }
        }
    }

    private fun onShowPremium(shouldShow: Boolean?) {
        // Skips the first delivery after recreation only when the flag was true then; a restored
        // false would do nothing anyway.
        if (restoredPremium) {
            restoredPremium = false
            return
        }
        shouldShow?.let {
            if (shouldShow) {
                showPremiumDialog()
            }
        }
    }

    private fun showContent() {
        ViewUtils.setAllVisibility(View.VISIBLE, binding.progressIndicator)
    }

    private fun hideContent() {
        ViewUtils.setAllVisibility(View.GONE, binding.progressIndicator)
    }

    /**
     * A null value counts as not loading and hides the progress indicator.
     */
    private fun onLoadingChanged(loading: Boolean?) {
        if (loading == true) {
            showContent()
        } else {
            hideContent()
        }
    }

    /**
     * 请求游戏信息数据返回
     */
    fun onGameInfoLoaded(isFavoriteReq: Boolean, gameInfoResponse: GameInfoResponse?) {
        // Example: on a first load where only the user has answered and the response has no
        // suggestions or analyses, game_enter_game, card_click and card_result_show are sent with
        // status 1, then the analyzing fragment is added instead of the result. When isFavoriteReq
        // is true, the enter events are skipped and the result is shown whatever the analyses
        // hold.
        this.gameInfoResponse = gameInfoResponse
        syncGameInfo()
        if (isFavoriteReq) {
            if (meAnswers != null && partnerAnswers != null) { // 结果页
                trackResultShow("3")
            } else if (meAnswers != null) {
                trackResultShow("1")
            }
            showResult(gameInfoResponse)
        } else {
            // The codes match getAnswerStatus: 0 none, 1 own only, 2 partner only, 3 both. A
            // partner-only response still gets the start page because the user has not answered.
            if (meAnswers == null && partnerAnswers == null) { // 开始页
                trackEnterGame("0")
            } else if (meAnswers != null && partnerAnswers != null) { // 结果页
                trackEnterGame("3")
                trackResultShow("3")
            } else if (meAnswers != null) {
                trackEnterGame("1")
                trackResultShow("1")
            } else {
                trackEnterGame("2")
            }

            when {
                /**
                 * 自己没有答案
                 */
                meAnswers == null -> {
                    showStart()
                }

                /**
                 * 自己已有答案
                 */
                 else ->{
                     val isEmptySuggestion = gameInfoResponse?.answerSuggestions.isNullOrEmpty()
                     val isEmptyAnswerAnalysisByA = gameInfoResponse?.meAnswers?.answerAnalysis.isNullOrEmpty()
                     // A missing partnerAnswers counts as empty analysis here, so a one-sided
                     // response with no suggestions also goes to analysis.
                     val isEmptyAnswerAnalysisByP = gameInfoResponse?.partnerAnswers?.answerAnalysis.isNullOrEmpty()
                     // 没有建议和双方分析 继续弹出内容分析界面
                     if (isEmptySuggestion && isEmptyAnswerAnalysisByA && isEmptyAnswerAnalysisByP) {
                         showContentAnalyzing(gameInfoResponse)
                         return
                     }

                     showResult(gameInfoResponse)
                }
            }
        }
    }

    /**
     * Handles the play fragment's result: the new response replaces the stored one, and the
     * analyzing fragment follows with no check of suggestions or analyses.
     */
    fun onGameInfoReceived(gameInfoResponse: GameInfoResponse) {
        this.gameInfoResponse = gameInfoResponse
        syncGameInfo()
        showContentAnalyzing(gameInfoResponse)
    }

    /**
     * 同步数据
     */
    private fun syncGameInfo() {
        // All three fields become null when the response is null, which getAnswerStatus then
        // reports as 0.
        gameInfo = gameInfoResponse?.game
        meAnswers = gameInfoResponse?.meAnswers
        partnerAnswers = gameInfoResponse?.partnerAnswers
    }

    /**
     * Returns the intent's response, not the one loaded later into gameInfoResponse.
     */
    fun getGameInfoResponse(): GameInfoResponse? {
        return getGameInfoResponse
    }

    fun showPremiumDialog() {
        // The registered callback only removes itself, so a result from the dialog triggers
        // nothing further here.
        ResponseCache.instance.putCallback("PremiumSuccessDialog") { key, status, data ->
            onPremiumDialogResult(key, status, data)
        }
        PremiumSuccessDialog.show(supportFragmentManager)
    }

    fun showContentAnalyzing(response: GameInfoResponse?) {
        // preRequest runs with the content id before the fragment is added, and the callback is
        // registered first so the fragment's report has a receiver.
        viewModel.preRequest(contentId)
        ResponseCache.instance.putCallback(
            "ContentAnalyzingFragment") { key, status, data -> onAnalyzingResult(key, status, data) }
        runCatching {
            // hasMe is true when the partner's answers exist, and a missing game id becomes 0. The
            // 2 is the same content type given to ContentTypeMapper in tracking.
            val gameId = response?.game?.id ?: 0
            val hasMe = response?.partnerAnswers != null
            val analyzingFragment = ContentAnalyzingFragment.create(2, gameId, hasMe)
            // Fragments are added over whatever the container holds, not replaced.
            // commitAllowingStateLoss lets the commit go through after state is saved, and
            // runCatching drops any failure silently.
            supportFragmentManager.beginTransaction()
                .add(containerId, analyzingFragment, "ContentAnalyzingFragment")
                .commitAllowingStateLoss()
        }
    }

    fun showGamePlay() {
        ResponseCache.instance.putCallback("GamePlayFragment") { key, status, data -> onGamePlayResult( key, status, data ) }
        runCatching {
            val gamePlayFragment = GamePlayFragment.newInstance(gameInfo)
            // Only the play fragment goes on the back stack, so back from play pops it and shows
            // the start page beneath.
            supportFragmentManager.beginTransaction()
                .add(containerId, gamePlayFragment, "GamePlayFragment")
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }
    }

    fun showStart() {
        ResponseCache.instance.putCallback("GameStartFragment") { key, status, data -> onGameStartResult( key, status, data ) }
        runCatching {
            // Passes the contentFree intent flag along with the game info.
            val startFragment = GameStartFragment.newInstance(gameInfo, contentFree)
            supportFragmentManager.beginTransaction()
                .add(containerId, startFragment, "GameStartFragment")
                .commitAllowingStateLoss()
        }
    }


    fun showResult(gameInfoResponse: GameInfoResponse?) {
        Timber.d("showGameResultFragment() Called")
        runCatching {
            val resultFragment = GameResultFragment.newInstance(gameInfoResponse)
            supportFragmentManager.beginTransaction()
                .add(containerId, resultFragment, "GameResultFragment")
                .commitAllowingStateLoss()
        }
    }

    private fun onAnalyzingResult(key: String, status: Int, data: Any?) {
        when (status) {
            // Status 1 asks the view model to load the game info again with the flag true. Status
            // 2 closes the screen, and other values are ignored.
            1 -> viewModel.getGameInfo(true, contentId)
            2 -> finish()
        }
    }

    private fun onGamePlayResult(key: String, status: Int, data: Any?) {
        // On status 1 the data is cast to the new GameInfoResponse, which leads to the analyzing
        // page and then the completion report.
        if (1 == status) {
            val res = data as GameInfoResponse
            onGameInfoReceived(res)
            reportCompletion()
        }
    }

    private fun onGameStartResult(key: String, status: Int, data: Any?) {
        // Status 1 from the start page opens play; any other status leaves the start page as it
        // is.
        if (1 == status) {
            showGamePlay()
        }
    }

    fun reportCompletion() {
        // An exception stops the remaining calls and is swallowed. trackCardFinish runs last and
        // reads the answers synced just before.
        runCatching {
            AnalyticsEvents.onScore(contentId)
            AdPromptManager.markFirstPrompt()
            AdPromptManager.onActionCompleted(2, contentId)
            trackCardFinish()
        }
    }

    fun trackCardClick(contentStatus: String) {
        runCatching {
            val params = arrayMapOf<String, Any>(
            "content_id" to contentId.toString(),
            "content_type" to ContentTypeMapper.toContentTypeName(2),
            "content_status" to contentStatus,
            "content_finish_times_single" to GlobalState.sessionCount.toString(),
            )
            EventTracker.trackEventWithAnyParams("card_click", params)
        }
    }

    fun trackCardFinish() {
        runCatching {
            // Status comes from the current answers, so after play it reflects the response just
            // received.
            val contentStatus = getAnswerStatus()
            val params = arrayMapOf<String, Any>(
            "content_id" to contentId.toString(),
            "content_type" to ContentTypeMapper.toContentTypeName(2),
            "content_status" to contentStatus,
            "content_finish_times_single" to GlobalState.sessionCount.toString(),
            )
            EventTracker.trackEventWithAnyParams("card_finish", params)
        }
    }


    /**
     * 跟踪显示结果
     * @param contentStatus 内容状态 0: 双方未答, 1: 仅自己已答, 2: 仅对方已答, 3: 双方已答
     */
    fun trackResultShow( contentStatus: String) {
        // Example, not subscribed: own analysis present, partner answered with empty analysis and
        // no suggestions gives ai_fail "game_analysis,game_suggestion". An empty own analysis adds
        // game_analysis whatever the subscription, and with no partner answers that is the only
        // possible entry. No problems gives an empty string.
        runCatching {
            val gameInfoResp = gameInfoResponse

            val answerA = gameInfoResp?.meAnswers
            val answerP = gameInfoResp?.partnerAnswers

            val emptyAnalysisA = answerA?.answerAnalysis.isNullOrEmpty()
            val emptyAnalysisB = answerP?.answerAnalysis.isNullOrEmpty()
            val emptySuggestion = gameInfoResp?.answerSuggestions.isNullOrEmpty()

            val errors = ArrayList<String>()

            if (emptyAnalysisA) {
                errors += "game_analysis"
            } else {
                if (!GlobalState.isSubscribed()) {
                    if (answerP != null && emptyAnalysisB) {
                        errors += "game_analysis"
                    }
                }
            }


            if (!GlobalState.isSubscribed()) {
                if (answerP != null && emptySuggestion) {
                    errors += "game_suggestion"
                }
            }

            val aiFail = errors.joinToString(",")

            val params = arrayMapOf<String, Any>(
            "content_id" to contentId.toString(),
            "content_type" to ContentTypeMapper.toContentTypeName(2),
            "content_status" to contentStatus,
            "content_finish_times_single" to GlobalState.sessionCount.toString(),
            "ai_fail" to aiFail
            )
            EventTracker.trackEventWithAnyParams("card_result_show", params)
        }
    }

    /**
     * 跟踪进入游戏页面
     * @param contentStatus 内容状态 0: 双方未答, 1: 仅自己已答, 2: 仅对方已答, 3: 双方已答
     */
    fun trackEnterGame( contentStatus: String ) {
        runCatching {
            val params = arrayMapOf<String, Any>(
            "content_status" to contentStatus,
            "content_id" to contentId.toString(),
            "last_page" to source,
            )
            EventTracker.trackEventWithAnyParams("game_enter_game", params)
        }

        // Sent outside runCatching, so card_click still goes out when game_enter_game fails.
        trackCardClick(contentStatus)
    }

    /**
     * Partner-only answers fall through to 2.
     */
    fun getAnswerStatus(): String {
        return when {
            meAnswers == null && partnerAnswers == null -> "0"
            meAnswers != null && partnerAnswers != null -> "3"
            meAnswers != null -> "1"
            else -> "2"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // onCreate registers these callbacks again after recreation.
        ResponseCache.instance.removeCallback("GameStartFragment")
        ResponseCache.instance.removeCallback("GamePlayFragment")
    }

     companion object {
        /**
         * A null contentFree or hasDiscount leaves its extra out, which the reading side turns
         * into false. gameInfo is written only when non-null, and the forward transition is
         * applied after startActivity.
         */
        fun start(
            activity: Activity, contentId: Int,
            from: String = "none",
            gameInfo: GameInfoResponse? = null,
            contentFree: Boolean? = false,
            hasDiscount: Boolean? = false,
            dataBool: Boolean = false,
        ) {
            val intent = Intent(activity, GameActivity::class.java).apply {
                putExtra("a", contentId)
                putExtra("key_source", from)
                putExtra("key_data_bool", dataBool)
                if (gameInfo != null) putExtra("key_data", gameInfo)
                contentFree?.let {
                    putExtra("key_content_free", it)
                }
                hasDiscount?.let {
                    putExtra("key_has_discount", it)
                }
            }
            activity.startActivity(intent)

            // 启用 Activity 转场动画
            ActivityTransitions.applyForwardTransition(activity)
        }

        private fun onPremiumDialogResult(key: String, status: Int, data: Any?) {
            // Removes the callback registered under the key it was called with; status and data
            // are unused.
            ResponseCache.instance.removeCallback(key)
        }
    }

}
