// Stand-in for MPAndroidChart's BarChart: draws one bar per entry from the base line. Not the real
// library.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) { super(context); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected void drawData(Canvas canvas) {
        // Bars are 85% of one x step wide, as the library's default bar width.
        float half = Math.abs(px(1f) - px(0f)) * 0.425f;
        mPaint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : mData.getDataSets()) {
            mPaint.setColor(set.getColor());
            for (BarEntry e : set.getEntries()) {
                float x = px(e.getX());
                float y = py(e.getY());
                float base = py(0f);
                canvas.drawRect(x - half, Math.min(y, base), x + half, Math.max(y, base), mPaint);
            }
        }
    }
}
