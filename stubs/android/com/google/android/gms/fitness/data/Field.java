// Stand-in for play-services-fitness' Field (not served). Not the real library.
package com.google.android.gms.fitness.data;

public final class Field {
    public static final Field FIELD_STEPS = new Field("steps");
    public static final Field FIELD_ACTIVITY = new Field("activity");
    public static final Field FIELD_DURATION = new Field("duration");
    public static final Field FIELD_NUM_SEGMENTS = new Field("num_segments");

    /**
     * No value format is kept, unlike the library's Field.
     */
    private final String name;

    private Field(String name) {
        this.name = name;
    }

    public String getName() { return name; }
}
