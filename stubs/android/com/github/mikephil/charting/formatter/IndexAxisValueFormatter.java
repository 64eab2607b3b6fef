// Stand-in for MPAndroidChart's IndexAxisValueFormatter: the label of x position i is the i-th given
// label, and a position that is no whole index of it has none. Not the real library.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter extends ValueFormatter {
    private final List<String> mValues;

    public IndexAxisValueFormatter(Collection<String> values) { mValues = new ArrayList<>(values); }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index < 0 || index >= mValues.size() || index != value ? "" : mValues.get(index);
    }
}
