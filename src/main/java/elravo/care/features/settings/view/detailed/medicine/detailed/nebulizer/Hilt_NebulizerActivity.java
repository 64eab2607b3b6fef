/*
 * Base class for NebulizerActivity that hooks Hilt injection into the activity lifecycle. The
 * constructor adds a context-available listener that calls injectNebulizerActivityOnce, which
 * obtains the activity component via generatedComponent and hands the activity to its injector.
 * The component manager is created on first request under a dedicated lock, and the default
 * ViewModel factory is wrapped with Hilt's activity factory.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.nebulizer;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_NebulizerActivity<VM extends ViewModel> extends BaseActivity<VM>
        implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    Hilt_NebulizerActivity() {
        super();
        this.componentManagerLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new Hilt_NebulizerActivity$1(this));
    }

    protected final void injectNebulizerActivityOnce() {
        if (!this.injected) {
            // Setting the flag first makes repeat context callbacks do nothing; the cast below
            // requires the concrete subclass to be NebulizerActivity.
            this.injected = true;
            ((NebulizerActivity_GeneratedInjector) generatedComponent()).injectNebulizerActivity((NebulizerActivity)this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Rechecked inside the lock so concurrent first calls share one manager; the
                // volatile field makes the stored reference visible to other threads.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
