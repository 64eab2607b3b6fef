package elravo.care.features.logging.logs.bloodsugar.lowbloodsugar;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

/**
 * Subclasses must be BloodSugarLowTimerActivity, because injectMembers casts this to that type.
 */
public abstract class Hilt_BloodSugarLowTimerActivity<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_BloodSugarLowTimerActivity() {
        // Passes addOnContextAvailableListener the listener whose onContextAvailable(Context) calls injectMembers, so injection is tied to
        // that callback.
        addOnContextAvailableListener(
            new Hilt_BloodSugarLowTimerActivity$InjectionListener(this));
    }

    /**
     * This is used to inject the member variables in this Hilt object.
     */
    protected final void injectMembers() {
        if (!injected) {
            // The flag is set before injecting, so repeated callbacks never inject twice.
            injected = true;
            ((BloodSugarLowTimerActivity_GeneratedInjector) generatedComponent()).injectBloodSugarLowTimerActivity((BloodSugarLowTimerActivity) this);
        }
    }

    /**
     * Returns the component associated with this class, creating its manager on first use.
     */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked locking: with the volatile field and the lock, only one manager is
            // created even if threads race.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override()
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
