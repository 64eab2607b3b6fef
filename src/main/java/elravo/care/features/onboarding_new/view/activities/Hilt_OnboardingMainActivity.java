/*
 * Base class wiring Hilt into the main onboarding activity: its constructor registers a listener
 * that calls inject(), inject() lazily obtains the activity's component through
 * generatedComponent() and fills the subclass's fields from it, and the default ViewModel factory
 * is wrapped so Hilt can provide view models.
 */
package elravo.care.features.onboarding_new.view.activities;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_OnboardingMainActivity<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before injecting, so a repeated or failed context callback never triggers a second
     * injection.
     */
    private boolean injected = false;

    Hilt_OnboardingMainActivity() {
        addOnContextAvailableListener(new Hilt_OnboardingMainActivity$1(this));
    }

    protected final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((OnboardingMainActivity_GeneratedInjector) generatedComponent())
                    .injectOnboardingMainActivity((OnboardingMainActivity) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once a manager exists, and the
        // re-check inside the lock keeps a single manager across threads.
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
