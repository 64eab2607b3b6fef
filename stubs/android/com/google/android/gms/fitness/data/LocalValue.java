// Stand-in for play-services-fitness' LocalValue: an integer field value. Not the real library.
package com.google.android.gms.fitness.data;

public final class LocalValue {
    private final int value;

    public LocalValue(int value) {
        this.value = value;
    }

    public int asInt() { return value; }
}
