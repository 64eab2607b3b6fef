package elravo.care.widgets.customcalendar.materialcalendarview.utils;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.widget.TextView;

import elravo.care.R;

public class DayColorsUtils {

    /**
     * Apply a basic style to a TextView representing a calendar day.
     *
     * @param textView The TextView to style.
     * @param labelColor Text color.
     * @param textTypeface Font.
     * @param backgroundResId Background drawable resource ID.
     */
    public static void applyStyle(TextView textView, int labelColor, Typeface textTypeface, int backgroundResId) {

        // A null view is skipped silently, so nothing is styled and no exception is thrown.
        if (textView == null)
            return;

        // Apply the changes
        textView.setTypeface(textTypeface);
        textView.setTextColor(labelColor);
        textView.setBackgroundResource(backgroundResId);
    }

    /**
     * Apply a faded style to a TextView representing a faded day.
     *
     * @param textView The TextView to style.
     * @param labelColor Text color.
     * @param textTypeface Font.
     */
    public static void applyFadedStyle(TextView textView, int labelColor, Typeface textTypeface) {

        if (textView == null)
            return;

        // Apply the changes
        textView.setTypeface(textTypeface);
        textView.setTextColor(labelColor);
        textView.setBackgroundResource(R.drawable.calendar_faded_background);
        // applyStyle never touches alpha, so this 0.3 stays on the view until other code sets it
        // again.
        textView.setAlpha(0.3f);
    }

    // Styles the day as selected and tints its background with the selection color
    public static void applyStyleWithColorFilter(TextView textView, CalendarProperties properties, Typeface typeface) {
        applyStyle(textView, properties.getSelectionLabelColor(), typeface, R.drawable.calendar_circle_background);
        // Must run after applyStyle, which sets the circle drawable that this filter tints.
        // MULTIPLY scales each pixel by the selection color, so white areas take that color and
        // transparent ones stay clear.
        textView.getBackground().setColorFilter(properties.getSelectionColor(), PorterDuff.Mode.MULTIPLY);
    }

}
