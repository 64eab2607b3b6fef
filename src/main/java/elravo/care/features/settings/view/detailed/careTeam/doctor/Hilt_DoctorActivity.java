/*
 * Performs Hilt field injection for DoctorActivity and supplies its view model factory. A context
 * listener added in the constructor invokes injectMembers. That method takes the activity
 * component from the lazily built manager and passes this activity to the DoctorActivity injector
 * interface.
 */
package elravo.care.features.settings.view.detailed.careTeam.doctor;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_DoctorActivity<VM extends ViewModel> extends BaseActivity<VM>
        implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Plain boolean, because injection runs from the context callback on the thread that creates
     * the activity.
     */
    private boolean injected = false;

    Hilt_DoctorActivity() {
        addOnContextAvailableListener(new Hilt_DoctorActivity$1(this));
    }

    /**
     * Does nothing after the first call, and throws ClassCastException if the instance is not a
     * DoctorActivity.
     */
    protected final void injectMembers() {
        if (!injected) {
            injected = true;
            ((DoctorActivity_GeneratedInjector) generatedComponent())
                    .injectDoctorActivity((DoctorActivity) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager
        if (componentManager == null) {
            // The second null check inside the lock stops two threads from each creating a
            // manager.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
