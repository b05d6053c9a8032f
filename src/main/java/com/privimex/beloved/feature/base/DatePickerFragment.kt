package com.privimex.beloved.feature.base

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.DatePicker
import app.cache.ResponseCache
import app.extensions.getIntOrDefault
import app.extensions.getLongOrDefault
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.privimex.beloved.R

class DatePickerFragment : BaseDialog(), DatePickerDialog.OnDateSetListener {

    data class Date(
        val year: Int,          // The year that was set.
        val monthOfYear: Int,   // The month that was set (0-11) compatible with java.util.Calendar.
        val dayOfMonth: Int     // The day of the month that was set.
    )

    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        // Hand the chosen date to the callback registered under this fragment's tag.
        val cacheListener = ResponseCache.instance.getCallback(tag)
        cacheListener?.onResult(tag.orEmpty(), 1, Date(year, month, day))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, -1)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val year = arguments.getIntOrDefault("a")

        val month = arguments.getIntOrDefault("b")
        val day = arguments.getIntOrDefault("c")
        val minDate = arguments.getLongOrDefault("d")
        // Create a new instance of DatePickerDialog and return it.
        return runCatching {
            DatePickerDialog(requireContext(), R.style.feedbackDateTheme, this, year, month, day).apply {
                // Remove the title
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                // Cap it to today.
                datePicker.maxDate = System.currentTimeMillis()
                // Cap it minimal date.
                datePicker.minDate = minDate
            }
        }.getOrElse {
            dismiss()
            super.onCreateDialog(savedInstanceState)
        }
    }

    private fun ImmersionBar.applyImmersionBar() {
        statusBarDarkFont(true, 0.2f).fitsSystemWindows(true)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).transparentBar().init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        runCatching {
            ImmersionBar.with(this).applyImmersionBar()
        }
    }
}
