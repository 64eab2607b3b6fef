/*
 * Hilt injection base for a journey-level activity on BaseActivity. The constructor registers a
 * listener, so injectJourneyLevelActivity runs as soon as the activity has a context. That method
 * casts the lazily created component to JourneyLevelActivity_GeneratedInjector and injects this
 * activity only on the first call. The default ViewModel factory is the superclass's factory
 * wrapped by DefaultViewModelFactories.
 */
package elravo.care.features.home.view.homefeed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_JourneyLevelActivity<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManager {
    private final Object componentManagerLock;
    private volatile ActivityComponentManager componentManager;
    /**
     * Guards injection so that repeated listener callbacks cannot inject this activity a second
     * time.
     */
    private boolean injected;

    Hilt_JourneyLevelActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new Hilt_JourneyLevelActivity$1(this));
    }

    protected final void injectJourneyLevelActivity() {
        if (!this.injected) {
            this.injected = true;
            ((JourneyLevelActivity_GeneratedInjector) generatedComponent()).injectJourneyLevelActivity((JourneyLevelActivity) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Volatile field plus a recheck under componentManagerLock: the first caller builds the
        // manager, and every later caller reuses it.
        if (this.componentManager == null) {
            Object obj = this.componentManagerLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
