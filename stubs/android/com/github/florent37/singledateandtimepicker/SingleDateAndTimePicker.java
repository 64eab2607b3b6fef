// Stand-in for SingleDateAndTimePicker (com.github.florent37:singledateandtimepicker, not served): a
// date picker and a time picker side by side (the framework's spinner widgets instead of the
// library's wheels) that report each change of the selected date to the registered listeners.
// Not the real library.
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The held Calendar is the single source of the date: picker changes write into it and report it
 * to the listeners, while setDefaultDate writes it and redraws both pickers without a report.
 */
public class SingleDateAndTimePicker extends LinearLayout {
    public interface OnDateChangedListener {
        void onDateChanged(String displayed, Date date);
    }

    private final List<OnDateChangedListener> listeners = new ArrayList<>();
    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private final Calendar calendar = Calendar.getInstance();
    private boolean showing = false;

    public SingleDateAndTimePicker(Context context) { this(context, null); }
    public SingleDateAndTimePicker(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public SingleDateAndTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        datePicker = new DatePicker(context);
        datePicker.setCalendarViewShown(false);
        timePicker = new TimePicker(context);
        addView(datePicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(timePicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        showDate();
        datePicker.setOnDateChangedListener((view, year, month, day) -> {
            calendar.set(year, month, day);
            notifyChanged();
        });
        timePicker.setOnTimeChangedListener((view, hour, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            notifyChanged();
        });
    }

    public void addOnDateChangedListener(OnDateChangedListener listener) {
        listeners.add(listener);
    }

    public void setDefaultDate(Date date) {
        calendar.setTime(date);
        showDate();
    }

    public Date getDate() {
        return calendar.getTime();
    }

    /** Shows the held date in the pickers without reporting it as a change. */
    private void showDate() {
        showing = true;
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
        showing = false;
    }

    private void notifyChanged() {
        if (showing) return;
        Date date = calendar.getTime();
        String displayed = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(date);
        for (OnDateChangedListener listener : listeners) listener.onDateChanged(displayed, date);
    }
}
