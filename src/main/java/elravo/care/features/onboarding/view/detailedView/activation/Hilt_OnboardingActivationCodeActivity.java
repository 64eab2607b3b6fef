/*
 * Base class that wires Hilt into the activation-code activity: the constructor registers a
 * listener that calls inject(), inject() fetches the activity's component lazily through
 * generatedComponent() and uses it to fill the subclass's fields, and the default ViewModel
 * factory is wrapped so Hilt can supply view models.
 */
package elravo.care.features.onboarding.view.detailedView.activation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_OnboardingActivationCodeActivity<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before injecting, so inject() runs at most once even if it throws partway.
     */
    private boolean injected = false;

    Hilt_OnboardingActivationCodeActivity() {
        addOnContextAvailableListener(new Hilt_OnboardingActivationCodeActivity$1(this));
    }

    protected final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((OnboardingActivationCodeActivity_GeneratedInjector) generatedComponent())
                    .injectOnboardingActivationCodeActivity((OnboardingActivationCodeActivity) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is layered over the factory from BaseActivity, so it serves view models
        // Hilt knows about and passes other requests to the inner factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field allows a lock-free fast path, and the second
        // check inside the lock stops two threads each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
