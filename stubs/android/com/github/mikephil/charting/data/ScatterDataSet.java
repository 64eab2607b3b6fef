// Stand-in for MPAndroidChart's ScatterDataSet. Not the real library.
package com.github.mikephil.charting.data;

import java.util.List;

public class ScatterDataSet extends DataSet<Entry> {
    private int mScatterShapeHoleColor = 0x112233;

    public ScatterDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setScatterShapeHoleColor(int color) { mScatterShapeHoleColor = color; }
    public int getScatterShapeHoleColor() { return mScatterShapeHoleColor; }
}
