/*
 * Holds a day together with a drawable resource id and a colour int for its label; each getter
 * returns the stored value.
 */
package elravo.care.widgets.customcalendar.materialcalendarview;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import java.util.Calendar;

/**
 * A day marked on the calendar with an icon and its own label colour.
 */
public class EventDay {

    private final Calendar day;
    @DrawableRes
    private final int drawableRes;
    @ColorInt
    private final int labelColor;

    public EventDay(Calendar day, @DrawableRes int drawableRes, @ColorInt int labelColor) {
        // Keeps the caller's Calendar itself, so later changes to it show through getCalendar.
        this.day = day;
        this.drawableRes = drawableRes;
        this.labelColor = labelColor;
    }

    public Calendar getCalendar() {
        return day;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public int getLabelColor() {
        return labelColor;
    }
}
