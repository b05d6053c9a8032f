/*
 * Shows one special day as a tappable row: bind sets the label text by favoriteType, picks a
 * calendar icon and, when the item has a date, stores it and calls setDateUI. setDateUI writes the
 * month and day of that date and a countdown label from buildDayLabel, and colors the texts
 * differently when the day is today. A tap opens the edit screen for the bound item and then logs
 * a click event. setDateUI and the tap's navigation both do nothing until bind has stored a
 * non-null item, so bind must come first.
 */
package com.privimex.beloved.ui.widget.profile

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.collection.arrayMapOf
import androidx.constraintlayout.widget.ConstraintLayout
import com.privimex.beloved.R
import com.privimex.beloved.databinding.ViewProfileSpecialDayBinding
import com.privimex.beloved.extension.getFragmentActivity
import com.privimex.beloved.feature.profile.bean.SpecialDayItem
import app.util.TimeFormats
import app.extensions.ResourceUtils
import app.navigation.NavigationHelper
import app.preferences.UserPreferencesStore
import app.track.EventTracker
import java.time.LocalDate
import java.time.Period
import java.util.Calendar
import java.util.Date

@SuppressLint("SetTextI18n")
class ProfileSpecialDayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set once in init; inflation attaches the layout to this view.
     */
    private lateinit var binding: ViewProfileSpecialDayBinding
    /**
     * Holds the current time until bind finds a date on the item.
     */
    private var date: Date = Date()
    /**
     * Stays null until bind gets a non-null item; a later null item leaves the earlier one in
     * place.
     */
    private var item: SpecialDayItem? = null
    private var dateCallback: ((Date) -> Unit)? = null

    init {
        binding = ViewProfileSpecialDayBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        // Navigation needs both a FragmentActivity host and a bound item, but the tracking call
        // below runs on every tap either way.
        setOnClickListener {
            val fragmentActivity = this.getFragmentActivity()
            if (fragmentActivity != null) {
                // Local copy so the mutable property can be smart-cast to non-null.
                val item = item
                if (item != null) {
                    NavigationHelper.openSpecialDayEdit(fragmentActivity, item)
                }
            }
            // Any exception from tracking is swallowed so it cannot escape the click handler.
            runCatching {
                EventTracker.trackEventWithParams(
                    "pf_click_profile",
                    arrayMapOf("click_detail" to "modify_a_special_day")
                )
            }
        }
    }

    private fun setDateUI(date: Date) {
        val item = item
        if (item != null) {
            // Calendar uses the default time zone and locale to pull out the day of month shown in
            // titleText.
            val calendar = Calendar.getInstance()
            calendar.time = date
            val monthText = TimeFormats.formatMonthUpper(date)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            binding.nameText.text = monthText
            binding.titleText.text = day.toString()
            // The Boolean is true only when the date falls on today's month and day.
            val (formattedDate, isSelected) = buildDayLabel(date)
            // On the day itself both texts take the selected color; otherwise the message and date
            // texts get two different colors.
            if (isSelected) {
                binding.messageText.setTextColor(ResourceUtils.getColor(R.color.ori_new_selected))
                binding.dateText.setTextColor(ResourceUtils.getColor(R.color.ori_new_selected))
            } else {
                binding.messageText.setTextColor(ResourceUtils.getColor(R.color.ori_new_normal))
                binding.dateText.setTextColor(ResourceUtils.getColor(R.color.ori_new_desc))
            }
            binding.dateText.text = formattedDate
        }
    }

    /**
     * Returns a countdown label and a flag for "today" by moving the date's month and day into the
     * current year. The date is formatted with isoDateFormat and parsed back into a LocalDate, so
     * that format's output must be text LocalDate.parse accepts; any exception yields "" to false.
     * Example: on 2024-03-10 a date of 2020-05-25 becomes 2024-05-25, giving "in 2 months 15
     * days".
     */
    fun buildDayLabel(date: Date): Pair<String, Boolean> = runCatching {
        val normalized = TimeFormats.isoDateFormat.parse(TimeFormats.isoDateFormat.format(date)) ?: return "" to false

        val favoriteDate = LocalDate.parse(TimeFormats.isoDateFormat.format(normalized))
        val today = LocalDate.now()

        // Align day/month to today's year
        val alignedFavorite = favoriteDate.withYear(today.year)

        // Period.years is never read; it stays zero because both targets lie less than a year
        // after today.
        var period = Period.between(today, alignedFavorite)

        when {
            // Zero only when the aligned date equals today.
            period.isZero -> "⏰ Today" to true
            period.isNegative -> {
                // Date has already passed this year, show next year
                period = Period.between(today, alignedFavorite.withYear(today.year + 1))
                val months = period.months
                val days = period.days
                val label = when {
                    // Zero months gives "in N days", and zero days gives "in N months".
                    months > 0 && days > 0 -> "in ${months} months ${days} days"
                    months > 0 -> "in ${months} months"
                    else -> "in ${days} days"
                }
                label to false
            }

            else -> {
                val months = period.months
                val days = period.days
                val label = when {
                    months > 0 && days > 0 -> "in ${months} months ${days} days"
                    months > 0 -> "in ${months} months"
                    else -> "in ${days} days"
                }
                label to false
            }
        }
    }.getOrDefault("" to false)


    /**
     * Bind a SpecialDayItem to the view
     */
    fun bind(item: SpecialDayItem?, dateCallback: (Date) -> Unit) {
        // Any exception while binding is swallowed, which can leave the view partly updated.
        runCatching {
            // The callback is stored even when item is null.
            this.dateCallback = dateCallback
            val context = this.context ?: return@runCatching
            // A null item returns here and leaves the texts, icon and date from the last bind on
            // screen.
            if (item == null) return@runCatching

            this.item = item
            // Types 1 to 3 use string resources, and type 3 inserts the partner's display name.
            // Any other type shows the item's own title, or an empty string when it is null.
            binding.messageText.text = when (item.favoriteType) {
                1 -> context.getString(R.string.special_day_birthday)
                2 -> context.getString(R.string.my_anniversary)
                3 -> context.getString(
                    R.string.special_day_partner_birthday, UserPreferencesStore.getPartnerDisplayName()
                )

                else -> item.favoriteTitle ?: ""
            }
            // The secondary check comes first, so an item for which both checks hold gets the pink
            // icon.
            val iconRes = if (item.isSecondaryType()) {
                R.drawable.ic_new_calendar_pink
            } else if (item.isPrimaryType()) {
                R.drawable.ic_new_calendar_blue
            } else {
                R.drawable.ic_new_calendar_yellow
            }
            binding.icon.setImageResource(iconRes)
            // Without a date, date and the date texts keep their earlier values.
            item.getFavoriteDate()?.let {
                this.date = it
                setDateUI(it)
            }
        }
    }


}
