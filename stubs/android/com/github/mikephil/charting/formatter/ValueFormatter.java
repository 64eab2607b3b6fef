// Stand-in for MPAndroidChart's ValueFormatter: turns an axis value into its label. Not the real library.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) { return String.valueOf(value); }
}
