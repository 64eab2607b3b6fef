/*
 * Adapts a DayRowClickListener to the stream library's Consumer and Predicate, so its static
 * helpers can be passed into stream calls. accept picks a helper by mode: 0 takes an EventDay, 1 a
 * SelectedDay, and any other value a Calendar. test ignores mode and always treats its input as a
 * Calendar.
 */
package app.calendar.rows;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Predicate;

import java.util.Calendar;

import elravo.care.widgets.customcalendar.materialcalendarview.EventDay;
import elravo.care.widgets.customcalendar.materialcalendarview.listeners.DayRowClickListener;
import elravo.care.widgets.customcalendar.materialcalendarview.utils.SelectedDay;

public final class DayRowClickListenerAdapter implements Consumer, Predicate {

    public final int mode;

    public final DayRowClickListener listener;

    public DayRowClickListenerAdapter(DayRowClickListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void accept(Object o) {
        switch (mode) {
            case 0: {
                DayRowClickListener.acceptEventDay(this.listener, (EventDay) o);
                break;
            }
            case 1: {
                DayRowClickListener.acceptSelectedDay(this.listener, (SelectedDay) o);
                break;
            }
            default: {
                DayRowClickListener.acceptCalendar(this.listener, (Calendar) o);
                break;
            }
        }
    }

    @Override
    public final boolean test(Object o) {
        return DayRowClickListener.testCalendar(this.listener, (Calendar) o);
    }
}
