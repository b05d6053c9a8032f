/*
 * Profile card for special days with three states. The first is secondCard alone, shown by
 * showPairedToUnlock. The second is firstCard as an add prompt, used when there is no data or no
 * favourite. The third is dayCard filled with one ProfileSpecialDayView per dated entry. setData
 * stores the SpecialDayBean and calls updateSpecialDays. Taps on dayText or actionText open
 * ProfileSpecialDayEditDialog with the stored bean and log a click event, while a tap on
 * secondCard calls NavigationHelper.openBindOld. Both display methods return early when
 * getSafeContext gives null.
 */
package com.privimex.beloved.ui.widget.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.collection.arrayMapOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.privimex.beloved.databinding.LayoutProfileSpecialDayBinding
import com.privimex.beloved.extension.getFragmentActivity
import com.privimex.beloved.extension.getSafeContext
import com.privimex.beloved.feature.profile.ProfileSpecialDayEditDialog
import com.privimex.beloved.feature.profile.bean.SpecialDayBean
import app.navigation.NavigationHelper
import app.track.EventTracker
import java.util.Date

class ProfileSpecialDayLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Latest bean from setData, read both by updateSpecialDays and by the edit dialog. It may be
     * null.
     */
    private var specialDay: SpecialDayBean? = null
    private val binding =
        LayoutProfileSpecialDayBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {

        // One handler per entry kind is passed to ProfileSpecialDayView.bind. First goes with
        // fellInLoveFavorite, Second with otherBirthdayFavorite, Third with ownerBirthdayFavorite,
        // and Other with each customized entry.
        private fun onDateChangedFirst(date: Date) {

        }

        private fun onDateChangedSecond(date: Date) {

        }

        private fun onDateChangedThird(date: Date) {

        }

        private fun onDateChangedOther(date: Date) {

        }

        // The dayText and actionText taps do the same thing and log the same click_detail value,
        // so the event does not tell them apart.
        private fun onSpecialDayClick(layout: ProfileSpecialDayLayout, view: View) {
            layout.showEditDialog()
            layout.trackClick("add_a_special_day")
        }

        private fun onAddSpecialDayClick(layout: ProfileSpecialDayLayout, view: View) {
            layout.showEditDialog()
            layout.trackClick("add_a_special_day")
        }

        private fun onUnlockClick(layout: ProfileSpecialDayLayout, view: View) {
            layout.getFragmentActivity()?.let { NavigationHelper.openBindOld(it) }
        }

    }

    /**
     * Does nothing if no FragmentActivity is found. It passes the current bean as is, including
     * null.
     */
    private fun showEditDialog() {
        getFragmentActivity()?.let {
            ProfileSpecialDayEditDialog.show(it.supportFragmentManager, specialDay)
        }
    }

    private fun trackClick(name: String) {
        // runCatching keeps a tracker exception from breaking the click. Any failure is silently
        // dropped.
        runCatching {
            val params = arrayMapOf("click_detail" to name)
            EventTracker.trackEventWithParams("pf_click_profile", params)
        }
    }

    /**
     * 显示绑定解锁
     */
    fun showPairedToUnlock() {
        // The context is not used; the call only serves as a guard.
        getSafeContext() ?: return
        // Hides both other cards so only secondCard shows. updateSpecialDays reverses this.
        binding.secondCard.isVisible = true
        binding.firstCard.isVisible = false
        binding.dayCard.isVisible = false
    }

    fun updateSpecialDays() {
        val context = getSafeContext() ?: return
        // Resets to the unlocked state first. The branches below then decide between firstCard and
        // dayCard.
        binding.secondCard.isVisible = false
        binding.firstCard.isVisible = true
        binding.dayCard.isVisible = true
        // A local copy lets the null check smart-cast the mutable property.
        val specialDay = specialDay
        if (null == specialDay) {
            binding.firstCard.isVisible = true
            binding.dayCard.isVisible = false
            return
        }
        if (specialDay.hasAnyFavorite()) {
            binding.firstCard.isVisible = false
            binding.dayCard.isVisible = true
            // Cleared before adding, so repeated updates do not duplicate rows.
            binding.detailsLayout.removeAllViews()
            specialDay.fellInLoveFavorite?.let {
                // Each of the three fixed entries adds a row only when it is present and has a
                // date.
                if (it.hasFavoriteDate()) {
                    val v = ProfileSpecialDayView(context)
                    v.bind(it, ::onDateChangedFirst)
                    binding.detailsLayout.addView(v)
                }
            }
            specialDay.otherBirthdayFavorite?.let {
                if (it.hasFavoriteDate()) {
                    val v = ProfileSpecialDayView(context)
                    v.bind(it, ::onDateChangedSecond)
                    binding.detailsLayout.addView(v)
                }
            }
            specialDay.ownerBirthdayFavorite?.let {
                if (it.hasFavoriteDate()) {
                    val v = ProfileSpecialDayView(context)
                    v.bind(it, ::onDateChangedThird)
                    binding.detailsLayout.addView(v)
                }
            }
            // Customized entries are added without a date check, in list order. A null or empty
            // list adds nothing.
            specialDay.customizeFavoriteList?.forEach {
                val v = ProfileSpecialDayView(context)
                v.bind(it, ::onDateChangedOther)
                binding.detailsLayout.addView(v)
            }
            return
        }
        // Same result as a null bean: the add prompt is shown and the day list hidden.
        binding.firstCard.isVisible = true
        binding.dayCard.isVisible = false
    }

    fun setData(specialDay: SpecialDayBean?) {
        this.specialDay = specialDay
        updateSpecialDays()
    }

    /**
     * Kotlin runs initialisers in declaration order, so this block runs after binding is inflated.
     * Moving it above binding would touch binding before it exists.
     */
    init {
        binding.dayText.setOnClickListener { onSpecialDayClick(this, it) }
        binding.actionText.setOnClickListener { onAddSpecialDayClick(this, it) }
        binding.secondCard.setOnClickListener { onUnlockClick(this, it) }
    }

}
