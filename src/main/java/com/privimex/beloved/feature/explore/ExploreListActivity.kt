/*
 * Shows the explore page for one tag: a collapsing app bar filled from a Tag passed in the launch
 * intent, over three tabbed list pages in a ViewPager2. onCreate calls setupContent, which runs
 * setupToolbar, then setupViewPager, then shows contentLayout; any MessageEvent received later
 * hides contentLayout again. The toolbar and the page adapter both read the tag and triggerScene,
 * which are parsed lazily from the intent that start() builds. The offset listener that
 * setupToolbar registers is kept in a field so onDestroy can remove that same instance.
 */
package com.privimex.beloved.feature.explore

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import ui.appbar.AppBarState
import ui.appbar.AppBarStateListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.Tag
import com.privimex.beloved.databinding.ActivityExploreListBinding
import dagger.hilt.android.AndroidEntryPoint
import events.MessageEvent
import app.extensions.ResourceUtils
import app.extensions.loadImage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.track.EventTracker

@AndroidEntryPoint
class ExploreListActivity : Hilt_ExploreListActivity<ActivityExploreListBinding>() {

    // AppBar 偏移状态监听器
    private var appBarListener: AppBarOffsetListener? = null

    override fun isEventBusEnabled(): Boolean = true

    override fun createBinding(): ActivityExploreListBinding =
        ActivityExploreListBinding.inflate(layoutInflater)

    /**
     * setupContent uses binding, so it runs after super.onCreate; the enter event is tracked on
     * every creation, including re-creation after a configuration change.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupContent(binding)
        EventTracker.trackSimpleEvent("exp_enter_explore_tag")
    }

    override fun onDestroy() {
        super.onDestroy()
        // 释放 AppBarLayout 监听器
        appBarListener?.let {
            binding.appBar.removeOnOffsetChangedListener(it)
        }
    }

    /**
     * 监听详情页结束事件，隐藏骨架屏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExploreDetailFinishEventEvent(event: MessageEvent) {
        // The event's contents are never inspected, so every MessageEvent delivered here hides
        // contentLayout, whatever posted it.
        binding.contentLayout.visibility = View.GONE
    }

    /**
     * The order matters only for visibility: contentLayout is made visible last, after the header
     * and pages are configured.
     */
    fun setupContent(binding: ActivityExploreListBinding) {
        setupToolbar(binding)
        setupViewPager(binding)
        // 显示骨架屏
        binding.contentLayout.visibility = View.VISIBLE
    }

    /**
     * 配置工具栏与标题
     */
    fun setupToolbar(binding: ActivityExploreListBinding) {
        setSupportActionBar(binding.toolbar)
        // AppBar 偏移监听
        appBarListener = AppBarOffsetListener()
        // The listener goes into the field before it is registered, so onDestroy removes the exact
        // instance that was added.
        binding.appBar.addOnOffsetChangedListener(appBarListener)
        binding.toolbar.setNavigationOnClickListener { view -> finish() }

        binding.appBar.let {
            // With no tag in the intent, the title and description become empty strings and
            // loadImage receives a null image.
            binding.collapsingToolbar.title = tag?.name ?: ""
            binding.collapsingToolbar.setBackgroundColor(ResourceUtils.getColor(R.color.white_fff2f6ff))
            binding.collapsingToolbar.setExpandedTitleColor(ResourceUtils.getColor(R.color.black_text_color))
            binding.titleText.text = tag?.desc ?: ""
            binding.titleText.setTextColor(ResourceUtils.getColor(R.color.black_text_1))
            binding.coverImage.loadImage(tag?.detailImage)
        }
    }

    /**
     * 配置 Tabs + ViewPager
     */
    fun setupViewPager(binding: ActivityExploreListBinding) {
        // Building the adapter reads tag and triggerScene, which forces their lazy intent parse;
        // every page fragment gets the same pair.
        binding.viewPager.adapter = PageAdapter(tag, triggerScene, this)

        // 关闭长按提示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // tooltipText exists only from API 26 (O), hence the version check; per-tab tooltips
            // are cleared in the mediator below.
            binding.tabLayout.tooltipText = ""
        }

        // Tab 选中埋点
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.apply {
                    // 选中加粗
                    val text = text.toString().trim()
                    val spannableString = SpannableString(text)
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        text.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    this.text = spannableString
                    // Styling has already been applied before this; a position past 2 returns from
                    // apply without tracking, though with three pages only 0 to 2 occur.
                    val type = when (position) {
                        0 -> "available"
                        1 -> "waiting"
                        2 -> "completed"
                        else -> return@apply
                    }
                    reportClick(type)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.apply {
                    // 取消加粗
                    val text = text.toString().trim()
                    val spannableString = SpannableString(text)
                    spannableString.setSpan(
                        StyleSpan(Typeface.NORMAL),
                        0,
                        text.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    this.text = spannableString
                }
            }

            // Reselecting neither restyles nor reports a click.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // TabLayout 与 ViewPager 绑定
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            // 配置 tooltip 不显示长按提示
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                tab.view.setOnLongClickListener {
                    // 返回 true，拦截长按事件，避免显示tooltip
                    true
                }
                // 清除 tooltip
                tab.view.tooltipText = null
            }
            // The mediator asks for positions 0 up to the adapter's item count, so TAB_TITLES must
            // have at least TAB_COUNT entries or this lookup throws.
            tab.text = resources.getString(TAB_TITLES[position])
        }.attach()
    }

    private fun reportClick(type: String) {
        // runCatching swallows any exception from tracking, so a failed report never breaks tab
        // selection; the result is discarded.
        runCatching {
            EventTracker.trackEventWithParam("exp_click_explore_tag", "click_detail", type)
        }
    }

    /**
     * Read once on first access; when start() got a null scene no extra was written and this is an
     * empty string.
     */
    val triggerScene: String by lazy {
        intent?.getStringExtra(KEY_TRIGGER_SCENE) ?: ""
    }

    /**
     * Null when the extra is absent; the header and the fragments all accept a null tag.
     */
    val tag: Tag? by lazy {
        intent?.getParcelableExtra(KEY_TAG_DATA)
    }

    /**
     * AppBar 展开/折叠偏移监听
     */
    private inner class AppBarOffsetListener : AppBarStateListener() {
        override fun onStateChanged(
            appBarLayout: AppBarLayout,
            state: AppBarState,
            verticalOffset: Int
        ) {
            // Stores the new state in the inherited property before the divider is updated.
            this.state = state
            // 处理状态变更
            when (state) {
                // Any other state leaves the divider as it was.
                AppBarState.COLLAPSED -> {
                    // 折叠时显示 Tab 阴影
                    binding.divider.visibility = View.VISIBLE
                }

                AppBarState.EXPANDED,
                    -> {
                    // 展开时隐藏 Tab 阴影
                    binding.divider.visibility = View.GONE
                }

                else -> {}
            }
        }
    }

    /**
     * ViewPager 适配器
     * 分别展示 available / waiting / completed 列表
     */
    private class PageAdapter(
        private val tag: Tag?,
        private val triggerScene: String?,
        activity: FragmentActivity,
    ) : FragmentStateAdapter(activity) {
        /**
         * Fixed at three pages to match TAB_TITLES and the tracking labels.
         */
        override fun getItemCount(): Int = TAB_COUNT

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                // Position 0 gets mode 1, position 1 mode 23, and position 2 or any higher value
                // mode 4.
                0 -> TaggedListFragment.newInstanceOfMode1(tag, triggerScene)
                1 -> TaggedListFragment.newInstanceOfMode23(tag, triggerScene)
                else -> TaggedListFragment.newInstanceOfMode4(tag, triggerScene)
            }
        }
    }

    companion object {
        /**
         * 启动列表页面
         *
         * @param activity 上下文
         * @param tag 标签
         */
        fun start(activity: Activity, tag: Tag, triggerScene: String?) {
            Intent(activity, ExploreListActivity::class.java).apply {
                putExtra(KEY_TAG_DATA, tag)
                // A null scene writes no extra, so triggerScene later falls back to an empty
                // string.
                triggerScene?.let { zone ->
                    putExtra(KEY_TRIGGER_SCENE, zone)
                }
                activity.startActivity(this)
            }
        }

        /**
         * These keys are written in start and read by the lazy properties; both sides must use the
         * same constants.
         */
        private const val KEY_TAG_DATA = "b"
        private const val KEY_TRIGGER_SCENE = "key_trigger_scene"

        /**
         * Order must match the adapter's positions and the available/waiting/completed labels in
         * onTabSelected.
         */
        private val TAB_TITLES = arrayOf(
            R.string.explore_t,
            R.string.explore_w,
            R.string.explore_m,
        )

        private const val TAB_COUNT = 3
    }
}
