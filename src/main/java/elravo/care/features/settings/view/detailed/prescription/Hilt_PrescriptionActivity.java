/*
 * Base class that joins PrescriptionActivity to Hilt dependency injection. The constructor
 * registers a listener, so that once a Context is available, injectMembers asks the lazily built
 * activity component for its injector and fills the concrete activity's fields. It also replaces
 * the default view model factory with one that wraps it, so Hilt can supply view models.
 */
package elravo.care.features.settings.view.detailed.prescription;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_PrescriptionActivity<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManager<Object> {

    /**
     * Created on first use by generatedComponent. It is volatile so the double-checked lock there
     * never hands out a half-built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Stops a second injection if injectMembers runs again; it is set before injecting.
     */
    private boolean injected = false;

    /**
     * Registering here, in the constructor, means the listener is in place before
     * ComponentActivity dispatches context-available callbacks at the start of onCreate.
     */
    Hilt_PrescriptionActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                injectMembers();
            }
        });
    }

    /**
     * The cast assumes this instance is a PrescriptionActivity; any other subclass would fail with
     * ClassCastException.
     */
    protected final void injectMembers() {
        if (!injected) {
            injected = true;
            ((PrescriptionActivity_GeneratedInjector) generatedComponent()).inject((PrescriptionActivity) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unsynchronised read skips the lock once the manager exists,
        // and the second check stops two threads both creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is passed in, so Hilt's factory can fall back on it for view models it
        // does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
