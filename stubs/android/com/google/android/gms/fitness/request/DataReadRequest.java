// Stand-in for play-services-fitness' DataReadRequest: an aggregated read of data types or sources
// over a time range, bucketed by time. Not the real library.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DataReadRequest {
    private final List<Object> aggregated;
    private final long startMillis;
    private final long endMillis;
    private final long bucketMillis;

    private DataReadRequest(Builder builder) {
        aggregated = builder.aggregated;
        startMillis = builder.startMillis;
        endMillis = builder.endMillis;
        bucketMillis = builder.bucketMillis;
    }

    public static class Builder {
        private final List<Object> aggregated = new ArrayList<>();
        private long startMillis;
        private long endMillis;
        private long bucketMillis;

        public Builder aggregate(DataType inputDataType) { aggregated.add(inputDataType); return this; }
        public Builder aggregate(DataSource dataSource) { aggregated.add(dataSource); return this; }

        public Builder bucketByTime(int duration, TimeUnit timeUnit) {
            bucketMillis = timeUnit.toMillis(duration);
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit timeUnit) {
            startMillis = timeUnit.toMillis(start);
            endMillis = timeUnit.toMillis(end);
            return this;
        }

        /**
         * Unlike the library, an aggregate request builds here without any valid time bucket, even
         * when bucketByTime was never called or given zero.
         */
        public DataReadRequest build() {
            if (aggregated.isEmpty()) throw new IllegalStateException("Must add at least one data source (aggregated or detailed)");
            if (startMillis <= 0 || endMillis <= startMillis) throw new IllegalStateException("Invalid start/end time");
            return new DataReadRequest(this);
        }
    }
}
