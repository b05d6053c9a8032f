/*
 * Shows reviews in an auto-advancing pager that loops endlessly. submitItems pads the list with a
 * copy of the last item at the front and the first item at the end, so the real items sit at
 * positions 1..n. When scrolling stops on a padding copy, onPageChangeListener jumps without
 * animation to the matching real page. An Rx interval on the main thread advances one page every 3
 * s. It is stopped on drag, detach or new data, and resumed when the pager goes idle or is
 * attached. currentPosition is updated by the page-selected callback and drives the arrow buttons
 * and the timer alike.
 */
package com.privimex.beloved.feature.premium.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.privimex.beloved.core.recycler.adapter.SimpleDiffAdapter
import com.privimex.beloved.core.recycler.diff.SimpleDiffCallback
import com.privimex.beloved.databinding.ItemPremium04CommentBinding
import com.privimex.beloved.databinding.ItemPremium04CommentElementBinding
import app.premium.model.Premium04CommentData
import app.premium.model.Premium04CommentItem
import com.drakeet.multitype.ItemViewBinder
import app.ui.DurationScroller
import app.util.ViewUtils.setAllVisibility
import java.util.concurrent.TimeUnit

class Premium04CommentBinder : ItemViewBinder<Premium04CommentData, Premium04CommentBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: Premium04CommentData) {
        holder.submitItems(item.items)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemPremium04CommentBinding.inflate(inflater, parent, false))
    }

    /**
     * Paired with onViewDetachedFromWindow below: this registers the scroll-state listener and
     * resumes auto-scroll, onViewDetachedFromWindow removes and stops them.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.attachListeners()
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.detachListeners()
    }

    class ViewHolder(private val binding: ItemPremium04CommentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun createAdapter(): CommentAdapter {
                return CommentAdapter()
            }
        }

        private val adapter by lazy { createAdapter() }

        /**
         * Starts at 1, the first real item in the padded list, and is reapplied after each
         * setData. It is not reset when new items arrive, so a resubmit keeps the page index from
         * before.
         */
        private var currentPosition: Int = 1

        private var disposable: io.reactivex.rxjava3.disposables.Disposable? = null

        init {
            // Replace the pager's scroller with one using a linear interpolator
            runCatching {
                val viewPager = ViewPager::class.java
                val mScroll = viewPager.getDeclaredField("mScroller")
                mScroll.isAccessible = true
                val scroller = DurationScroller(binding.pager.context, LinearInterpolator())
                mScroll.set(binding.pager, scroller)
            }
            binding.pager.adapter = adapter
            // Registered once and never removed, unlike onPageChangeListener. It keeps
            // currentPosition and the arrows current even while the holder is detached.
            binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPosition = position
                    updateArrowVisibility()
                }
            })

            binding.prevButton.setOnClickListener {
                scrollToPrevious()
            }

            binding.nextButton.setOnClickListener {
                scrollToNext()
            }
        }

        /**
         * Example: items [A,B,C] are padded to [C,A,B,C,A], so itemCount is 5. Idle at 4 (the copy
         * of A) jumps to 1. Idle at 0 (the copy of C) jumps to 3. The timer resumes after either
         * jump.
         */
        private val onPageChangeListener = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        val currentItem = binding.pager.currentItem
                        // 到达最后一项，跳回第一项
                        if (currentItem == adapter.itemCount() - 1) {
                            binding.pager.setCurrentItem(1, false)
                        }
                        // 到达第一项，跳到最后一项
                        else if (currentItem == 0) {
                            binding.pager.setCurrentItem(adapter.itemCount() - 2, false)
                        }
                        resumeAutoScroll()
                    }

                    // Stops the timer so it cannot scroll against a user's swipe. It restarts once
                    // the pager returns to idle.
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        stopAutoScroll()
                    }

                    ViewPager2.SCROLL_STATE_SETTLING -> {
                    }
                }
            }
        }

        fun detachListeners() {
            // 移除监听器
            binding.pager.unregisterOnPageChangeCallback(onPageChangeListener)
            // 停止自动滚动
            stopAutoScroll()
        }

        /**
         * Because of the padding, a non-empty list always gives at least 3 items, so the arrows
         * hide only while the adapter is empty. INVISIBLE keeps their layout space.
         */
        fun updateArrowVisibility() {
            if (adapter.itemCount() < 2) {
                setAllVisibility(View.INVISIBLE, binding.prevButton, binding.nextButton)
            } else {
                setAllVisibility(View.VISIBLE, binding.prevButton)
                setAllVisibility(View.VISIBLE, binding.nextButton)
            }
        }

        /**
         * Waits 3000 ms before the first tick and between ticks. It overwrites disposable without
         * disposing it, so callers either check that none is live (resumeAutoScroll) or stop it
         * first (submitItems).
         */
        fun startAutoScroll() {
            if (adapter.itemCount() > 1) {
                disposable = io.reactivex.rxjava3.core.Observable.interval(3000, 3000, TimeUnit.MILLISECONDS)
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe { scrollToNext() }
            }
        }

        fun attachListeners() {
            binding.pager.registerOnPageChangeCallback(onPageChangeListener)
            resumeAutoScroll()
        }

        /**
         * The null-safe check is true when disposable is null (null != false) or already disposed.
         * A running timer is left alone, so repeated calls never stack subscriptions.
         */
        fun resumeAutoScroll() {
            if (disposable?.isDisposed != false) {
                startAutoScroll()
            }
        }

        /**
         * The timer stops first so it cannot advance the pager while the list is being replaced. A
         * null or empty list returns here with the timer stopped and the previous pages still
         * shown.
         */
        fun submitItems(items: List<Premium04CommentItem>?) {
            stopAutoScroll()
            if (items.isNullOrEmpty()) {
                return
            }
            val newItems = buildList {
                // 添加最后一项在开头
                add(items.last())
                // 添加所有原始项
                items.forEach {
                    add(it)
                }
                // 添加第一项在末尾
                add(items.first())
            }
            // Runs after the new list is applied. It restores currentPosition without animation,
            // then refreshes the arrows and starts the timer.
            adapter.setData(newItems) {
                binding.pager.setCurrentItem(currentPosition, false)
                updateArrowVisibility()
                startAutoScroll()
            }
            // 重新添加监听器（避免重复监听）
            binding.pager.unregisterOnPageChangeCallback(onPageChangeListener)
            binding.pager.registerOnPageChangeCallback(onPageChangeListener)
        }


        /**
         * From position 1 this animates to the padding copy at 0. The idle branch then jumps to
         * the real last item. Exceptions from setCurrentItem are swallowed.
         */
        fun scrollToPrevious() {
            runCatching {
                val previousPosition = currentPosition - 1
                binding.pager.setCurrentItem(previousPosition, true)
            }
        }

        /**
         * Used by both the next button and each timer tick. From position n it moves onto the
         * trailing copy, which the idle branch maps back to 1.
         */
        fun scrollToNext() {
            runCatching {
                val nextPosition = currentPosition + 1
                binding.pager.setCurrentItem(nextPosition, true)
            }
        }

        /**
         * Safe to call repeatedly. Nulling the field afterwards is what lets resumeAutoScroll
         * start a fresh timer.
         */
        fun stopAutoScroll() {
            runCatching {
                disposable?.dispose()
            }
            disposable = null
        }
    }


    class CommentAdapter : SimpleDiffAdapter<Premium04CommentItem, CommentViewHolder>(CommentDiffCallback()) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
            return CommentViewHolder(ItemPremium04CommentElementBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
            holder.bind(items!![position])
        }
    }

    class CommentViewHolder(private val binding: ItemPremium04CommentElementBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Premium04CommentItem?) {
            if (item == null) {
                return
            }
            // Missing fields fall back to 0 stars, empty text, and a bare "— " attribution.
            binding.starView.setRating(item.startCount ?: 0)
            binding.commentText.text = item.comment ?: ""
            binding.personnelText.text = "— %s".format(item.personnel ?: "")
        }
    }

    /**
     * Adds no overrides, so item and content comparisons are whatever SimpleDiffCallback defines.
     */
    class CommentDiffCallback : SimpleDiffCallback<Premium04CommentItem>()
}
