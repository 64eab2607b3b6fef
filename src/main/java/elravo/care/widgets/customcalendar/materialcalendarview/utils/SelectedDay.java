/*
 * Pairs a calendar day with the view that shows it, where one is given. Equality and hash code
 * depend only on the calendar, so an instance matches another SelectedDay or a bare Calendar for
 * the same time.
 */
package elravo.care.widgets.customcalendar.materialcalendarview.utils;

import android.view.View;

import java.util.Calendar;

public class SelectedDay {

    private View mView;
    private Calendar mCalendar;

    /**
     * This constructor leaves the view null, so getView returns null.
     */
    public SelectedDay(Calendar calendar) {
        mCalendar = calendar;
    }

    public SelectedDay(View view, Calendar calendar) {
        mView = view;
        mCalendar = calendar;
    }

    public final View getView() {
        return this.mView;
    }

    public final Calendar getCalendar() {
        return this.mCalendar;
    }

    @Override
    public final boolean equals(Object o) {
        // The view plays no part here: two instances with different views but equal calendars are
        // equal.
        if (o instanceof SelectedDay) {
            return mCalendar.equals(((SelectedDay) o).mCalendar);
        } else if (o instanceof Calendar) {
            return mCalendar.equals(o);
        }
        return super.equals(o);
    }

    @Override
    public final int hashCode() {
        // A null calendar hashes to 0.
        return mCalendar != null ? mCalendar.hashCode() : 0;
    }

}
