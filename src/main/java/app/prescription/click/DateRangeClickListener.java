/*
 * Click listener that opens start date or end date selection on a DateRangePickerBottomSheet. It
 * passes the stored calendar, sheet and context to the matching static method.
 */
package app.prescription.click;

import android.content.Context;
import android.view.View;

import java.util.Calendar;

import elravo.care.features.settings.view.detailed.prescription.bottomsheet.DateRangePickerBottomSheet;

public final class DateRangeClickListener implements View.OnClickListener {
    // Selects whether the start or the end date is picked.
    public final int type;
    /**
     * The same Calendar instance is passed on every click, not a fresh copy.
     */
    public final Calendar calendar;
    public final DateRangePickerBottomSheet sheet;
    public final Context context;

    public DateRangeClickListener(Calendar calendar, DateRangePickerBottomSheet dateRangePickerBottomSheet, Context context, int type) {
        this.type = type;
        this.calendar = calendar;
        this.sheet = dateRangePickerBottomSheet;
        this.context = context;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 picks the start date; any other value picks the end date.
        switch (this.type) {
            case 0:
                DateRangePickerBottomSheet.selectStartDate(this.calendar, this.sheet, this.context);
                return;
            default:
                DateRangePickerBottomSheet.selectEndDate(this.calendar, this.sheet, this.context);
                return;
        }
    }
}
