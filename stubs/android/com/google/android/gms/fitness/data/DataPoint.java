// Stand-in for play-services-fitness' DataPoint: a time interval with one value per field of its
// data type. Not the real library.
package com.google.android.gms.fitness.data;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DataPoint {
    private final DataType dataType;
    private final long startNanos;
    private final long endNanos;
    private final Map<Field, Value> values;

    public DataPoint(DataType dataType, long startMillis, long endMillis, Map<Field, Value> values) {
        this.dataType = dataType;
        this.startNanos = TimeUnit.MILLISECONDS.toNanos(startMillis);
        this.endNanos = TimeUnit.MILLISECONDS.toNanos(endMillis);
        this.values = values;
    }

    public DataType getDataType() { return dataType; }
    public long getStartTime(TimeUnit timeUnit) { return timeUnit.convert(startNanos, TimeUnit.NANOSECONDS); }
    public long getEndTime(TimeUnit timeUnit) { return timeUnit.convert(endNanos, TimeUnit.NANOSECONDS); }
    public Value getValue(Field field) { return values.get(field); }
}
