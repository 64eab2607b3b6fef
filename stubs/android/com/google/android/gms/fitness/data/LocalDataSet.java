// Stand-in for play-services-fitness' LocalDataSet. Not the real library.
package com.google.android.gms.fitness.data;

import java.util.List;

public final class LocalDataSet {
    private final List<LocalDataPoint> dataPoints;

    public LocalDataSet(List<LocalDataPoint> dataPoints) {
        this.dataPoints = dataPoints;
    }

    public List<LocalDataPoint> getDataPoints() { return dataPoints; }
}
