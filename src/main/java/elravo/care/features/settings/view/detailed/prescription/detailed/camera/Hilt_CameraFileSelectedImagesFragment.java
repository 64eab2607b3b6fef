/*
 * Base class that joins CameraFileSelectedImagesFragment to Hilt injection. On attach it builds a
 * ContextWrapper tied to this fragment, checks that a re-attach uses the same activity, and
 * injects once through a lazily created fragment component. getContext and onGetLayoutInflater
 * then hand out that wrapped context, and the view model factory is wrapped so Hilt can supply
 * view models.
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

public abstract class Hilt_CameraFileSelectedImagesFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManager<Object> {

    /**
     * Built on the first attach and then kept. getContext returns it in place of the host's
     * context.
     */
    private ContextWrapper componentContext;
    /**
     * Read when the wrapper is built, so it stays false until the first attach.
     */
    private boolean disableGetContextFix;

    /**
     * Volatile so the double-checked lock in generatedComponent publishes a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads, so injection runs once per instance.
     */
    private boolean injected = false;

    /**
     * Only the first call does any work, so a later attach keeps the original wrapper.
     */
    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach, the base context is null and the flag is still false, so this
        // returns null. If the flag is true, the cached wrapper is returned even when the base
        // context is null.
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
        // A null wrapper means this is the first attach, which always passes. Otherwise the
        // activity inside the cached wrapper must be this same one.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();

        // Runs after super.onAttach, so the fragment already has its host when the component is
        // built.
        if (!injected) {
            injected = true;
            ((CameraFileSelectedImagesFragment_GeneratedInjector) generatedComponent()).inject((CameraFileSelectedImagesFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // When the host has an activity, the base onAttach(Context) already calls
        // onAttach(Activity), so this flag stops a second injection.
        if (!injected) {
            injected = true;
            ((CameraFileSelectedImagesFragment_GeneratedInjector) generatedComponent()).inject((CameraFileSelectedImagesFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists. The inner one keeps it unique
        // under races.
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
        // The clone carries a context tied to this fragment, so views inflated through it can
        // reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
