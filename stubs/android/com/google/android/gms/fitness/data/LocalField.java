// Stand-in for play-services-fitness' LocalField (not served). Not the real library.
package com.google.android.gms.fitness.data;

public final class LocalField {
    public static final LocalField FIELD_STEPS = new LocalField("steps");

    private final String name;

    private LocalField(String name) {
        this.name = name;
    }

    public String getName() { return name; }
}
