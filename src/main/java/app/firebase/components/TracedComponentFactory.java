/*
 * Wraps a component's creation so each instance is built inside an Android systrace section named
 * by the given trace name.
 */
package app.firebase.components;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class TracedComponentFactory implements ComponentFactory {
    public final Component component;
    public final String traceName;

    public TracedComponentFactory(String traceName, Component component) {
        this.traceName = traceName;
        this.component = component;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        String traceName = this.traceName;
        Component component = this.component;
        try {
            // The section opens before the creation call, and the finally block closes it even if
            // that call throws, so begin and end calls stay balanced on this thread.
            Trace.beginSection(traceName);
            return component.f().create(componentContainer);
        } finally {
            Trace.endSection();
        }
    }
}
