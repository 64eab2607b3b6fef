/*
 * Passes the Long supplied by a Health Connect aggregate metric through unchanged as the
 * converter's result. Both shared instances behave alike, since the switch has only a default
 * branch.
 */
package app.health.aggregate;

import androidx.health.connect.client.aggregate.AggregateMetric;

public final class LongConverter implements AggregateMetric.Converter.FromLong {

    public final int mode;

    public LongConverter(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object o) {
        // Unboxing throws NullPointerException if the value is null.
        long value = (Long) o;
        switch (mode) {
            default: {
                return value;
            }
        }
    }

    public static final LongConverter zeroConverter = new LongConverter(0);
    public static final LongConverter oneConverter = new LongConverter(1);
}
