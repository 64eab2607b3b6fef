/*
 * A plain mutable holder of four colour ints, each with a getter, a setter and a default. Nothing
 * here checks, converts or derives a value, so a getter returns whatever its setter last received,
 * or the default if no setter has been called.
 */
package elravo.care.widgets.customcalendar.materialcalendarview.utils;

import android.graphics.Color;

import androidx.annotation.ColorInt;

/**
 * The colours a CalendarView draws its days with.
 */
public class CalendarProperties {

    /**
     * The default is parsed once per instance, when the object is built. Color.parseColor throws
     * on a malformed string, so a bad literal here would make construction fail.
     */
    @ColorInt
    private int selectionColor = Color.parseColor("#00897B");
    @ColorInt
    private int selectionLabelColor = Color.WHITE;
    @ColorInt
    private int daysLabelsColor = Color.BLACK;
    @ColorInt
    private int anotherMonthsDaysLabelsColor = Color.GRAY;

    public int getSelectionColor() {
        return selectionColor;
    }

    public void setSelectionColor(@ColorInt int selectionColor) {
        this.selectionColor = selectionColor;
    }

    public int getSelectionLabelColor() {
        return selectionLabelColor;
    }

    public void setSelectionLabelColor(@ColorInt int selectionLabelColor) {
        this.selectionLabelColor = selectionLabelColor;
    }

    public int getDaysLabelsColor() {
        return daysLabelsColor;
    }

    public void setDaysLabelsColor(@ColorInt int daysLabelsColor) {
        this.daysLabelsColor = daysLabelsColor;
    }

    public int getAnotherMonthsDaysLabelsColor() {
        return anotherMonthsDaysLabelsColor;
    }

    public void setAnotherMonthsDaysLabelsColor(@ColorInt int anotherMonthsDaysLabelsColor) {
        this.anotherMonthsDaysLabelsColor = anotherMonthsDaysLabelsColor;
    }
}
