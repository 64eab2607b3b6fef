/*
 * Performs Hilt field injection for DoctorScanActivity and supplies its view model factory. The
 * constructor registers a context listener that runs injectMembers. injectMembers casts the
 * component from generatedComponent to the DoctorScanActivity injector interface and injects this
 * activity through it.
 */
package elravo.care.features.settings.view.detailed.careTeam.doctor;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_DoctorScanActivity<VM extends ViewModel> extends BaseActivity<VM>
        implements GeneratedComponentManager {
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    Hilt_DoctorScanActivity() {
        // Adding the listener here ties injection to the context becoming available, ahead of the
        // subclass's own onCreate logic.
        addOnContextAvailableListener(new Hilt_DoctorScanActivity$1(this));
    }

    protected final void injectMembers() {
        // The check and the flag together keep injection to at most once per activity instance.
        if (!injected) {
            injected = true;
            ((DoctorScanActivity_GeneratedInjector) generatedComponent())
                    .injectDoctorScanActivity((DoctorScanActivity) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager
        if (componentManager == null) {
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
        // Hilt wraps the default factory and keeps it as the fallback for view models it does not
        // provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
