// Stand-in for MPAndroidChart's BarLineChartBase: axes, zoom flags, and the mapping of entry values
// into the view's drawing area. Not the real library.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean mPinchZoomEnabled = false;
    protected boolean mScaleYEnabled = true;

    public BarLineChartBase(Context context) { super(context); }
    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public void setPinchZoom(boolean enabled) { mPinchZoomEnabled = enabled; }
    public boolean isPinchZoomEnabled() { return mPinchZoomEnabled; }
    public void setScaleYEnabled(boolean enabled) { mScaleYEnabled = enabled; }
    public boolean isScaleYEnabled() { return mScaleYEnabled; }

    /** x value to pixel, with the x axis' spaceMin/spaceMax as padding in value units. */
    protected float px(float x) {
        float min = mData.getXMin() - mXAxis.getSpaceMin();
        float max = mData.getXMax() + mXAxis.getSpaceMax();
        float pad = getPaddingLeft() + 8f;
        float w = getWidth() - pad - getPaddingRight() - 8f;
        return max == min ? pad + w / 2f : pad + (x - min) / (max - min) * w;
    }

    /** y value to pixel; the range always includes 0 so bars stand on the base line. */
    protected float py(float y) {
        float min = Math.min(0f, mData.getYMin());
        float max = Math.max(0f, mData.getYMax());
        float top = getPaddingTop() + 8f;
        float h = getHeight() - top - getPaddingBottom() - 8f;
        return max == min ? top + h : top + h - (y - min) / (max - min) * h;
    }
}
