/*
 * Every change follows the same path: the date is written into current, clamp pulls it back
 * between the bounds, and updatePickers narrows each wheel and sets its value. The bounds default
 * to 1900-01-01 and 2100-12-31 until setMinDate or setMaxDate replace them. The listener hears
 * only wheel turns, not init, updateDate or bound changes. The three pickers are exposed so
 * callers can style them, but their values are rewritten by updatePickers.
 */
package com.wellaro.customdatepicker;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.Nullable;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * A day / month / year wheel date picker built into a container. The date is kept between the
 * minimum and maximum dates, and each wheel offers only the values that stay in that range. Months
 * are 0-based, as in Calendar.
 */
public class CustomDatePicker {

    private final NumberPicker dayPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker yearPicker;
    /**
     * All three calendars start at the moment of construction. The bounds' set(y, m, d) calls
     * change only the date fields, so the time of day stays part of the before/after checks.
     */
    private final Calendar minDate = Calendar.getInstance();
    private final Calendar maxDate = Calendar.getInstance();
    private final Calendar current = Calendar.getInstance();
    /**
     * Defaults to the default locale's short month names. It is replaced only by arrays of at
     * least twelve entries, because updatePickers indexes it up to December (11).
     */
    private String[] monthNames = new DateFormatSymbols().getShortMonths();
    @Nullable
    private OnDateChangedListener listener;

    public CustomDatePicker(ViewGroup container) {
        dayPicker = new NumberPicker(container.getContext());
        monthPicker = new NumberPicker(container.getContext());
        yearPicker = new NumberPicker(container.getContext());
        minDate.set(1900, Calendar.JANUARY, 1);
        maxDate.set(2100, Calendar.DECEMBER, 31);
        NumberPicker[] pickers = {dayPicker, monthPicker, yearPicker};
        for (NumberPicker picker : pickers) {
            // Keeps each picker's inner text field from taking focus, so the wheels are turned
            // only by scrolling and no keyboard opens.
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // Scrolling stops at the ends of the range instead of jumping from the last value back
            // to the first.
            picker.setWrapSelectorWheel(false);
            // Zero width with weight 1 gives each wheel an equal third of the container's width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            container.addView(picker, params);
            picker.setOnValueChangedListener((view, oldVal, newVal) -> onWheelChanged());
        }
        // Fills the ranges right away so the wheels are usable before init is called.
        updatePickers();
    }

    public void setMinDate(long minDate) {
        this.minDate.setTimeInMillis(minDate);
        // Clamping comes before updatePickers so the ranges are built around a date that already
        // lies inside the new bounds.
        clamp();
        updatePickers();
    }

    public void setMaxDate(long maxDate) {
        this.maxDate.setTimeInMillis(maxDate);
        clamp();
        updatePickers();
    }

    /**
     * Sets the date shown, the listener told of changes (may be null) and the month names, which
     * are used when they cover all twelve months.
     */
    public void init(int year, int month, int day, @Nullable OnDateChangedListener listener, String[] monthNames) {
        this.listener = listener;
        updateDate(year, month, day, monthNames);
    }

    public void updateDate(int year, int month, int day, String[] monthNames) {
        if (monthNames != null && monthNames.length >= 12) {
            this.monthNames = monthNames;
        }
        // The day is set to 1 before the year and month so a day such as 31 cannot roll into the
        // next month. It is then capped at the month's length: updateDate(2023, 1, 31) ends on
        // February 28.
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(Calendar.YEAR, year);
        current.set(Calendar.MONTH, month);
        current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        clamp();
        updatePickers();
    }

    public int getYear() {
        return current.get(Calendar.YEAR);
    }

    public int getMonth() {
        return current.get(Calendar.MONTH);
    }

    public int getDayOfMonth() {
        return current.get(Calendar.DAY_OF_MONTH);
    }

    public NumberPicker getDayPicker() {
        return dayPicker;
    }

    public NumberPicker getMonthPicker() {
        return monthPicker;
    }

    public NumberPicker getYearPicker() {
        return yearPicker;
    }

    private void onWheelChanged() {
        int year = yearPicker.getValue();
        int month = monthPicker.getValue();
        // Same order as in updateDate: if the day wheel shows 31 and the month is turned to April,
        // the day becomes 30.
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(Calendar.YEAR, year);
        current.set(Calendar.MONTH, month);
        current.set(Calendar.DAY_OF_MONTH,
                Math.min(dayPicker.getValue(), current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        clamp();
        updatePickers();
        // Called after clamping and updatePickers, so the listener gets the corrected date rather
        // than the raw wheel values.
        if (listener != null) {
            listener.onDateChanged(getYear(), getMonth(), getDayOfMonth());
        }
    }

    /**
     * Copies the whole instant of the bound, time of day included, not only its date.
     */
    private void clamp() {
        if (current.before(minDate)) {
            current.setTimeInMillis(minDate.getTimeInMillis());
        } else if (current.after(maxDate)) {
            current.setTimeInMillis(maxDate.getTimeInMillis());
        }
    }

    /**
     * Sets each wheel's range from the bounds and the current date, then its value.
     */
    private void updatePickers() {
        int year = getYear();
        int month = getMonth();
        // For example, with a minimum of 2020-03-15 and current 2020-03-20, minYear is true,
        // firstMonth is 2 (March) and firstDay is 15. With current 2020-05-10, firstDay goes back
        // to 1.
        boolean minYear = year == minDate.get(Calendar.YEAR);
        boolean maxYear = year == maxDate.get(Calendar.YEAR);
        int firstMonth = minYear ? minDate.get(Calendar.MONTH) : Calendar.JANUARY;
        int lastMonth = maxYear ? maxDate.get(Calendar.MONTH) : Calendar.DECEMBER;
        int firstDay = minYear && month == minDate.get(Calendar.MONTH) ? minDate.get(Calendar.DAY_OF_MONTH) : 1;
        int lastDay = maxYear && month == maxDate.get(Calendar.MONTH)
                ? maxDate.get(Calendar.DAY_OF_MONTH) : current.getActualMaximum(Calendar.DAY_OF_MONTH);

        setRange(yearPicker, minDate.get(Calendar.YEAR), maxDate.get(Calendar.YEAR), null);
        // Takes the slice of month names for the visible range: with firstMonth 2 and lastMonth 11
        // it holds ten names, from monthNames[2] to monthNames[11]. The slice matches the picker's
        // value count exactly.
        String[] names = new String[lastMonth - firstMonth + 1];
        System.arraycopy(monthNames, firstMonth, names, 0, names.length);
        setRange(monthPicker, firstMonth, lastMonth, names);
        setRange(dayPicker, firstDay, lastDay, null);

        // The values are set only after the ranges, and clamp has already kept them inside those
        // ranges.
        yearPicker.setValue(year);
        monthPicker.setValue(month);
        dayPicker.setValue(getDayOfMonth());
    }

    private static void setRange(NumberPicker picker, int min, int max, @Nullable String[] names) {
        // Displayed values are cleared first, since the new range may be longer than the old list.
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDisplayedValues(names);
    }
}
