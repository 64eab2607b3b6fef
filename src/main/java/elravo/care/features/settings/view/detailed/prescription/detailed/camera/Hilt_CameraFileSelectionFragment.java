/*
 * Base class that joins CameraFileSelectionFragment to Hilt injection. Attaching builds a
 * ContextWrapper bound to this fragment, rejects re-attachment to a different activity, and
 * injects the fragment once through a fragment component created on demand. The same wrapper is
 * then returned by getContext and used to clone the layout inflater. The default view model
 * factory is wrapped for Hilt.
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

public abstract class Hilt_CameraFileSelectionFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManager<Object> {

    /**
     * Created once, on the first attach, and returned from getContext afterwards.
     */
    private ContextWrapper componentContext;
    /**
     * Stays false until initComponentContext reads it from the host context.
     */
    private boolean disableGetContextFix;

    /**
     * Volatile for the double-checked creation in generatedComponent.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards both onAttach paths, so members are injected only once.
     */
    private boolean injected = false;

    /**
     * The null check makes this a one-time setup; a second attach cannot replace the wrapper.
     */
    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: before any attach, super.getContext() is null and the flag is false, so null is
        // returned. With the flag set, the cached wrapper is returned even when detached.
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
        // On the first attach the wrapper is null and the check passes. On a later attach, its
        // activity must match the new one.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }

        // Fails if a retained instance is attached to a new activity, because the cached wrapper
        // points at the old one.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();

        if (!injected) {
            injected = true;
            ((CameraFileSelectionFragment_GeneratedInjector) generatedComponent()).inject((CameraFileSelectionFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // The base onAttach(Context) forwards to onAttach(Activity) when an activity hosts the
        // fragment, and the flag keeps that from injecting twice.
        if (!injected) {
            injected = true;
            ((CameraFileSelectionFragment_GeneratedInjector) generatedComponent()).inject((CameraFileSelectionFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking gives one manager even if several threads call this at once.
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
        // Inflated views get a context tied to this fragment, so they can reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
