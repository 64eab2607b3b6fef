/*
 * Click handler that passes its stored calendar, picker and context to one of two static picker
 * methods, chosen by kind.
 */
package elravo.care.features.settings.view.detailed.medicalhistory;

import android.content.Context;
import android.view.View;

import java.util.Calendar;

// 日期范围选择器的点击监听：按 kind 分派到开始日期或结束日期的处理。
public final class DateRangeClickListener implements View.OnClickListener {
    public DateRangeClickListener(Calendar calendar, BottomSheetDateRangePicker picker, Context context, int kind) {
        this.kind = kind;
        this.calendar = calendar;
        this.picker = picker;
        this.context = context;
    }

    /**
     * Fixed at construction, so it selects the same mode for every click.
     */
    public final int kind;
    public final Calendar calendar;
    public final BottomSheetDateRangePicker picker;
    public final Context context;

    @Override
    public final void onClick(View v) {
        // Only kind 0 opens start-date mode; any other value, for example 1 or -1, falls through
        // to end-date mode.
        switch (kind) {
            case 0:
                BottomSheetDateRangePicker.showStartDateMode(this.calendar, this.picker, this.context);
                break;
            default:
                BottomSheetDateRangePicker.showEndDateMode(this.calendar, this.picker, this.context);
                break;
        }
    }
}
