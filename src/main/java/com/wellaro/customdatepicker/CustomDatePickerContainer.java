package com.wellaro.customdatepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * The layout that holds the day, month and year wheels a {@link CustomDatePicker} puts into it.
 */
public class CustomDatePickerContainer extends LinearLayout {

    public CustomDatePickerContainer(Context context) {
        this(context, null);
    }

    public CustomDatePickerContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }
}
