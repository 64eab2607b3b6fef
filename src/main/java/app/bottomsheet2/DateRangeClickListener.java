/*
 * Turns a click into a date selection on the bottom-sheet range picker. Mode 0 passes the stored
 * calendar, picker and context to selectStartDate. Every other mode passes the same three to
 * selectEndDate. The clicked view is ignored, so start and end fields differ only in their mode.
 */
package app.bottomsheet2;

import android.content.Context;
import android.view.View;

import java.util.Calendar;

import elravo.care.features.diary.view.bottomsheets.BottomSheetDateRangePicker;

public final class DateRangeClickListener implements View.OnClickListener {

    public final Calendar calendar;
    public final BottomSheetDateRangePicker picker;
    public final Context context;
    /**
     * This is fixed at construction, and only 0 is tested, so 1, 2 or -1 all select the end date.
     */
    public final int mode;

    public DateRangeClickListener(Calendar calendar, BottomSheetDateRangePicker picker, Context context, int mode) {
        this.mode = mode;
        this.calendar = calendar;
        this.picker = picker;
        this.context = context;
    }
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                BottomSheetDateRangePicker.selectStartDate(
                        this.calendar,
                        this.picker,
                        this.context
                );
                break;
            }
            default: {
                BottomSheetDateRangePicker.selectEndDate(
                        this.calendar,
                        this.picker,
                        this.context
                );
                break;
            }
        }
    }
}
