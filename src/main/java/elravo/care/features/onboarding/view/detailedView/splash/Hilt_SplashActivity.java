/*
 * Base for the splash activity that handles dependency injection. The constructor registers a
 * listener that calls injectIfNeeded once a Context is available. That call lazily builds an
 * ActivityComponentManager and injects the activity through SplashActivity_GeneratedInjector. The
 * default view-model factory is also routed through the same injection framework.
 */
package elravo.care.features.onboarding.view.detailedView.splash;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_SplashActivity<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManager {

    /**
     * Volatile so the double-checked lazy creation in generatedComponent hands other threads a
     * fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_SplashActivity() {
        // Inject dependencies as soon as a context is available.
        this.addOnContextAvailableListener(new Hilt_SplashActivity$1(this));
    }

    protected final void injectIfNeeded() {
        // The flag is set before injecting, so later context callbacks skip injection.
        if (!this.injected) {
            this.injected = true;
            ((SplashActivity_GeneratedInjector) this.generatedComponent()).inject((SplashActivity) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // This wraps the default factory so view models can receive injected dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
