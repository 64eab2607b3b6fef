// Stand-in for CameraX's CameraX entry point as the app calls it (1.0.0-alpha): unbinds every
// camera view bound to a lifecycle. There is no camera behind it (see CameraView). Not the real
// library.
package androidx.camera.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CameraX {
    /** A camera user that can be unbound: the stand-in's CameraView. */
    public interface Bound {
        void unbind();
    }

    private static final Set<Bound> BOUND = Collections.newSetFromMap(new WeakHashMap<>());

    private CameraX() {
    }

    public static void unbindAll() {
        for (Bound bound : new ArrayList<>(BOUND)) bound.unbind();
        BOUND.clear();
    }

    public static void register(Bound bound) {
        BOUND.add(bound);
    }

    public static void unregister(Bound bound) {
        BOUND.remove(bound);
    }
}
