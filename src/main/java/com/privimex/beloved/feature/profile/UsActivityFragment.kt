/*
 * Fragment that shows today's statistics as three progress bars, a challenge progress bar and a
 * count/total label, all filled from the fragment-scoped ProfileViewModel. bindViews registers the
 * footer click and the observers. Each time the fragment becomes visible it asks the view model to
 * reload, and the results reach updateStatistics through todayStatisticView. Any change in user
 * preferences reloads the two avatar images. The footer click shares the latest loaded statistics
 * in ShareStatsDialog.
 */
package com.privimex.beloved.feature.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.extensions.loadDefaultImage
import app.extensions.loadImageOrPlaceholder
import app.preferences.UserPreferencesStore
import app.track.EventTracker
import app.util.ColorUtils2
import com.privimex.beloved.R
import com.privimex.beloved.databinding.FragmentUsActivityBinding
import com.privimex.beloved.feature.profile.model.ProfileViewModel
import com.privimex.beloved.feature.today.ShareStatsDialog
import com.privimex.beloved.feature.today.bean.TodayStatisticData

class UsActivityFragment : Hilt_UsActivityFragment<FragmentUsActivityBinding>() {

    /**
     * ownerProducer returns the fragment itself, so this view model lives with this fragment
     * rather than with its activity.
     */
    private val viewModel: ProfileViewModel by viewModels(ownerProducer = { this })

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentUsActivityBinding {
        return FragmentUsActivityBinding.inflate(inflater, container, false)
    }

    fun setupClickListeners(binding: FragmentUsActivityBinding) {
        binding.footerText.setOnClickListener(this)
    }

    override fun FragmentUsActivityBinding.onBindingClick(view: View?) {
        when (view) {
            binding.footerText -> shareStatistics()
        }
    }

    override fun bindViews(binding: FragmentUsActivityBinding) {
        setupClickListeners(binding)
        observeViewModels()
    }

    private fun observeViewModels() {
        // The emitted preferences are ignored; each emission just reloads both avatars.
        UserPreferencesStore.getPreferencesLiveData().observe(this) { refreshCounters() }
        viewModel.todayStatisticView.observe(this) { updateStatistics(it) }
    }

    fun updateStatistics(data: TodayStatisticData) {
        binding.apply {
            firstProgress.setProgress(data.firstCount, data.firstTotal)
            secondProgress.setProgress(data.secondCount, data.secondTotal)
            thirdProgress.setProgress(data.thirdCount, data.thirdTotal)
            challengeProgress.setProgressValues(data.challengeCount, data.challengeTotal)

            // Both challenge texts are dimmed when nothing is done. A count of 0 out of 5 shows
            // "0" and "/5" in colorAlpha60, while 3 out of 5 uses colorAlpha100.
            val alphaColor =
                if (data.challengeCount == 0) R.color.colorAlpha60 else R.color.colorAlpha100
            titleText.apply {
                text = data.challengeCount.toString()
                setTextColor(ColorUtils2.getColor(alphaColor))
            }
            secondText.apply {
                text = "/%s".format(data.challengeTotal)
                setTextColor(ColorUtils2.getColor(alphaColor))
            }
        }
    }

    fun shareStatistics() {
        // The dialog needs the activity's fragment manager and the last loaded data, so it is
        // shown only when both exist. The share event is tracked either way.
        val activity = activity
        if (activity != null) {
            viewModel.todayStatisticData?.let {
                ShareStatsDialog.show(activity.supportFragmentManager, it)
            }
        }
        EventTracker.trackSimpleEvent("today_click_status_share")
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Statistics are requested again on every visibility, not only once at creation.
        viewModel.loadStatistic()
    }

    fun refreshCounters() {
        binding.apply {
            firstAvatar.loadDefaultImage()
            secondAvatar.loadImageOrPlaceholder()
        }
    }

    companion object {
        fun newInstance(): UsActivityFragment {
            return UsActivityFragment()
        }
    }
}
