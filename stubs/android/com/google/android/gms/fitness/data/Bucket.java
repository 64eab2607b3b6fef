// Stand-in for play-services-fitness' Bucket: the data sets of one time bucket. Not the real library.
package com.google.android.gms.fitness.data;

import java.util.List;

public class Bucket {
    private final List<DataSet> dataSets;

    public Bucket(List<DataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public List<DataSet> getDataSets() { return dataSets; }
}
