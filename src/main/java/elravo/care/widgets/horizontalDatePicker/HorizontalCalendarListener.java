/*
 * Callback base that subclasses extend to be told which Calendar date was selected.
 */
package elravo.care.widgets.horizontalDatePicker;

import java.util.Calendar;

import org.jetbrains.annotations.NotNull;

public abstract class HorizontalCalendarListener {
    public abstract void onDateSelected(@NotNull Calendar calendar);
}
