/*
 * Shows search results for one tag as three swipeable tabs, and each tab is a
 * ContentSearchResultListFragment with its own source type. bindViews calls prepareBinding and
 * then setupViewPager. setupViewPager installs PageAdapter, a listener that bolds the selected
 * title, and a TabLayoutMediator that names tabs by position from TAB_TITLE_RES_IDS. The tag and
 * trigger scene are read from this fragment's arguments and passed unchanged to every page.
 * Positions in TAB_TITLE_RES_IDS must line up with the positions in PageAdapter.createFragment, or
 * the titles will name the wrong lists.
 */
package com.privimex.beloved.feature.explore

import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.privimex.beloved.R
import com.privimex.beloved.bean.response.Tag
import com.privimex.beloved.databinding.FragmentContentSearchResultBinding
import com.privimex.beloved.feature.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContentSearchResultFragment : Hilt_ContentSearchResultFragment<FragmentContentSearchResultBinding>() {
    companion object {
        /**
         * configureTab indexes this array by tab position, so it needs at least
         * PageAdapter.getItemCount entries; with 3 items and 3 titles, positions 0 to 2 are
         * covered.
         */
        private val TAB_TITLE_RES_IDS = arrayOf(
            R.string.desc_algorithm_priority,
            R.string.desc_algorithm_latest,
            R.string.desc_algorithm_hot
        )

        fun newInstance() = ContentSearchResultFragment()
    }

    /**
     * The tag is read from argument key "b" on first access; it is null when arguments are missing
     * or hold no such entry.
     */
    private val tag: Tag? by lazy {
        arguments?.getParcelable("b");
    }
    /**
     * Falls back to an empty string both when the key is absent and when arguments are null, so
     * the pages always receive a non-null scene.
     */
    private val triggerScene: String by lazy {
        arguments?.getString("key_trigger_scene", "").orEmpty();
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentContentSearchResultBinding {
        return FragmentContentSearchResultBinding.inflate(inflater, container, false)
    }

    override fun bindViews(binding: FragmentContentSearchResultBinding) = with(binding) {
        prepareBinding()
        setupViewPager()
    }

    fun FragmentContentSearchResultBinding.setupViewPager() {
        // Nothing is wired up while the fragment has no activity.
        activity?.let {
            viewPager.adapter = PageAdapter(tag, triggerScene, this@ContentSearchResultFragment)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // tooltipText exists only from API 26; this clears the tab strip's own tooltip.
                tabLayout.tooltipText = ""
            }
            // Selected tab title is shown bold, the others normal
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        // Building a fresh SpannableString from the plain trimmed text drops any
                        // earlier span, so styles never stack up. Leading and trailing spaces in
                        // the title are removed.
                        val text = it.text.toString().trim()
                        val spannableString = SpannableString(text)
                        spannableString.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            text.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        it.text = spannableString
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        // The NORMAL span goes on a new SpannableString, so the BOLD span that
                        // onTabSelected added does not carry over.
                        val text = it.text.toString().trim()
                        val spannableString = SpannableString(text)
                        spannableString.setSpan(
                            StyleSpan(Typeface.NORMAL),
                            0,
                            text.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        );
                        it.text = spannableString
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            });
            // The mediator syncs tab count and selection with the pager and calls configureTab for
            // each position when it builds the tabs.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                configureTab(tab, position)
            }.attach()
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Suppress the default long-press tooltip on tabs
            tab.view.setOnLongClickListener { true }
            tab.view.tooltipText = null
        }
        // Position 0 gets the priority title, 1 the latest title and 2 the hot title, matching the
        // pages PageAdapter creates.
        tab.text = resources.getString(TAB_TITLE_RES_IDS[position])
    }

    fun FragmentContentSearchResultBinding.prepareBinding() {
    }

    /**
     * Pages are held by the child fragment manager and follow the view lifecycle, so the adapter
     * must be built after this fragment's view exists, because viewLifecycleOwner throws before
     * then.
     */
    class PageAdapter(
        private val tag: Tag?,
        private val triggerScene: String?,
        fragment: Fragment
    ) : FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {
        override fun getItemCount(): Int = 3

        /**
         * Position 0 maps to source type 1, position 1 to type 23, and every other position to
         * type 4; with three items, only position 2 reaches that last branch.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> ContentSearchResultListFragment.newInstance(tag, triggerScene)
                1 -> ContentSearchResultListFragment.newSpecialInstance(tag, triggerScene)
                else -> ContentSearchResultListFragment.newHotInstance(tag, triggerScene)
            }
        }

    }
}
