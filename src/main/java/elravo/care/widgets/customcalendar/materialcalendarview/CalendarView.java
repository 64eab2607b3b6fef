/*
 * Draws one month as a grid of day cells, with previous and next buttons above it. page holds the
 * month on show, and showPage rebuilds the header label and a new 42-cell adapter from it.
 * selectDays, onDayClicked, resetSelection and setStartDate change selectedDays, selectionLength
 * or startDate and then redraw, so the state always matches the grid. Each cell is styled by
 * whether it is in the page's month, not before startDate, and in the selected run.
 */
package elravo.care.widgets.customcalendar.materialcalendarview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.calendar.click2.CalendarViewClickListener;
import elravo.care.widgets.customcalendar.materialcalendarview.listeners.DayRowClickListener;
import elravo.care.widgets.customcalendar.materialcalendarview.utils.CalendarProperties;
import elravo.care.widgets.customcalendar.materialcalendarview.utils.DayColorsUtils;

/**
 * A month calendar with previous / next buttons. It shows a run of selected days: selectDays
 * selects a number of days from a start day, and a tap on a day moves the run to start there.
 */
public class CalendarView extends LinearLayout {

    /**
     * Six rows of seven. The most a month needs is six leading cells plus 31 days, which is 37
     * cells and more than five rows.
     */
    private static final int DAYS_ON_PAGE = 42;

    private final CalendarProperties properties = new CalendarProperties();
    /**
     * The month on show. showPage moves it to day 1, so the one-month steps never clamp a day such
     * as 31 January.
     */
    private final Calendar page = Calendar.getInstance();
    private final TextView monthLabel;
    private final GridView daysGrid;
    /**
     * Consecutive local-midnight days from selectDays.
     */
    private final List<Calendar> selectedDays = new ArrayList<>();
    @Nullable
    private Calendar startDate;
    /**
     * Length of the run, kept so onDayClicked can move it; 0 means nothing is selected.
     */
    private int selectionLength;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView previous = headerButton(context, "\u2039", padding);
        TextView next = headerButton(context, "\u203A", padding);
        monthLabel = new TextView(context);
        monthLabel.setGravity(Gravity.CENTER);
        monthLabel.setTypeface(Typeface.DEFAULT_BOLD);
        header.addView(previous);
        header.addView(monthLabel, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(next);
        previous.setOnClickListener(new CalendarViewClickListener(this, 0));
        next.setOnClickListener(new CalendarViewClickListener(this, 1));
        addView(header);

        LinearLayout weekDays = new LinearLayout(context);
        Calendar day = Calendar.getInstance();
        // The labels start from the locale's first weekday, as the grid's shift in showPage does,
        // so each column's label matches its days.
        day.set(Calendar.DAY_OF_WEEK, day.getFirstDayOfWeek());
        SimpleDateFormat weekDayFormat = new SimpleDateFormat("EEEEE", Locale.getDefault());
        for (int i = 0; i < 7; i++) {
            TextView label = new TextView(context);
            label.setGravity(Gravity.CENTER);
            label.setText(weekDayFormat.format(day.getTime()));
            weekDays.addView(label, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        addView(weekDays);

        daysGrid = new GridView(context);
        daysGrid.setNumColumns(7);
        daysGrid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        addView(daysGrid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The first draw shows the current month.
        showPage();
    }

    private static TextView headerButton(Context context, String text, int padding) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(22f);
        button.setPadding(padding * 2, padding, padding * 2, padding);
        return button;
    }

    public CalendarProperties getProperties() {
        return properties;
    }

    public static void onPreviousButtonClick(CalendarView calendarView) {
        // page is always on day 1 after showPage, so this lands on day 1 of the month before.
        calendarView.page.add(Calendar.MONTH, -1);
        calendarView.showPage();
    }

    public static void onNextButtonClick(CalendarView calendarView) {
        calendarView.page.add(Calendar.MONTH, 1);
        calendarView.showPage();
    }

    /**
     * Days before this one can't be picked by tapping; its month is shown.
     */
    public void setStartDate(Calendar startDate) {
        // Kept as local midnight so isSelectable compares whole days. The current selection is not
        // changed.
        this.startDate = dayOf(startDate);
        showMonthOf(startDate);
    }

    public void resetSelection() {
        selectedDays.clear();
        selectionLength = 0;
        showPage();
    }

    /**
     * Selects count days in a row from start (none when count is 0) and shows start's month.
     */
    public void selectDays(Calendar start, int count) {
        // A negative count clears the run. Example: start 30 January with count 3 selects 30
        // January, 31 January and 1 February, and shows January. There the 1 February cell is
        // faded, because the month check comes first.
        selectionLength = Math.max(0, count);
        selectedDays.clear();
        Calendar day = dayOf(start);
        for (int i = 0; i < selectionLength; i++) {
            selectedDays.add((Calendar) day.clone());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        showMonthOf(start);
    }

    /**
     * The first selected day in epoch milliseconds, else the start date, else now.
     */
    public long getSelectedDate() {
        // Local midnight of the first selected day.
        if (!selectedDays.isEmpty()) {
            return selectedDays.get(0).getTimeInMillis();
        }
        return startDate != null ? startDate.getTimeInMillis() : System.currentTimeMillis();
    }

    public boolean isSelectable(Calendar day) {
        // The start day itself can be picked; only earlier days cannot.
        return startDate == null || !dayOf(day).before(startDate);
    }

    /**
     * A tapped day: the selected run, keeping its length (at least one day), starts there.
     */
    public void onDayClicked(Calendar day) {
        // A length of 0 becomes a one-day run, while a 7-day run stays 7 days from the tapped day.
        // This does not check isSelectable.
        selectDays(day, Math.max(1, selectionLength));
    }

    private boolean isSelected(Calendar day) {
        // Matches on year and day of year, so the time of day does not matter.
        for (Calendar selected : selectedDays) {
            if (selected.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                    && selected.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
                return true;
            }
        }
        return false;
    }

    private static Calendar dayOf(Calendar calendar) {
        Calendar day = Calendar.getInstance();
        // clear() zeroes the time fields, giving local midnight without changing the passed
        // calendar.
        day.clear();
        day.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        return day;
    }

    private void showMonthOf(Calendar calendar) {
        // Any day of the month will do, because showPage moves page to day 1.
        page.setTimeInMillis(calendar.getTimeInMillis());
        showPage();
    }

    private void showPage() {
        page.set(Calendar.DAY_OF_MONTH, 1);
        monthLabel.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(page.getTime()));
        Calendar day = dayOf(page);
        // Example: with Sunday (1) as first weekday and a month starting on Wednesday (4),
        // (4-1+7)%7 is 3 and the grid starts three days earlier. With Monday first and a Sunday
        // start it is 6; the +7 keeps the result non-negative.
        int shift = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
        day.add(Calendar.DAY_OF_MONTH, -shift);
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < DAYS_ON_PAGE; i++) {
            days.add((Calendar) day.clone());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        int pageMonth = page.get(Calendar.MONTH);
        // A new adapter on every call. Resource 0 is never inflated because getView makes its own
        // views.
        daysGrid.setAdapter(new ArrayAdapter<Calendar>(getContext(), 0, days) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                TextView label = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                int padding = (int) (10 * getResources().getDisplayMetrics().density);
                label.setGravity(Gravity.CENTER);
                label.setPadding(0, padding, 0, padding);
                // A reused view is reset to full opacity before its style is chosen.
                label.setAlpha(1f);
                Calendar calendar = getItem(position);
                label.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
                // Days outside the month or before the start date are faded even when they are in
                // the selection; only the other days can show as selected.
                if (calendar.get(Calendar.MONTH) != pageMonth || !isSelectable(calendar)) {
                    DayColorsUtils.applyFadedStyle(label, properties.getAnotherMonthsDaysLabelsColor(), Typeface.DEFAULT);
                } else if (isSelected(calendar)) {
                    DayColorsUtils.applyStyleWithColorFilter(label, properties, Typeface.DEFAULT_BOLD);
                } else {
                    DayColorsUtils.applyStyle(label, properties.getDaysLabelsColor(), Typeface.DEFAULT, 0);
                }
                return label;
            }
        });
        // The listener gets the month of this page.
        daysGrid.setOnItemClickListener(new DayRowClickListener(this, pageMonth));
    }
}
