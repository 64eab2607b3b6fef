/*
 * Routes a click to the calendar view's month navigation. Mode 0 calls onPreviousButtonClick and
 * any other mode calls onNextButtonClick, both on the CalendarView captured at construction.
 */
package app.calendar.click2;

import android.view.View;

import elravo.care.widgets.customcalendar.materialcalendarview.CalendarView;

public final class CalendarViewClickListener implements View.OnClickListener {

    public final CalendarView view;

    public final int mode;

    public CalendarViewClickListener(CalendarView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                CalendarView.onPreviousButtonClick(this.view);
                break;
            }
            default: {
                CalendarView.onNextButtonClick(this.view);
                break;
            }
        }
    }
}
