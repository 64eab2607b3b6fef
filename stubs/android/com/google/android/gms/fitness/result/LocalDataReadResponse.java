// Stand-in for play-services-fitness' LocalDataReadResponse: the buckets a local read returned.
// Not the real library.
package com.google.android.gms.fitness.result;

import com.google.android.gms.fitness.data.LocalBucket;

import java.util.List;

public class LocalDataReadResponse {
    private final List<LocalBucket> buckets;

    public LocalDataReadResponse(List<LocalBucket> buckets) {
        this.buckets = buckets;
    }

    public List<LocalBucket> getBuckets() { return buckets; }
}
