package elravo.care.features.settings.view;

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

/**
 * Abstract fragment serving as a base for Hilt-managed fragments in the settings screen.
 * 
 * This fragment is not to be instantiated directly.
 * 
 * @param <VM> Type of ViewModel for this fragment, extending from ViewModel
 */
public abstract class Hilt_ProfileNavigationFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManager {
    /**
     * The wrapper is built once, on the first attach, and kept afterwards. disableGetContextFix is
     * read at the same moment.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Ensures that the component context is properly initialized.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Called when the fragment is attached to a context.
     * 
     * @param context The context to which the fragment is attaching
     */
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // Both onAttach overloads can run for one attach; this flag makes inject run only once.
        if (!injected) {
            injected = true;
            ((ProfileNavigationFragment_GeneratedInjector) generatedComponent()).inject((ProfileNavigationFragment) this);
        }
    }

    /**
     * Gets the Fragment's context.
     * 
     * @return The Fragment's context, or null if it cannot be retrieved
     */
    @Override
    public final Context getContext() {
        // Before attach or after detach this returns null like a plain Fragment, unless the fix is
        // disabled. In that case it returns the wrapper built earlier.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    /**
     * Called when the fragment is attached to an activity.
     * 
     * @param activity The activity which the fragment is attaching to
     */
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // The cached wrapper belongs to the first activity. A fragment reattached to another
        // activity would keep stale bindings, so this fails fast. A null wrapper means first
        // attach and passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((ProfileNavigationFragment_GeneratedInjector) generatedComponent()).inject((ProfileNavigationFragment) this);
        }
    }

    /**
     * Gets the component manager for this fragment.
     * 
     * @return The component manager
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field makes a manager created on one thread visible
        // to others without taking the lock.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Returns a layout inflater bound to the component context.
     * 
     * @param savedInstanceState Bundle containing state data from previous instances
     * @return Layout inflater to use when inflating views
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a wrapper of the inflater's context, so views injected by Hilt
        // resolve against this fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    /**
     * Gets the default ViewModel factory for this fragment.
     * 
     * @return The Hilt ViewModel factory wrapping the inherited one
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory; it is passed in as the default for ViewModels Hilt does not
        // build.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
