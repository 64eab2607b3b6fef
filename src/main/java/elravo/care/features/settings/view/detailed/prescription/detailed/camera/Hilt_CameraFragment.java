/*
 * Base class that joins CameraFragment to Hilt injection. On attach it builds a fragment-bound
 * ContextWrapper, verifies any re-attach uses the same activity, and injects once through a
 * fragment component made on first use. getContext and onGetLayoutInflater expose that wrapper,
 * and the default view model factory is wrapped so Hilt can create view models.
 */
package elravo.care.features.settings.view.detailed.prescription.detailed.camera;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import elravo.care.base.BaseFragment;

public abstract class Hilt_CameraFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManager<Object> {

    /**
     * Set on the first attach and never replaced. getContext hands it out.
     */
    private ContextWrapper componentContext;
    /**
     * False until the wrapper is built, because only initComponentContext assigns it.
     */
    private boolean disableGetContextFix;

    /**
     * Volatile so readers outside the lock see a complete manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * One flag for both onAttach overloads, so injection happens once.
     */
    private boolean injected = false;

    /**
     * Later calls do nothing, so the wrapper always wraps the first attached context.
     */
    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: with no attach yet, the base context is null and the flag is false, so the
        // result is null. With the flag true, the old wrapper is returned after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        initComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameActivity = true;
        // A null wrapper marks the first attach and always passes. Otherwise the wrapper's
        // activity must equal the new one.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }

        // Fails when a retained fragment is attached to a different activity.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();

        if (!injected) {
            injected = true;
            ((CameraFragment_GeneratedInjector) generatedComponent()).inject((CameraFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // When an activity hosts the fragment, super.onAttach(context) has already called the
        // Activity overload, so this usually skips.
        if (!injected) {
            injected = true;
            ((CameraFragment_GeneratedInjector) generatedComponent()).inject((CameraFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The inner check inside the lock keeps a single manager when callers race.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this clone see the fragment-bound context and can use its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
