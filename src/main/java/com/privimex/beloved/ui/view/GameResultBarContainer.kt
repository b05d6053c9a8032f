/*
 * Shows a two-player game result as a pair of vertical bars, a winner title, avatars and Lottie
 * emoji, and animates them in. Callers first bind a GameInfoResponse, then showResult or
 * showSingleMode switches between the result area and the footer. showResult binds each
 * GameResultBarView and posts layoutBars, which works out barUnit, the bar height for one point of
 * energy, from the measured guideline and the screen's short side. Bar heights are then raised
 * either at once by applyBarHeights or over 400 ms by setFinalBarHeight. playResultAnimation pops
 * the title and avatar area, then plays the shine when there is a winner. questionSize and
 * gameResult are read lazily from the bound response, so bind must come first.
 */
package com.privimex.beloved.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.airbnb.lottie.LottieAnimationView
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.GameInfoResponse
import com.privimex.beloved.databinding.ViewGameResultBarContainerBinding
import com.privimex.beloved.extension.getFragmentActivity
import app.extensions.loadDefaultImage
import app.extensions.loadImageOrPlaceholder
import app.extensions.ResourceUtils
import app.navigation.NavigationHelper
import app.preferences.UserPreferencesStore
import app.util.DeviceInfo
import app.util.ViewUtils

class GameResultBarContainer : ConstraintLayout {
    /**
     * Set through bind; the lazy questionSize and gameResult read it only once, so assigning it
     * after either has been read does not change them.
     */
    var gameInfoResponse: GameInfoResponse? = null
    private val titleView : TextView
    private val bottomLayout : ConstraintLayout
    private val footerLayout : ConstraintLayout
    private val tagText : TextView
    private val guideline : Guideline
    private val leftBarView : GameResultBarView
    private val rightBarView : GameResultBarView
    private val titleText : TextView
    private val subtitleText : TextView
    private val iconImage : ImageView
    private val shadowLayout : View
    private val badgeImage : ImageView
    private val labelLayout : View
    private val avatarImage : ImageView
    private val frameImage : ImageView
    private val leftAnimation : LottieAnimationView
    private val rightAnimation : LottieAnimationView
    private val badgeAnimation : LottieAnimationView
    private val rightLayout: View

    private val leftBarAnimator : ObjectAnimator
    private val rightBarAnimator : ObjectAnimator
    private val animatorSet : AnimatorSet
    /**
     * Created on first use and reused on every playResultAnimation call.
     */
    private val titleAnimator : ObjectAnimator by lazy { titleText.createTitleAnimator() }
    private val avatarContainerAnimator : ObjectAnimator by lazy { rightLayout.createAvatarContainerAnimator() }

    /**
     * Read by showResult to decide whether layoutBars applies the bar heights straight away.
     */
    var animateOnBind = false
    /**
     * Pixel height added per point of energy; set by layoutBars and 0 until then, so applying
     * heights before layout grows the bars by nothing.
     */
    var barUnit = 0
    private val questionSize: Int by lazy { gameInfoResponse?.questionSize ?: 0 }
    /**
     * Pair of (me, partner) energy; a null response gives (0, 0), which every method here treats
     * as a tie.
     */
    private val gameResult: Pair<Int, Int> by lazy { gameInfoResponse?.getGameResult() ?: Pair(0, 0) }

    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Inflated with attachToParent true, so the layout's views become children of this
        // container and the fields below only keep references to them.
        val binding = ViewGameResultBarContainerBinding.inflate(LayoutInflater.from(context), this, true)
        titleView = binding.titleText
        bottomLayout = binding.resultLayout
        footerLayout = binding.footerLayout
        tagText = binding.tagText
        guideline = binding.middleLine
        leftBarView = binding.leftBar
        rightBarView = binding.rightBar
        shadowLayout = binding.shadowLayout
        iconImage = binding.centerImage
        titleText = binding.leftScoreText
        labelLayout = binding.avatarLayout
        subtitleText = binding.rightScoreText
        badgeAnimation = binding.centerAnimation
        leftAnimation = binding.leftTrophyVm
        rightAnimation = binding.rightTrophyVm
        badgeImage = binding.thirdAvatarImage
        avatarImage = binding.firstAvatarImage
        frameImage = binding.secondAvatarImage
        rightLayout = binding.barLayout

        leftBarAnimator = ObjectAnimator.ofInt(leftBarView, "barHeight", 0, 0).apply {
            duration = 500
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    leftBarView.onCountCompleted()
                }
            })
        }
        rightBarAnimator = ObjectAnimator.ofInt(rightBarView, "barHeight", 0, 0).apply {
            duration = 500
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    rightBarView.onCountCompleted()
                }
            })
        }
        animatorSet = AnimatorSet().apply {
            playTogether(leftBarAnimator, rightBarAnimator)
        }
        // Navigates only when a hosting FragmentActivity is found for this view.
        tagText.setOnClickListener {
            val activity = getFragmentActivity()
            if (activity != null)
                NavigationHelper.openBindOld(activity)
        }
        binding.leftBorderImage.loadDefaultImage()
        binding.rightBorderImage.loadImageOrPlaceholder()
    }

    /**
     * Sets the title and avatars for the outcome, then runs the title and avatar-area pop
     * together, with the 400 ms set duration overriding each child's own. On a tie onFinish runs
     * when the pop ends; otherwise it runs only after playShine's badge animation ends.
     */
    fun playResultAnimation(onFinish: () -> Unit) {
        val (meEnergy, partnerEnergy) = gameResult
        updateResultTitle()
        updateAvatars()

        AnimatorSet().apply {
            duration = 400
            playTogether(titleAnimator, avatarContainerAnimator)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (meEnergy == partnerEnergy) {
                        onFinish()
                    } else {
                        playShine(onFinish)
                    }
                }
            })
        }.start()
    }

    /**
     * Only stores data and sets the title; nothing is shown or animated until showResult or
     * showSingleMode is called.
     */
    fun bind(gameInfoResponse: GameInfoResponse?, animateOnBind: Boolean = false) {
        this@GameResultBarContainer.gameInfoResponse = gameInfoResponse
        titleView.text = gameInfoResponse?.game?.title
        this@GameResultBarContainer.animateOnBind = animateOnBind
    }

    /**
     * Plays both side emoji and the centre badge animation; onFinish is tied to the end of the
     * badge animation, not the emoji.
     */
    fun playShine(onFinish: () -> Unit) {
        playMeEmoji()
        playPartnerEmoji()
        ViewUtils.setAllVisibility(View.VISIBLE, badgeAnimation)
        badgeAnimation.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                onFinish()
            }
        })
        badgeAnimation.playAnimation()
    }

    /**
     * Posted so that layoutBars reads guideline.top after the pending layout pass instead of
     * before the view is measured.
     */
    fun scheduleLayout(animate: Boolean) {
        guideline.post { layoutBars(animate) }
    }

    /**
     * Sets the score text at once, then animates both bars from their current height to
     * min_bar_height plus energy times barUnit; for example, energy 7 with barUnit 76 ends at
     * min_bar_height + 532 px.
     */
    fun setFinalBarHeight(onFinish: () -> Unit) {
        val (meEnergy, partnerEnergy) = gameResult
        leftBarView.setTotalCount(meEnergy)
        rightBarView.setTotalCount(partnerEnergy)
        AnimatorSet().apply {
            duration = 400
            playTogether(
                leftBarView.createHeightAnimator(meEnergy * barUnit),
                rightBarView.createHeightAnimator(partnerEnergy * barUnit)
            )
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    onFinish()
                }
            })
        }.start()
    }

    /**
     * Switches to the result area. When animateOnBind is false, layoutBars only computes barUnit,
     * and the bars keep their current height until applyBarHeights or setFinalBarHeight runs.
     */
    fun showResult() {
        footerLayout.visibility = View.GONE
        bottomLayout.visibility = View.VISIBLE
        leftBarView.bind(true, questionSize)
        rightBarView.bind(false, questionSize)
        scheduleLayout(animateOnBind)
    }

    fun showSingleMode() {
        titleView.text = gameInfoResponse?.game?.title
        footerLayout.visibility = View.VISIBLE
        bottomLayout.visibility = View.GONE
    }

    /**
     * Sets the bars without animation. growBar adds to the current height, so a second call would
     * stack another energy times barUnit on top. Emoji play only when one side is strictly ahead.
     */
    fun applyBarHeights() {
        val (meEnergy, partnerEnergy) = gameResult
        leftBarView.setTotalCount(meEnergy)
        leftBarView.growBar(meEnergy * barUnit)
        rightBarView.setTotalCount(partnerEnergy)
        rightBarView.growBar(partnerEnergy * barUnit)
        updateResultTitle()
        updateAvatars()
        if (meEnergy != partnerEnergy) {
            playMeEmoji()
            playPartnerEmoji()
        }
    }

    /**
     * On a tie shows labelLayout with both avatars. Otherwise shows shadowLayout with the single
     * badgeImage, loaded with the same me/partner loader pairing that GameResultBarView.bind uses.
     */
    private fun updateAvatars() {
        val (meEnergy, partnerEnergy) = gameResult
        if (meEnergy == partnerEnergy) {
            ViewUtils.setAllVisibility(View.GONE, shadowLayout)
            ViewUtils.setAllVisibility(View.VISIBLE, labelLayout)
            avatarImage.loadDefaultImage()
            frameImage.loadImageOrPlaceholder()
        } else {
            ViewUtils.setAllVisibility(View.GONE, labelLayout)
            ViewUtils.setAllVisibility(View.VISIBLE, shadowLayout)
            if (meEnergy > partnerEnergy)
                badgeImage.loadDefaultImage()
            else
                badgeImage.loadImageOrPlaceholder()
        }
    }

    /**
     * A tie gives the both_win string; otherwise the title is the winner's nickname, a line break,
     * then the has_won string.
     */
    private fun updateResultTitle() {
        val (meEnergy, partnerEnergy) = gameResult
        val title = when {
            meEnergy == partnerEnergy -> ResourceUtils.getString(R.string.both_win)
            meEnergy > partnerEnergy -> "%s\n%s".format(UserPreferencesStore.getNickname(), ResourceUtils.getString(R.string.has_won))

            else -> "%s\n%s".format(UserPreferencesStore.getPartnerNickname(), ResourceUtils.getString(R.string.has_won))
        }
        titleText.text = title
    }

    /**
     * Shows or hides the partner waiting line, and hiding also clears its text. Nothing changes
     * when context is null.
     */
    fun showWaitingTitle(show: Boolean) {
        val viewContext: Context? = context
        if (viewContext != null) {
            if (show) {
                subtitleText.visibility = View.VISIBLE
                subtitleText.text = viewContext.getString(2132017723, UserPreferencesStore.getPartnerNickname())
                return
            }
            subtitleText.visibility = View.GONE
            subtitleText.text = ""
        }
    }

    /**
     * Picks the success asset only when my energy is strictly higher, so a tie would show fail;
     * the callers here play emoji only when the scores differ.
     */
    private fun playMeEmoji() {
        ViewUtils.setAllVisibility(View.VISIBLE, leftAnimation)
        leftAnimation.setAnimation("lottie/game/emoji_" + (if (gameResult.first > gameResult.second) "success" else "fail") + ".json")
        leftAnimation.playAnimation()
    }

    private fun playPartnerEmoji() {
        ViewUtils.setAllVisibility(View.VISIBLE, rightAnimation)
        rightAnimation.setAnimation("lottie/game/emoji_" + (if (gameResult.second > gameResult.first) "success" else "fail") + ".json")
        rightAnimation.playAnimation()
    }

    /**
     * Spreads the usable height over questionSize so that a full score fills it. For example, a
     * shortSide of 1080 gives 1022; minus a guideline top of 200 that is 822; with tagBottom 60
     * and badgeHeight 120 over 10 questions, (822 + 60 - 120) / 10 = 76 px by integer division.
     */
    private fun layoutBars(animate: Boolean) {
        val scheduledBarTop = guideline.top
        val currentScreenWidth = DeviceInfo.shortSide
        // scales the 355 design height of a 375 wide design to this screen
        val barsMaxHeight = (currentScreenWidth / 375.0f * 355.0f).toInt() - scheduledBarTop
        val tagBottom = ResourceUtils.getDimen(R.dimen.design_bottom_height)
        val badgeHeight = ResourceUtils.getDimen(R.dimen.design_badge_height)
        // Guards the division; with no questions, barUnit keeps its previous value.
        if (questionSize > 0)
            barUnit = (barsMaxHeight + tagBottom - badgeHeight) / questionSize
        if (animate)
            applyBarHeights()
    }

    companion object {
        /**
         * Keyframes are evenly spaced: scale peaks at 1.2 halfway through, while alpha reaches
         * full at two thirds of the run, about 267 ms of the 400 ms set.
         */
        fun View.createAvatarContainerAnimator(): ObjectAnimator {
            return ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.2f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.2f, 1.0f),
                PropertyValuesHolder.ofFloat("alpha", 0.0f, 0.5f, 1.0f, 1.0f)
            )
        }

        /**
         * Same keyframes as createAvatarContainerAnimator, applied to the result title text.
         */
        fun TextView.createTitleAnimator(): ObjectAnimator {
            return ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.2f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.2f, 1.0f),
                PropertyValuesHolder.ofFloat("alpha", 0.0f, 0.5f, 1.0f, 1.0f)
            )
        }
    }
}
