/*
 * Lets the user pick a year, month, day, hour and minute on five NumberPickerView wheels and
 * reports each change through OnDateChangedListener. The constructor reads the layout style and
 * inflates one of two layouts that hold all five pickers. updateDate passes a Calendar to
 * setCalendar, which clamps the year into range, and then to updateAllPickers, which builds the
 * label arrays once and sets each picker's range and value. User scrolling arrives in
 * onValueChange, where a year or month change reshapes the month and day ranges before notifying.
 * The bounds minYear, maxYear, maxMonth and maxDay are shared by all of these steps, and
 * setYearRange must run before the first updateDate because the year labels are built only once.
 */
package com.privimex.beloved.ui.widget.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.privimex.beloved.R;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Custom calendar widget for Beloved
 * Displays Year, Month, Day, Hour, Minute pickers
 */
public class BelovedCalendarView extends LinearLayout implements NumberPickerView.OnValueChangeListener {

    /**
     * Any other layoutStyle value inflates view_calendar_hellochart instead of
     * view_calendar_beloved.
     */
    private static final int LAYOUT_STYLE_BELOVED = 1;
    private static final int MAX_HOURS = 24;
    private static final int MAX_MINUTES = 60;
    private static final int MAX_MONTHS = 12;
    /**
     * Month picker labels: label i is shown for month value i + 1, since the month picker starts
     * at 1.
     */
    public static final String[] monthNames = {
            "Jan", "Feb", "Mar", "Apr", "May", "Jun",
            "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"
    };

    public NumberPickerView dayPicker;
    /**
     * Labels 1 to 31, shared by every month; the day picker's range, not this array, limits how
     * many of them are used.
     */
    public String[] dayValues;
    public final boolean enabled = true;
    public NumberPickerView hourPicker;
    public String[] hourValues;
    /**
     * May be null, so every notification checks it first.
     */
    public OnDateChangedListener dateListener;
    public int layoutStyle = LAYOUT_STYLE_BELOVED;
    /**
     * maxMonth and maxDay limit only dates inside maxYear; with the defaults the last selectable
     * day is month 12, day 31 of year 2100.
     */
    public int maxDay = 31;
    public int maxMonth = MAX_MONTHS;
    public int maxYear = 2100;
    public int minYear = 1901;
    public NumberPickerView minutePicker;
    public String[] minuteValues;
    public NumberPickerView monthPicker;
    public String[] monthValues;
    /**
     * Applied by updateDate through setColors: themeColor goes to each picker's selected text and
     * normalColor to its normal text.
     */
    public final int normalColor = -10063760;
    /**
     * The time is kept here because CalendarData holds only a date; it is passed alongside it in
     * every listener call.
     */
    public int selectedHour;
    public int selectedMinute = 0;
    public final int themeColor = -15919594;
    /**
     * True only inside updateDate. While it is set, the hour and minute pickers take their values
     * from the incoming calendar instead of keeping selectedHour and selectedMinute.
     */
    public boolean updating;
    /**
     * Computed from the defaults above as 2100 - 1901 + 1 = 200; setYearRange recomputes it.
     */
    public int yearCount = this.maxYear - this.minYear + 1;
    public NumberPickerView yearPicker;
    public String[] yearValues;

    public interface OnDateChangedListener {
        void onDateChanged(CalendarData calendarData, int hour, int minute);
    }

    /**
     * month is 1-based here. The GregorianCalendar gets month - 1 because its months are 0-based,
     * so month 3 becomes Calendar month 2.
     */
    public static class CalendarData {
        public GregorianCalendar calendar;
        public int day;
        public int month;
        public int year;

        public CalendarData(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
            this.calendar = new GregorianCalendar(year, month - 1, day);
        }
    }

    public BelovedCalendarView(Context context) {
        this(context, null);
    }

    public BelovedCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BelovedCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attributes are read first because layoutStyle decides which layout initViews inflates.
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initViews(context);
    }

    /**
     * Pickers are matched by identity. Year and month changes go through helpers that may narrow
     * the dependent ranges. Day, hour and minute changes only store the value where needed and
     * notify; the day case stores nothing because getCalendarData reads the day picker directly.
     */
    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        if (picker != null) {
            if (picker == this.yearPicker) {
                onYearSelected(oldVal, newVal);
            } else if (picker == this.monthPicker) {
                // The year is read from the year picker because a month's day count depends on it,
                // as month 2 shows.
                onMonthSelected(this.yearPicker.getValue(), oldVal, newVal);
            } else if (picker == this.dayPicker) {
                if (this.dateListener != null) {
                    this.dateListener.onDateChanged(getCalendarData(), this.selectedHour, this.selectedMinute);
                }
            } else if (picker == this.hourPicker) {
                this.selectedHour = newVal;
                if (this.dateListener != null) {
                    this.dateListener.onDateChanged(getCalendarData(), this.selectedHour, this.selectedMinute);
                }
            } else if (picker == this.minutePicker) {
                this.selectedMinute = newVal;
                if (this.dateListener != null) {
                    this.dateListener.onDateChanged(getCalendarData(), this.selectedHour, this.selectedMinute);
                }
            }
        }
    }

    /**
     * Only the year is checked, and the calendar passed in is changed and returned. With minYear
     * 1901, year 1850, month 6, day 15 becomes year 1901, January, day 1. maxMonth and maxDay are
     * not applied here; the month and day updaters apply them later.
     */
    public final Calendar clampToRange(Calendar calendar, int minYear, int maxYear) {
        int selectedYear = calendar.get(Calendar.YEAR);
        if (selectedYear < minYear) {
            calendar.set(Calendar.YEAR, minYear);
            calendar.set(Calendar.MONTH, Calendar.JANUARY);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        }
        if (selectedYear > maxYear) {
            calendar.set(Calendar.YEAR, maxYear);
            calendar.set(Calendar.MONTH, Calendar.DECEMBER);
            // day 0 of the month after December is the last day of December
            calendar.set(Calendar.DAY_OF_MONTH, new GregorianCalendar(maxYear, MAX_MONTHS, 0).get(Calendar.DAY_OF_MONTH));
        }
        return calendar;
    }

    private void setDisplayData(GregorianCalendar calendar) {
        // Each label array is built only on the first call and reused afterwards, so a later
        // change to the year range does not resize yearValues.
        if (this.yearValues == null) {
            this.yearValues = new String[this.yearCount];
            for (int i = 0; i < this.yearCount; i++) {
                this.yearValues[i] = "" + (this.minYear + i);
            }
        }
        if (this.monthValues == null) {
            this.monthValues = new String[MAX_MONTHS];
            int monthNameCount = monthNames.length;
            for (int i = 0; i < MAX_MONTHS; i++) {
                // With twelve monthNames the numeric fallback never runs; it applies only if the
                // names array is shorter.
                if (i < monthNameCount) {
                    this.monthValues[i] = monthNames[i];
                } else {
                    this.monthValues[i] = "" + (i + 1);
                }
            }
        }
        if (this.dayValues == null) {
            this.dayValues = new String[31];
            int dayCount = this.dayValues.length;
            for (int i = 0; i < dayCount; i++) {
                this.dayValues[i] = "" + (i + 1);
            }
        }
        if (hourValues == null) {
            hourValues = new String[MAX_HOURS];
            for (int i = 0; i < MAX_HOURS; i++) {
                // Gives the hour labels 00 to 23; the minute labels below run from 00 to 59.
                hourValues[i] = padNumber(i, "");
            }
        }
        if (minuteValues == null) {
            minuteValues = new String[MAX_MINUTES];
            for (int i = 0; i < MAX_MINUTES; i++) {
                minuteValues[i] = padNumber(i, "");
            }
        }
    }

    public final boolean isYearInRange(Calendar calendar, int minYear, int maxYear) {
        int selectedYear = calendar.get(Calendar.YEAR);
        return minYear <= selectedYear && selectedYear <= maxYear;
    }

    public final String padNumber(int value, String suffix) {
        // 7 becomes 07 and 12 stays 12, each followed by suffix.
        return value < 10 ? "0" + value + suffix : value + suffix;
    }

    public final CalendarData newCalendarData(int y, int m, int d) {
        return new CalendarData(y, m, d);
    }

    /**
     * month is 1-based. Passed as a 0-based month it names the next month, and day 0 of that month
     * is the last day of the wanted one: year 2024, month 2 gives day 0 of March, which is 29. In
     * maxYear's maxMonth the result is maxDay instead.
     */
    public final int getDaysInMonth(int year, int month) {
        if (year == this.maxYear && month == this.maxMonth) {
            return this.maxDay;
        }
        return new GregorianCalendar(year, month, 0).get(Calendar.DAY_OF_MONTH);
    }

    public final int getMaxMonth(int year) {
        if (year == this.maxYear) {
            return this.maxMonth;
        }
        // Day 0 of January is the last day of December of the previous year, so MONTH is 11 and
        // the result is 12 for every year except maxYear.
        return new GregorianCalendar(year, 0, 0).get(Calendar.MONTH) + 1;
    }

    public CalendarData getCalendarData() {
        // Month and day picker values are 1-based, which matches CalendarData.
        int year = this.yearPicker.getValue();
        int month = this.monthPicker.getValue();
        int day = this.dayPicker.getValue();
        return new CalendarData(year, month, day);
    }

    public View getNumberPickerDay() {
        return this.dayPicker;
    }

    public View getNumberPickerMonth() {
        return this.monthPicker;
    }

    public View getNumberPickerYear() {
        return this.yearPicker;
    }

    public void updateDate(Calendar calendar, boolean isAnim) {
        // updating is set around setCalendar so that the hour and minute updaters copy the
        // calendar's time.
        this.updating = true;
        setColors(themeColor, normalColor);
        setCalendar(calendar, isAnim);
        this.updating = false;
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BelovedCalendarView);
            try {
                int rsbCount = array.getIndexCount();
                for (int i = 0; i < rsbCount; i++) {
                    int attr = array.getIndex(i);
                    // attr is an index into R.styleable.BelovedCalendarView, so 0 matches the
                    // first attribute of that set; without it layoutStyle keeps its default.
                    if (attr == 0) {
                        this.layoutStyle = array.getInt(attr, LAYOUT_STYLE_BELOVED);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // recycle runs in finally, so the TypedArray is returned even if reading fails.
                array.recycle();
            }
        }
    }

    public final void initViews(Context context) {
        View view = View.inflate(context, this.layoutStyle == LAYOUT_STYLE_BELOVED ? R.layout.view_calendar_beloved : R.layout.view_calendar_hellochart, this);
        // Both layouts must contain all five picker ids, because each result is used without a
        // null check.
        this.yearPicker = view.findViewById(R.id.year_picker);
        this.monthPicker = view.findViewById(R.id.month_picker);
        this.dayPicker = view.findViewById(R.id.day_picker);
        this.hourPicker = view.findViewById(R.id.hour_picker);
        this.minutePicker = view.findViewById(R.id.minute_picker);
        this.yearPicker.setOnValueChangedListener(this);
        this.monthPicker.setOnValueChangedListener(this);
        this.dayPicker.setOnValueChangedListener(this);
        this.hourPicker.setOnValueChangedListener(this);
        this.minutePicker.setOnValueChangedListener(this);
    }

    public final void updateDayPicker(GregorianCalendar calendar, boolean needSmoothScrollTo) {
        int selYear = calendar.get(Calendar.YEAR);
        int selMonth = calendar.get(Calendar.MONTH) + 1;
        // With maxYear 2100, maxMonth 6 and maxDay 15, a calendar at year 2100, month 8, day 20
        // gives selMonth 6; maxDays 30 is then cut to 15, and selDay 20 is cut to 15.
        if (selYear == this.maxYear && selMonth > this.maxMonth) {
            selMonth = this.maxMonth;
        }
        // selMonth is 1-based, so day 0 of that 0-based month is the last day of the selected
        // month.
        int maxDays = new GregorianCalendar(selYear, selMonth, 0).get(Calendar.DAY_OF_MONTH);
        int selDay = calendar.get(Calendar.DAY_OF_MONTH);
        if (selYear == this.maxYear && selMonth == this.maxMonth) {
            if (maxDays > this.maxDay) {
                maxDays = this.maxDay;
            }
            if (selDay > this.maxDay) {
                selDay = this.maxDay;
            }
        }
        this.dayPicker.setHintText("");
        setupPicker(this.dayPicker, selDay, 1, maxDays, this.dayValues, false, needSmoothScrollTo);
    }

    public final void updateHourPicker(GregorianCalendar calendar, boolean needSmoothScrollTo) {
        if (this.updating) {
            // Outside updateDate the picker is reset to selectedHour, so a direct setCalendar call
            // keeps the stored hour.
            this.selectedHour = calendar.get(Calendar.HOUR_OF_DAY);
        }
        this.hourPicker.setHintText("");
        setupPicker(this.hourPicker, this.selectedHour, 0, 23, hourValues, false, needSmoothScrollTo);
    }

    public final void updateMonthPicker(GregorianCalendar calendar, boolean needSmoothScrollTo) {
        int selYear = calendar.get(Calendar.YEAR);
        // In maxYear the month range ends at maxMonth; in any other year it runs to 12.
        int lastMonth = selYear == this.maxYear ? this.maxMonth : MAX_MONTHS;
        int selMonth = calendar.get(Calendar.MONTH) + 1;
        if (selYear == this.maxYear && selMonth > this.maxMonth) {
            selMonth = this.maxMonth;
        }
        String[] months = this.monthValues;
        this.monthPicker.setHintText("");
        setupPicker(this.monthPicker, selMonth, 1, lastMonth, months, false, needSmoothScrollTo);
    }

    public final void updateMinutePicker(GregorianCalendar calendar, boolean needSmoothScrollTo) {
        if (this.updating) {
            this.selectedMinute = calendar.get(Calendar.MINUTE);
        }
        this.minutePicker.setHintText("");
        setupPicker(this.minutePicker, this.selectedMinute, 0, 59, minuteValues, false, needSmoothScrollTo);
    }

    public final void updateYearPicker(GregorianCalendar calendar, boolean needSmoothScrollTo) {
        int selYear = calendar.get(Calendar.YEAR);
        this.yearPicker.setHintText("");
        // The range runs from minYear to maxYear, so yearValues must hold at least that many
        // labels or setupPicker throws.
        setupPicker(this.yearPicker, selYear, this.minYear, this.maxYear, this.yearValues, false, needSmoothScrollTo);
    }

    /**
     * The day counts of the old and new month in year decide whether the day picker needs a new
     * range. Moving from month 3 to month 2 of 2023 with day 30 selected gives 31 > 28, so the day
     * is clamped to 28 and the range shrinks; moving back widens the range to 31 and keeps the
     * day.
     */
    public final void onMonthSelected(int year, int oldVal, int newVal) {
        int selDay = this.dayPicker.getValue();
        int daysInNewMonth = getDaysInMonth(year, newVal);
        int daysInOldMonth = getDaysInMonth(year, oldVal);
        // Equal lengths leave the day picker untouched.
        if (daysInOldMonth == daysInNewMonth) {
            if (this.dateListener != null) {
                this.dateListener.onDateChanged(newCalendarData(year, newVal, selDay), this.selectedHour, this.selectedMinute);
            }
        } else if (daysInOldMonth > daysInNewMonth) {
            int clampedDay = Math.min(selDay, daysInNewMonth);
            setupPicker(this.dayPicker, clampedDay, 1, daysInNewMonth, this.dayValues, true, true);
            if (this.dateListener != null) {
                this.dateListener.onDateChanged(newCalendarData(year, newVal, clampedDay), this.selectedHour, this.selectedMinute);
            }
        } else {
            setupPicker(this.dayPicker, selDay, 1, daysInNewMonth, this.dayValues, true, true);
            if (this.dateListener != null) {
                this.dateListener.onDateChanged(newCalendarData(year, newVal, selDay), this.selectedHour, this.selectedMinute);
            }
        }
    }

    /**
     * The month range is rebuilt only when the two years allow different last months, which
     * happens only when one of them is maxYear. The day count of the old month in the old year is
     * then compared with that of the clamped month in the new year: month 2, day 29 moved from
     * 2024 to 2023 gives 29 against 28, so the day becomes 28.
     */
    public final void onYearSelected(int oldVal, int newVal) {
        int selMonth = this.monthPicker.getValue();
        int selDay = this.dayPicker.getValue();
        int maxMonthNew = getMaxMonth(newVal);
        int maxMonthOld = getMaxMonth(oldVal);
        int clampedMonth = Math.min(selMonth, maxMonthNew);
        if (maxMonthNew != maxMonthOld) {
            setupPicker(this.monthPicker, clampedMonth, 1, maxMonthNew, this.monthValues, false, true);
        }
        int maxDays = getDaysInMonth(newVal, clampedMonth);
        int daysInOldYear = getDaysInMonth(oldVal, selMonth);
        // With the same day count there is nothing to reshape, so it only notifies and returns.
        if (daysInOldYear == maxDays) {
            if (this.dateListener != null) {
                this.dateListener.onDateChanged(newCalendarData(newVal, clampedMonth, selDay), this.selectedHour, this.selectedMinute);
            }
            return;
        }
        int clampedDay = Math.min(selDay, maxDays);
        setupPicker(this.dayPicker, clampedDay, 1, maxDays, this.dayValues, true, true);
        if (this.dateListener != null) {
            this.dateListener.onDateChanged(newCalendarData(newVal, clampedMonth, clampedDay), this.selectedHour, this.selectedMinute);
        }
    }

    public void setColors(int themeColor, int normalColor) {
        setThemeColor(themeColor);
        setNormalColor(normalColor);
    }

    public final void setCalendar(Calendar calendar, boolean needSmoothScrollTo) {
        // A null calendar means the current time.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        if (!isYearInRange(calendar, this.minYear, this.maxYear)) {
            calendar = clampToRange(calendar, this.minYear, this.maxYear);
        }
        // The time is copied into a new GregorianCalendar because the picker updaters take that
        // type.
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(calendar.getTime());
        updateAllPickers(gc, needSmoothScrollTo);
    }

    public void setMaxDate(Date maxDate) {
        // Uses the default time zone. MONTH is 0-based, so maxMonth becomes 1-based: month index
        // 2, day 15 of 2030 sets maxYear 2030, maxMonth 3, maxDay 15.
        Calendar tempCalendar = Calendar.getInstance();
        tempCalendar.setTime(maxDate);
        this.maxYear = tempCalendar.get(Calendar.YEAR);
        this.maxMonth = tempCalendar.get(Calendar.MONTH) + 1;
        this.maxDay = tempCalendar.get(Calendar.DAY_OF_MONTH);
    }

    public void setNormalColor(int normalColor) {
        this.yearPicker.setNormalTextColor(normalColor);
        this.monthPicker.setNormalTextColor(normalColor);
        this.dayPicker.setNormalTextColor(normalColor);
        this.hourPicker.setNormalTextColor(normalColor);
        this.minutePicker.setNormalTextColor(normalColor);
    }

    public void setNumberPickerDayVisibility(int visibility) {
        setPickerVisibility(this.dayPicker, visibility);
    }

    public void setNumberPickerHourVisibility(int visibility) {
        setPickerVisibility(this.hourPicker, visibility);
    }

    public void setNumberPickerMinuteVisibility(int visibility) {
        setPickerVisibility(this.minutePicker, visibility);
    }

    public void setNumberPickerMonthVisibility(int visibility) {
        setPickerVisibility(this.monthPicker, visibility);
    }

    public void setNumberPickerYearVisibility(int visibility) {
        setPickerVisibility(this.yearPicker, visibility);
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        this.dateListener = listener;
    }

    public void setThemeColor(int themeColor) {
        this.yearPicker.setSelectedTextColor(themeColor);
        this.monthPicker.setSelectedTextColor(themeColor);
        this.dayPicker.setSelectedTextColor(themeColor);
        this.hourPicker.setSelectedTextColor(themeColor);
        this.minutePicker.setSelectedTextColor(themeColor);
    }

    public final void updateAllPickers(GregorianCalendar gc, boolean isAnim) {
        // setDisplayData must come first because the updaters pass its arrays to setupPicker,
        // which throws on null.
        setDisplayData(gc);
        updateYearPicker(gc, isAnim);
        updateMonthPicker(gc, isAnim);
        updateDayPicker(gc, isAnim);
        updateHourPicker(gc, isAnim);
        updateMinutePicker(gc, isAnim);
    }

    public void setPickerVisibility(NumberPickerView picker, int visibility) {
        // Values other than GONE, VISIBLE and INVISIBLE are ignored, as is a call that would not
        // change the visibility.
        if (picker.getVisibility() != visibility && (visibility == View.GONE || visibility == View.VISIBLE || visibility == View.INVISIBLE)) {
            picker.setVisibility(visibility);
        }
    }

    public void setYearRange(int minYear, int maxYear) {
        // Only the bounds and yearCount change. The pickers keep their old ranges until the next
        // updateDate, and yearValues is not rebuilt once it exists.
        this.minYear = minYear;
        this.maxYear = maxYear;
        this.yearCount = this.maxYear - this.minYear + 1;
    }

    public final void setupPicker(NumberPickerView picker, int currentValue, int newMinValue, int newMaxValue, String[] newDisplayedVales, boolean isAnim, boolean isSmoothTo) {
        if (newDisplayedVales == null) {
            throw new IllegalArgumentException("newDisplayedVales should not be null.");
        } else if (newDisplayedVales.length == 0) {
            throw new IllegalArgumentException("newDisplayedVales's length should not be 0.");
        } else {
            // Throws unless the labels cover the new span. Going from day range 1..31 to 1..28
            // gives newSpan 28 and oldSpan 31, so the else branch lowers the max before it swaps
            // the labels.
            int newSpan = (newMaxValue - newMinValue) + 1;
            if (newDisplayedVales.length < newSpan) {
                throw new IllegalArgumentException("newDisplayedVales's length should not be less than newSpan.");
            }
            int orgMinVal = picker.getMinValue();
            int oldSpan = (picker.getMaxValue() - orgMinVal) + 1;
            int orgVal = picker.getValue();
            picker.setMinValue(newMinValue);
            // order matters so the displayed values always cover the current range
            if (newSpan > oldSpan) {
                picker.setDisplayedValues(newDisplayedVales);
                picker.setMaxValue(newMaxValue);
            } else {
                picker.setMaxValue(newMaxValue);
                picker.setDisplayedValues(newDisplayedVales);
            }
            if (isSmoothTo) {
                // With isSmoothTo the picker scrolls from its previous value, raised to
                // newMinValue if it fell below it, to currentValue; otherwise it jumps there with
                // setValue.
                if (orgVal < newMinValue) {
                    orgVal = newMinValue;
                }
                picker.scrollToValue(orgVal, currentValue, isAnim);
                return;
            }
            picker.setValue(currentValue);
        }
    }

}
