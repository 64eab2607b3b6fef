/*
 * Base class for OintmentActivity that links Hilt injection with the activity lifecycle. The
 * constructor adds a context-available listener that calls injectOintmentActivityOnce, which
 * reaches the activity component through generatedComponent and gives the activity to its
 * injector. The component manager is built on first use under a private lock, and the default
 * ViewModel factory is wrapped with Hilt's activity factory.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.ointment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_OintmentActivity<VM extends ViewModel> extends BaseActivity<VM>
        implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    Hilt_OintmentActivity() {
        super();
        this.componentManagerLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new Hilt_OintmentActivity$1(this));
    }

    protected final void injectOintmentActivityOnce() {
        if (!this.injected) {
            // The flag goes up before injecting, so repeated context callbacks have no effect; the
            // cast below requires the concrete subclass to be OintmentActivity.
            this.injected = true;
            ((OintmentActivity_GeneratedInjector) generatedComponent()).injectOintmentActivity((OintmentActivity)this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The recheck under the lock stops concurrent first callers from each building a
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
