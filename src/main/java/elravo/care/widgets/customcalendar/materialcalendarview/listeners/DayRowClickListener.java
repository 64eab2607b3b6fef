package elravo.care.widgets.customcalendar.materialcalendarview.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.annimon.stream.Optional;

import java.util.Calendar;

import app.calendar.rows.DayRowClickListenerAdapter;
import elravo.care.widgets.customcalendar.materialcalendarview.CalendarView;
import elravo.care.widgets.customcalendar.materialcalendarview.EventDay;
import elravo.care.widgets.customcalendar.materialcalendarview.utils.SelectedDay;

/**
 * Handles a tap on a day of a calendar page: a selectable day becomes the start of the selection.
 */
public class DayRowClickListener implements AdapterView.OnItemClickListener {

    private final CalendarView calendarView;
    private final int pageMonth;

    public DayRowClickListener(CalendarView calendarView, int pageMonth) {
        this.calendarView = calendarView;
        this.pageMonth = pageMonth;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Calendar day = (Calendar) adapterView.getItemAtPosition(position);
        DayRowClickListenerAdapter action = new DayRowClickListenerAdapter(this, 2);
        Optional.of(day).filter(action).ifPresent(action);
    }

    public static void acceptEventDay(DayRowClickListener listener, EventDay eventDay) {
        acceptCalendar(listener, eventDay.getCalendar());
    }

    public static void acceptSelectedDay(DayRowClickListener listener, SelectedDay selectedDay) {
        acceptCalendar(listener, selectedDay.getCalendar());
    }

    public static void acceptCalendar(DayRowClickListener listener, Calendar day) {
        listener.calendarView.onDayClicked(day);
    }

    /**
     * Whether the day can be picked: it belongs to the page's month and is not before the
     * calendar's start date.
     */
    public static boolean testCalendar(DayRowClickListener listener, Calendar day) {
        return day.get(Calendar.MONTH) == listener.pageMonth && listener.calendarView.isSelectable(day);
    }
}
