/*
 * Bridges the picker's date-change callback to the logging bottom sheet, forwarding a timestamp
 * captured at construction together with the newly picked date.
 */
package app.datetime.click;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import java.util.Date;

import elravo.care.features.logging.bottomsheets.BottomSheetDateTimePicker;

public final class DateChangeListener implements SingleDateAndTimePicker.OnDateChangedListener {
    public DateChangeListener(BottomSheetDateTimePicker bottomSheetDateTimePicker, long timestamp) {
        this.picker = bottomSheetDateTimePicker;
        this.timestamp = timestamp;
    }

    public final BottomSheetDateTimePicker picker;
    public final long timestamp;

    @Override
    public final void onDateChanged(String display, Date selectedDate) {
        BottomSheetDateTimePicker.onDateSelected(this.picker, this.timestamp, selectedDate);
    }
}
