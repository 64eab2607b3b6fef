// Stand-in for play-services-fitness' Value: one field value of a data point. Not the real library.
package com.google.android.gms.fitness.data;

public final class Value {
    private final Object value;

    public Value(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
