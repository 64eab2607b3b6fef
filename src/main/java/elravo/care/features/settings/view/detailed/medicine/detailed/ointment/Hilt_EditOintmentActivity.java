/*
 * Base class for EditOintmentActivity that connects Hilt injection to the activity lifecycle. Its
 * constructor registers a context-available listener calling injectEditOintmentActivityOnce, which
 * gets the activity component through generatedComponent and passes the activity to the
 * component's injector. The component manager is created lazily with double-checked locking, and
 * the default ViewModel factory is wrapped by Hilt's activity factory.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.ointment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_EditOintmentActivity<VM extends ViewModel> extends BaseActivity<VM>
        implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    Hilt_EditOintmentActivity() {
        super();
        this.componentManagerLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new Hilt_EditOintmentActivity$1(this));
    }

    protected final void injectEditOintmentActivityOnce() {
        if (!this.injected) {
            // Marking injection done before performing it means further context callbacks are
            // ignored; the cast below requires the concrete subclass to be EditOintmentActivity.
            this.injected = true;
            ((EditOintmentActivity_GeneratedInjector) generatedComponent()).injectEditOintmentActivity((EditOintmentActivity)this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again inside the lock so that only one manager is created even if
                // several threads arrive first.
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
