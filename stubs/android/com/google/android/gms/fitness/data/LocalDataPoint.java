// Stand-in for play-services-fitness' LocalDataPoint: a time interval with one value per field of its
// data type. Not the real library.
package com.google.android.gms.fitness.data;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class LocalDataPoint {
    private final LocalDataType dataType;
    private final long startNanos;
    private final long endNanos;
    private final Map<LocalField, LocalValue> values;

    public LocalDataPoint(LocalDataType dataType, long startMillis, long endMillis, Map<LocalField, LocalValue> values) {
        this.dataType = dataType;
        this.startNanos = TimeUnit.MILLISECONDS.toNanos(startMillis);
        this.endNanos = TimeUnit.MILLISECONDS.toNanos(endMillis);
        this.values = values;
    }

    public LocalDataType getDataType() { return dataType; }
    public long getStartTime(TimeUnit timeUnit) { return timeUnit.convert(startNanos, TimeUnit.NANOSECONDS); }
    public long getEndTime(TimeUnit timeUnit) { return timeUnit.convert(endNanos, TimeUnit.NANOSECONDS); }
    public LocalValue getValue(LocalField field) { return values.get(field); }
}
