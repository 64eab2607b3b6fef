// Stand-in for MPAndroidChart's ScatterChart: draws each entry as a ring in the set's colours.
// Not the real library.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;

public class ScatterChart extends BarLineChartBase<ScatterData> {
    public ScatterChart(Context context) { super(context); }
    public ScatterChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public ScatterChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected void drawData(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        for (ScatterDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                mPaint.setColor(set.getColor());
                // Every entry is a filled ring here; the library's default scatter shape is a
                // square.
                canvas.drawCircle(px(e.getX()), py(e.getY()), 8f, mPaint);
                mPaint.setColor(set.getScatterShapeHoleColor());
                canvas.drawCircle(px(e.getX()), py(e.getY()), 4f, mPaint);
            }
        }
    }
}
