// Stand-in for play-services-fitness' DataSet. Not the real library.
package com.google.android.gms.fitness.data;

import java.util.List;

public final class DataSet {
    private final List<DataPoint> dataPoints;

    public DataSet(List<DataPoint> dataPoints) {
        this.dataPoints = dataPoints;
    }

    public List<DataPoint> getDataPoints() { return dataPoints; }
}
