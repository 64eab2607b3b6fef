// Stand-in for play-services-fitness' DataType (not served): the step and activity types with their
// fields. Not the real library.
package com.google.android.gms.fitness.data;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class DataType {
    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType(Field.FIELD_STEPS);
    public static final DataType TYPE_ACTIVITY_SEGMENT = new DataType(Field.FIELD_ACTIVITY);
    public static final DataType AGGREGATE_STEP_COUNT_DELTA = TYPE_STEP_COUNT_DELTA;
    public static final DataType AGGREGATE_ACTIVITY_SUMMARY =
            new DataType(Field.FIELD_ACTIVITY, Field.FIELD_DURATION, Field.FIELD_NUM_SEGMENTS);

    private final List<Field> fields;

    private DataType(Field... fields) {
        this.fields = Collections.unmodifiableList(Arrays.asList(fields));
    }

    public List<Field> getFields() { return fields; }
}
