// Stand-in for play-services-fitness' LocalBucket: the data sets of one time bucket. Not the real
// library.
package com.google.android.gms.fitness.data;

import java.util.List;

public class LocalBucket {
    private final List<LocalDataSet> dataSets;

    public LocalBucket(List<LocalDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public List<LocalDataSet> getDataSets() { return dataSets; }
}
