/*
 * Shows a date picker built on BelovedCalendarView with the hour and minute pickers hidden. Its
 * range runs from a start year up to now, or about a century ahead when future dates are allowed.
 * The companion show packs the initial date and the bounds into arguments. bindViews reads them
 * back, configures the calendar and clamps the starting date to the maximum. onDateChanged keeps
 * the year, month and day fields current, and confirmSelection rereads the calendar, reports the
 * date to a ResponseCache listener found by the dialog's tag and to any direct callback, then
 * dismisses.
 */
package com.privimex.beloved.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.cache.ResponseCache
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.privimex.beloved.databinding.DialogBelovedDatePickerBinding
import com.privimex.beloved.feature.base.SimpleDialog
import com.privimex.beloved.ui.widget.calendar.BelovedCalendarView
import app.extensions.getBooleanOrDefault
import app.extensions.getIntOrDefault
import java.util.Calendar

/**
 * Dialog for picking a year, month and day from a [BelovedCalendarView].
 */
class BelovedDatePickerDialog :
    SimpleDialog<DialogBelovedDatePickerBinding>(),
    BelovedCalendarView.OnDateChangedListener {

    /**
     * Current year; null until set from arguments or by the calendar, and reported as 0 if still
     * null on confirm.
     */
    private var selectedYear: Int? = null
    /**
     * Month as used with Calendar.MONTH, so it is zero-based: January is 0.
     */
    private var selectedMonth: Int? = null
    private var selectedDay: Int? = null
    private var allowFuture: Boolean = false
    /**
     * Optional listener set through setDateCallback; confirmSelection invokes it in addition to
     * the ResponseCache listener.
     */
    private var dateCallback: ((SelectedDate) -> Unit)? = null

    override fun applyImmersionBar(barConfig: ImmersionBar) {
        barConfig
            .statusBarDarkFont(true, 0.2f)
            .fitsSystemWindows(true)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .transparentBar()
            .init()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogBelovedDatePickerBinding = DialogBelovedDatePickerBinding.inflate(inflater, container, false)

    override fun DialogBelovedDatePickerBinding.bindViews() {
        // These keys must match the ones show writes: a for the year, b for the month, c for the
        // day.
        selectedYear = arguments.getIntOrDefault("a")
        selectedMonth = arguments.getIntOrDefault("b")
        selectedDay = arguments.getIntOrDefault("c")
        allowFuture = arguments?.getBooleanOrDefault("key_is_future") ?: false

        val currentCalendar = Calendar.getInstance()
        var maxYear = currentCalendar.get(Calendar.YEAR)
        var maxMonth = currentCalendar.get(Calendar.MONTH)
        var maxDay = currentCalendar.get(Calendar.DAY_OF_MONTH)
        // Bundle.getInt returns 0 for a missing key, so the 1970 fallback applies only when
        // arguments itself is null.
        val minYear = arguments?.getInt("key_start_year") ?: 1970
        val maxCalendar = Calendar.getInstance()
        // Only the future case moves maxCalendar. Otherwise it stays at the current moment, so the
        // range is minYear to the current year Y, and with future dates allowed it becomes minYear
        // to Y+100.
        if (allowFuture) {
            maxYear += 100
            maxCalendar.set(Calendar.YEAR, maxYear)
            maxCalendar.set(Calendar.MONTH, maxMonth)
            maxCalendar.set(Calendar.DAY_OF_MONTH, maxDay)
        }

        binding.calendarView.setYearRange(minYear, maxYear)
        binding.calendarView.setMaxDate(maxCalendar.time)
        binding.calendarView.setNumberPickerHourVisibility(View.GONE)
        binding.calendarView.setNumberPickerMinuteVisibility(View.GONE)

        // If any part of the initial date is null, the picker starts at the current moment.
        val initialDate = Calendar.getInstance()
        if (selectedYear != null && selectedMonth != null && selectedDay != null) {
            initialDate.set(Calendar.YEAR, selectedYear!!)
            initialDate.set(Calendar.MONTH, selectedMonth!!)
            initialDate.set(Calendar.DAY_OF_MONTH, selectedDay!!)
        }

        // Never start beyond the latest allowed date
        val startDate = if (!initialDate.after(maxCalendar)) initialDate else maxCalendar

        binding.calendarView.updateDate(startDate, false)
        // The dialog itself receives date changes and both button clicks.
        binding.calendarView.setOnDateChangedListener(this@BelovedDatePickerDialog)

        binding.btnConfirm.setOnClickListener(this@BelovedDatePickerDialog)
        binding.btnCancel.setOnClickListener(this@BelovedDatePickerDialog)
    }

    override fun DialogBelovedDatePickerBinding.onBindingClick(
        v: View?,
    ) {
        // The views are compared by identity against the binding's buttons.
        when (v) {
            binding.btnConfirm -> confirmSelection()
            binding.btnCancel -> closeDialog()
        }
    }

    override fun onDateChanged(
        calendarData: BelovedCalendarView.CalendarData?,
        hour: Int,
        minute: Int,
    ) {
        // Null data keeps the previous selection, so confirming still reports the last known date.
        if (calendarData != null) {
            selectedYear = calendarData.year
            selectedMonth = calendarData.month
            selectedDay = calendarData.day
        }
    }

    fun confirmSelection() {
        // Rereads the calendar so the result matches what it shows even if no change event
        // arrived. If the read fails, the earlier fields are used.
        selectedDate?.let {
            selectedYear = it.year
            selectedMonth = it.month
            selectedDay = it.day
        }

        // The listener is looked up by this fragment's tag, which show sets to
        // BelovedDatePickerDialog.
        val listener = ResponseCache.getCallback(tag)
        val code = 1
        // Any part still null is reported as 0.
        listener?.onResult(tag.orEmpty(), code, SelectedDate(selectedYear ?: 0, selectedMonth ?: 0, selectedDay ?: 0))

        dateCallback?.invoke(
            SelectedDate(
                selectedYear ?: 0,
                selectedMonth ?: 0,
                selectedDay ?: 0,
            ),
        )
        // dismissAllowingStateLoss lets the dismissal go ahead even after the host has saved its
        // state.
        dismissAllowingStateLoss()
    }

    /**
     * runCatching turns any exception thrown while reading the calendar into null.
     */
    val selectedDate: BelovedCalendarView.CalendarData?
        get() = runCatching { binding.calendarView.calendarData }.getOrNull()

    private fun closeDialog() {
        dismissAllowingStateLoss()
    }

    /**
     * Date passed to the callbacks; monthOfYear carries selectedMonth unchanged.
     */
    data class SelectedDate(
        val year: Int,
        val monthOfYear: Int,
        val dayOfMonth: Int,
    ) {
        /**
         * Overrides the data-class format, which would start with the class name, to start with
         * Date.
         */
        override fun toString(): String = "Date(year=$year, monthOfYear=$monthOfYear, dayOfMonth=$dayOfMonth)"
    }

    fun setDateCallback(dateCallback: ((SelectedDate) -> Unit)?) {
        this.dateCallback = dateCallback
    }

    companion object {
        /**
         * The direct callback lives only in the dialog instance, while the date and bounds go into
         * the arguments bundle.
         */
        fun show(
            fragmentManager: FragmentManager,
            year: Int,
            month: Int,
            day: Int,
            allowFuture: Boolean = false,
            dateCallback: ((SelectedDate) -> Unit)? = null,
            minYear: Int = 1970,
        ) {
            val permissionPartyDialog = BelovedDatePickerDialog()
            val bundle = Bundle()
            bundle.putInt("a", year)
            bundle.putInt("key_start_year", minYear)
            bundle.putInt("b", month)
            bundle.putInt("c", day)
            bundle.putBoolean("key_is_future", allowFuture)
            permissionPartyDialog.arguments = bundle
            dateCallback?.let {
                permissionPartyDialog.setDateCallback(it)
            }
            // This tag is also the key that confirmSelection passes to ResponseCache.
            permissionPartyDialog.show(fragmentManager, "BelovedDatePickerDialog")
        }
    }

}
