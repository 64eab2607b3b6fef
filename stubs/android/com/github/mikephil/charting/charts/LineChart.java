// Stand-in for MPAndroidChart's LineChart: draws each data set as a polyline with its points.
// Not the real library.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) { super(context); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public LineChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected void drawData(Canvas canvas) {
        for (LineDataSet set : mData.getDataSets()) {
            List<Entry> entries = set.getEntries();
            mPaint.setStrokeWidth(3f);
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                if (i > 0) {
                    Entry p = entries.get(i - 1);
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setColor(set.getColor());
                    canvas.drawLine(px(p.getX()), py(p.getY()), px(e.getX()), py(e.getY()), mPaint);
                }
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor());
                // Points are always solid dots here, whatever the set's hole and fill flags; the
                // library honours both.
                canvas.drawCircle(px(e.getX()), py(e.getY()), 6f, mPaint);
            }
        }
    }
}
