/*
 * Matches EventDay items against one fixed Calendar as a stream-library Predicate. Mode 0 accepts
 * any event whose calendar equals the stored one. Every other mode also requires a non-zero
 * drawable resource, so an event on the matching day with no drawable is rejected.
 */
package app.calendar.rows;

import com.annimon.stream.function.Predicate;

import java.util.Calendar;

import elravo.care.widgets.customcalendar.materialcalendarview.EventDay;

public final class CalendarDayPredicate implements Predicate {

    public final Calendar calendar;

    public final int mode;

    public CalendarDayPredicate(Calendar calendar, int mode) {
        this.mode = mode;
        this.calendar = calendar;
    }

    @Override
    public final boolean test(Object o) {
        boolean result;
        switch (mode) {
            case 0: {
                // Calendar.equals compares the instant and settings such as time zone and first
                // day of week, so a calendar for the same date at a different millisecond does not
                // match.
                result = ((EventDay) o).getCalendar().equals(this.calendar);
                return result;
            }
            case 1: {
                result = (((EventDay) o).getCalendar().equals(this.calendar)) &&
                        (((EventDay) o).getDrawableRes() != 0);
                return result;
            }
            default: {
                result = (((EventDay) o).getCalendar().equals(this.calendar)) &&
                        (((EventDay) o).getDrawableRes() != 0);
                return result;
            }
        }
    }
}
