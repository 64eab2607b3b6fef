// Stand-in for MPAndroidChart's YAxis. Not the real library.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency mAxisDependency;

    public YAxis(AxisDependency position) { mAxisDependency = position; }

    public AxisDependency getAxisDependency() { return mAxisDependency; }
}
