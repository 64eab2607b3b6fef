/*
 * Base class for EditNebulizerActivity that ties Hilt injection to the activity lifecycle. Its
 * constructor registers a context-available listener, which calls injectEditNebulizerActivityOnce;
 * that method fetches the activity component through generatedComponent and passes the activity to
 * the component's injector. The component manager is built lazily under a lock, and the default
 * ViewModel factory is wrapped by Hilt's activity factory.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.nebulizer;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_EditNebulizerActivity<VM extends ViewModel> extends BaseActivity<VM>
        implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    Hilt_EditNebulizerActivity() {
        super();
        this.componentManagerLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new Hilt_EditNebulizerActivity$1(this));
    }

    protected final void injectEditNebulizerActivityOnce() {
        if (!this.injected) {
            // The flag is set before injecting, so any later context callback on the same instance
            // skips injection; the cast below requires the concrete subclass to be
            // EditNebulizerActivity.
            this.injected = true;
            ((EditNebulizerActivity_GeneratedInjector) generatedComponent()).injectEditNebulizerActivity((EditNebulizerActivity)this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second null check inside the lock keeps two threads from each creating a
                // manager.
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
