package com.wellaro.customdatepicker;

/**
 * Told each time the user turns one of the picker's wheels. The month is 0-based, as in Calendar.
 */
public interface OnDateChangedListener {
    void onDateChanged(int year, int month, int day);
}
