/*
 * Click listener that forwards a tap to one of three static CalendarBottomSheet actions on the
 * stored sheet, picked by type.
 */
package app.calendar.click;

import android.view.View;

import elravo.care.features.settings.view.adapter.CalendarBottomSheet;

public final class CalendarClickListener implements View.OnClickListener {
    // Selects which sheet action this listener triggers.
    public final int type;
    public final CalendarBottomSheet sheet;

    public CalendarClickListener(CalendarBottomSheet calendarBottomSheet, int type) {
        this.type = type;
        this.sheet = calendarBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 saves and 1 cancels; any other value, not only 2, runs onArrowDownClick.
        switch (this.type) {
            case 0:
                CalendarBottomSheet.onSaveClick(this.sheet);
                return;
            case 1:
                CalendarBottomSheet.onCancelClick(this.sheet);
                return;
            default:
                CalendarBottomSheet.onArrowDownClick(this.sheet);
                return;
        }
    }
}
