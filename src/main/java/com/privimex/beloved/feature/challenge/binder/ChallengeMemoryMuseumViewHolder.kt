/*
 * Plays a one-shot intro for a horizontal strip of memory images. A Lottie view slides in from the
 * left, and once it is three-quarters in, the content fades in and each Lottie frame scrolls the
 * strip 4 px and moves two side images. setChallengeData stores the data, then bindChallengeItems
 * turns the URL list into head, image, cluster and tail rows. If beginAnimation is set, it stops
 * running animations and, once the adapter commits, resets the views and restarts the intro. The
 * scroll total re-arms the side-image pans, and reaching the end of the strip stops the motion and
 * fades the content out.
 */
package com.privimex.beloved.feature.challenge.binder

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.extensions.ResourceUtils
import app.util.DeviceInfo
import challenge.memorymuseum.ChallengeMemoryMuseumData
import challenge.memorymuseum.ChallengeMemoryMuseumHeadAdapter
import challenge.memorymuseum.ChallengeMemoryMuseumHeadData
import challenge.memorymuseum.ChallengeMemoryMuseumImageAdapter
import challenge.memorymuseum.ChallengeMemoryMuseumImageClusterAdapter
import challenge.memorymuseum.ChallengeMemoryMuseumImageClusterData
import challenge.memorymuseum.ChallengeMemoryMuseumImageData
import challenge.memorymuseum.ChallengeMemoryMuseumTailAdapter
import challenge.memorymuseum.ChallengeMemoryMuseumTailData
import com.airbnb.lottie.LottieAnimationView
import com.privimex.beloved.core.recycler.DisableTouchScrollRecyclerView
import com.privimex.beloved.core.recycler.layoutmanager.LinearLayoutManagerWrapper
import com.privimex.beloved.databinding.ItemChallengeMemoryMuseumBinding
import com.privimex.beloved.feature.challenge.adapter.ChallengeMemoryMuseumAdapter
import kotlin.math.min

class ChallengeMemoryMuseumViewHolder(binding: ItemChallengeMemoryMuseumBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        /**
         * Runs once, on first access of recyclerView. It installs the holder's horizontal layout
         * manager, registers one sub-adapter per row data class on the holder's adapter, attaches
         * that adapter and adds the spacing decoration.
         */
        private fun setUpRecyclerView(binding: ItemChallengeMemoryMuseumBinding, holder: ChallengeMemoryMuseumViewHolder): DisableTouchScrollRecyclerView {
            return binding.listView.apply {
                layoutManager = holder.layoutManager
                holder.adapter.apply {
                    register(ChallengeMemoryMuseumHeadData::class.java, ChallengeMemoryMuseumHeadAdapter())
                    register(ChallengeMemoryMuseumImageData::class.java, ChallengeMemoryMuseumImageAdapter())
                    register(ChallengeMemoryMuseumImageClusterData::class.java, ChallengeMemoryMuseumImageClusterAdapter())
                    register(ChallengeMemoryMuseumTailData::class.java, ChallengeMemoryMuseumTailAdapter())
                }.also {
                    adapter = it
                }
                addItemDecoration(ChallengeMemoryMuseumViewItemDecoration())
            }
        }

        private fun bindCoupleAnimation(binding: ItemChallengeMemoryMuseumBinding): LottieAnimationView {
            return binding.animationView
        }

        private fun bindLeftImage(binding: ItemChallengeMemoryMuseumBinding): AppCompatImageView {
            return binding.bottomImage
        }

        private fun bindRightImage(binding: ItemChallengeMemoryMuseumBinding): AppCompatImageView {
            return binding.closeImage
        }

        private fun bindFadeView(binding: ItemChallengeMemoryMuseumBinding): ConstraintLayout {
            return binding.contentLayout
        }

        private fun bindCountText(binding: ItemChallengeMemoryMuseumBinding): AppCompatTextView {
            return binding.labelText
        }

        /**
         * Runs as the adapter's setData callback. Clearing beginAnimation afterwards keeps a later
         * rebind of the same data from replaying the intro.
         */
        private fun onAdapterUpdated(holder: ChallengeMemoryMuseumViewHolder) {
            if (holder.data.beginAnimation) {
                holder.resetViews()
                holder.startCoupleAnimation()
                holder.data.beginAnimation = false
            }
        }

        private fun onAnimationTick(holder: ChallengeMemoryMuseumViewHolder, anim: ValueAnimator) {
            holder.autoScrollStep()
            holder.updateLeftPan()
            holder.updateRightPan()
        }

        private fun createLayoutManager(holder: ChallengeMemoryMuseumViewHolder): LinearLayoutManagerWrapper = LinearLayoutManagerWrapper(holder.itemView.context, RecyclerView.HORIZONTAL, false)
        private fun createAlphaAnimator(holder: ChallengeMemoryMuseumViewHolder): ObjectAnimator = ObjectAnimator.ofFloat(holder.fadeView, "alpha", 0f, 1f).apply {
            duration = 1_000
        }

        /**
         * Slides the Lottie view from the same negative offset that resetViews sets back to 0 over
         * 2 seconds. The listener hooked here starts the rest of the intro.
         */
        private fun createTranslationAnimator(holder: ChallengeMemoryMuseumViewHolder): ObjectAnimator = ObjectAnimator.ofFloat(holder.coupleAnimation, "translationX", -ResourceUtils.getDimension(2131165332), 0f).apply {
            duration = 2_000
            addUpdateListener(ScrollEnableListener(holder))
        }
    }

    private class ScrollEnableListener(private val holder: ChallengeMemoryMuseumViewHolder) : ValueAnimator.AnimatorUpdateListener {
        private var healthier = true

        /**
         * Fires the second stage once per run. healthier drops to false when a run reports
         * fraction 0. The first update at 0.75 or beyond then enables the right pan, starts the
         * fade-in, attaches the tick listener and the scroll tracker, and sets healthier back to
         * true so that later updates of the run do nothing.
         */
        override fun onAnimationUpdate(anim: ValueAnimator) {
            if (anim.animatedFraction == 0f) healthier = false

            if (!healthier && anim.animatedFraction >= 0.75f) {
                holder.rightPanEnabled = true
                holder.alphaAnimator.start()
                holder.coupleAnimation.addAnimatorUpdateListener(holder.animatorUpdateListener)
                holder.recyclerView.addOnScrollListener(holder.scrollListener)
                healthier = true
            }
        }

    }

    private inner class ScrollTracker : RecyclerView.OnScrollListener() {
        private var totalScrolled = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            totalScrolled += dx
            // Each check fires only when the running total lands exactly on a multiple. With 4 px
            // steps, the right pan re-arms every 500 ticks (2,000 px) and the left pan every 600
            // ticks (2,400 px), the latter only while the last row is not yet visible.
            if (totalScrolled > 0 && totalScrolled % 2_000 == 0) enableRightPan()
            if (totalScrolled > 0 && totalScrolled % 2_400 == 0 && layoutManager.findLastVisibleItemPosition() < adapter.itemCount - 1) enableLeftPan()
        }
    }

    /**
     * Views are looked up from the binding on first use. The first access of recyclerView also
     * wires up its adapter, layout manager and decoration.
     */
    private val recyclerView by lazy { setUpRecyclerView(binding, this@ChallengeMemoryMuseumViewHolder) }
    private val coupleAnimation by lazy { bindCoupleAnimation(binding) }
    private val leftImage by lazy { bindLeftImage(binding) }
    private var leftPanEnabled = false
    private val rightImage by lazy { bindRightImage(binding) }
    private var rightPanEnabled = false
    private val fadeView by lazy { bindFadeView(binding) }
    private val countText by lazy { bindCountText(binding) }
    private val adapter = ChallengeMemoryMuseumAdapter()
    private val layoutManager by lazy { createLayoutManager(this@ChallengeMemoryMuseumViewHolder) }
    private val scrollListener = ScrollTracker()
    private val translationAnimator by lazy { createTranslationAnimator(this@ChallengeMemoryMuseumViewHolder) }
    private val alphaAnimator by lazy { createAlphaAnimator(this@ChallengeMemoryMuseumViewHolder) }
    /**
     * Kept in one field so that the same instance can be added to the Lottie view and later
     * removed from it.
     */
    private val animatorUpdateListener = ValueAnimator.AnimatorUpdateListener {
        onAnimationTick(this@ChallengeMemoryMuseumViewHolder, it)
    }

    lateinit var data: ChallengeMemoryMuseumData

    /**
     * Returns every animated view to its start pose. The Lottie view goes off to the left, the
     * left image is shifted right by the screen's short side, and the right image is moved to a
     * negative offset. The content becomes fully transparent, the rows are cleared and the strip
     * returns to position 0.
     */
    fun resetViews() {
        coupleAnimation.translationX = -ResourceUtils.getDimension(2131165332)
        leftImage.translationX = DeviceInfo.shortSide.toFloat()
        rightImage.translationX = -ResourceUtils.getDimension(2131165532)
        fadeView.alpha = 0f
        adapter.clear()
        recyclerView.scrollToPosition(0)
    }

    /**
     * Splits URLs into repeating blocks of 11: one cluster row of up to six, then up to five
     * single image rows, recursing on the rest. With 20 URLs, for example, URLs 0–5 form a cluster
     * and 6–10 become singles, and the remaining nine give a cluster of six plus three singles.
     */
    fun buildItems(list: List<String>): List<Any> {
        val items = mutableListOf<Any>()

        val size = list.size
        val until = min(size, 6)
        items.add(ChallengeMemoryMuseumImageClusterData(list.subList(0, until)))

        if (until != size) {
            val until2 = min(size, 11)
            items.addAll(list.subList(6, until2).map { ChallengeMemoryMuseumImageData(it) })

            if (until2 != size) {
                items.addAll(buildItems(list.subList(11, size)))
            }
        }

        return items
    }

    /**
     * Moves the left image 10 px left per tick until it reaches its negative limit, then idles
     * until enableLeftPan re-arms it.
     */
    fun updateLeftPan() {
        if (leftPanEnabled) {
            leftImage.translationX -= 10

            if (leftImage.translationX <= -ResourceUtils.getDimension(2131165477)) {
                leftPanEnabled = false
            }
        }
    }

    /**
     * Scrolls 4 px per tick. When the strip cannot move further right, the tick listener and the
     * scroll tracker are removed and the fade is reversed, so the content fades out. runCatching
     * drops any exception thrown here.
     */
    fun autoScrollStep() {
        runCatching {
            recyclerView.scrollBy(4, 0)

            if (!recyclerView.canScrollHorizontally(1)) {
                stopAnimations(false)
                alphaAnimator.reverse()
            }
        }
    }

    /**
     * Works like the left pan, but moves 4 px per tick and stops at its own limit.
     */
    fun updateRightPan() {
        if (rightPanEnabled) {
            rightImage.translationX -= 4

            if (rightImage.translationX <= -ResourceUtils.getDimension(2131165466)) {
                rightPanEnabled = false
            }
        }
    }

    fun setChallengeData(data: ChallengeMemoryMuseumData) {
        this.data = data
    }

    /**
     * Shows the smaller of the URL count and currentDisplayedImageCount, e.g. 8 URLs with a count
     * of 12 shows 8.
     */
    fun updateCountText() {
        if (::data.isInitialized) {
            data.imageUrlList.size.also {
                val displayed = min(it, data.currentDisplayedImageCount)
                countText.text = "$displayed"
            }
        }
    }

    /**
     * A list of fewer than two URLs yields only a head row and a tail row. Otherwise URL 0 is the
     * head, URLs 1–10 become single rows and the rest go through buildItems. For example, 14 URLs
     * give a head, 10 singles, a cluster of three and the tail, which carries the URL count and
     * totalCount.
     */
    fun bindChallengeItems() {
        if (!::data.isInitialized) return

        val list = data.imageUrlList
        val size = list.size
        val items = mutableListOf<Any>()

        if (size < 2) {
            items.add(ChallengeMemoryMuseumHeadData(list.getOrElse(0) { "" }))
            items.add(ChallengeMemoryMuseumTailData(size, data.totalCount))
        } else {
            items.add(ChallengeMemoryMuseumHeadData(list[0]))

            val until = min(size, 11)
            items.addAll(list.subList(1, until).map { ChallengeMemoryMuseumImageData(it) })

            if (until < size) items.addAll(buildItems(list.subList(11, size)))

            items.add(ChallengeMemoryMuseumTailData(list.size, data.totalCount))
        }

        // Stops the old run before the rows are replaced. The restart happens in the setData
        // callback.
        if (data.beginAnimation) stopAnimations(true)
        adapter.setData(items) { onAdapterUpdated(this@ChallengeMemoryMuseumViewHolder) }
    }

    fun startCoupleAnimation() {
        coupleAnimation.playAnimation()
        translationAnimator.start()
    }

    /**
     * Re-arms the pan and shifts the image right by the screen's short side so that it crosses
     * back in.
     */
    private fun enableLeftPan() {
        leftPanEnabled = true
        leftImage.translationX = DeviceInfo.shortSide.toFloat()
    }

    private fun enableRightPan() {
        rightPanEnabled = true
        rightImage.translationX = DeviceInfo.shortSide.toFloat()
    }

    /**
     * The fade is cancelled only when isAll is true, so that the end-of-strip path can reverse it
     * instead.
     */
    private fun stopAnimations(isAll: Boolean) {
        coupleAnimation.apply {
            removeUpdateListener(animatorUpdateListener)
            cancelAnimation()
        }

        translationAnimator.cancel()
        recyclerView.removeOnScrollListener(scrollListener)

        if (isAll) alphaAnimator.cancel()
    }

}
