/*
 * Base class that joins UploadPrescriptionActivity to Hilt dependency injection. A listener
 * registered in the constructor calls injectMembers once a Context exists, and injectMembers
 * injects the activity through a lazily created activity component. The default view model factory
 * is wrapped, so Hilt can provide view models while still falling back on the original factory.
 */
package elravo.care.features.settings.view.detailed.prescription;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_UploadPrescriptionActivity<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManager<Object> {

    /**
     * Built lazily in generatedComponent. Volatile makes the double-checked read see a fully
     * constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Makes injection happen at most once per instance, even if injectMembers is called again.
     */
    private boolean injected = false;

    /**
     * ComponentActivity runs context-available listeners early in onCreate, so fields are injected
     * before subclass setup uses them.
     */
    Hilt_UploadPrescriptionActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                injectMembers();
            }
        });
    }

    /**
     * Casting this to UploadPrescriptionActivity throws ClassCastException for any other subclass.
     */
    protected final void injectMembers() {
        if (!injected) {
            injected = true;
            ((UploadPrescriptionActivity_GeneratedInjector) generatedComponent()).inject((UploadPrescriptionActivity) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking on later calls. The check inside the lock keeps a single
        // manager when threads race.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
