/*
 * Provides a shared transport schedule callback that does nothing, plus a helper that attaches a
 * protobuf tag to a field descriptor being built.
 */
package app.encoding;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

public final class ProtobufSchedulerCallback implements TransportScheduleCallback {
    public static final ProtobufSchedulerCallback INSTANCE = new ProtobufSchedulerCallback();

    @Override
    public final void onSchedule(Exception exc) {
    }

    /**
     * Adds the annotation built with tag i as a property before build is called, so the returned
     * descriptor carries that tag.
     */
    public static FieldDescriptor buildFieldDescriptor(int i, FieldDescriptor.Builder builder) {
        AtProtobuf atProtobuf = new AtProtobuf();
        atProtobuf.tag(i);
        builder.withProperty(atProtobuf.build());
        return builder.build();
    }
}
