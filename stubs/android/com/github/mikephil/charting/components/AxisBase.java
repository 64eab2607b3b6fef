// Stand-in for MPAndroidChart's AxisBase: the axis settings the app sets. Not the real library.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected boolean mDrawGridLines = true;
    protected float mGranularity = 1f;
    protected int mLabelCount = 6;
    protected float mSpaceMin = 0f;
    protected float mSpaceMax = 0f;
    /**
     * This default prints String.valueOf of the value, while the library's axis falls back to a
     * formatter that rounds to set decimal digits.
     */
    protected ValueFormatter mAxisValueFormatter = new ValueFormatter() { };

    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }
    public float getGranularity() { return mGranularity; }
    public void setGranularity(float granularity) { mGranularity = granularity; }
    /** As in the library, the count is kept between 2 and 25. */
    public void setLabelCount(int count) { mLabelCount = Math.max(2, Math.min(25, count)); }
    public int getLabelCount() { return mLabelCount; }
    public float getSpaceMin() { return mSpaceMin; }
    public void setSpaceMin(float spaceMin) { mSpaceMin = spaceMin; }
    public float getSpaceMax() { return mSpaceMax; }
    public void setSpaceMax(float spaceMax) { mSpaceMax = spaceMax; }
    public ValueFormatter getValueFormatter() { return mAxisValueFormatter; }
    public void setValueFormatter(ValueFormatter f) { mAxisValueFormatter = f; }
}
