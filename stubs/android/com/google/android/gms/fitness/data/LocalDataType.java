// Stand-in for play-services-fitness' LocalDataType (not served). Not the real library.
package com.google.android.gms.fitness.data;

import java.util.Collections;
import java.util.List;

public final class LocalDataType {
    public static final LocalDataType TYPE_STEP_COUNT_DELTA = new LocalDataType(LocalField.FIELD_STEPS);

    private final List<LocalField> fields;

    private LocalDataType(LocalField field) {
        this.fields = Collections.singletonList(field);
    }

    public List<LocalField> getFields() { return fields; }
}
