/*
 * Base class for ProfileFragmentWithNavGraph that wires Hilt into the fragment lifecycle. On
 * attach it wraps the host context once, then injects the fragment through a lazily built
 * FragmentComponentManager. The same wrapper is returned by getContext and used for inflated
 * views. The ViewModel factory is routed through Hilt's fragment factory. Injection depends on
 * onAttach running first, so injected fields cannot be used before the fragment is attached.
 */
package elravo.care.features.settings;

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

import elravo.care.base.BaseFragmentWithNavGraph;

public abstract class Hilt_ProfileFragmentWithNavGraph<VM extends ViewModel> extends BaseFragmentWithNavGraph<VM> implements GeneratedComponentManager {
    /**
     * Created once by initComponentContext and reused afterwards. onAttach(Activity) compares its
     * activity with the new host.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Not volatile, because it is read and written only from the attach callbacks.
     */
    private boolean injected = false;

    @Override
    public final Context getContext() {
        // When the host has detached and the fix is not disabled, null is reported. Otherwise the
        // cached component wrapper is handed out.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Re-attaching is allowed only to the same activity. A fragment retained across activity
        // recreation fails here with an IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Both onAttach overloads reach this guard, so the fragment is injected only once even if
        // both run. The flag is set before the inject call.
        if (!this.injected) {
            this.injected = true;
            ((ProfileFragmentWithNavGraph_GeneratedInjector) generatedComponent()).inject((ProfileFragmentWithNavGraph) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ProfileFragmentWithNavGraph_GeneratedInjector) generatedComponent()).inject((ProfileFragmentWithNavGraph) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Lazy, double-checked creation means the manager exists only after the first call, and
        // concurrent callers share one instance.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflating through the cloned inflater gives child views a context wrapper bound to this
        // fragment rather than the bare activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void initComponentContext() {
        if (this.componentContext == null) {
            // Built from the raw host context; the overridden getContext would recurse into this
            // method.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the context available at first attach and never refreshed.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-annotated ViewModels are built by Hilt's factory; any other ViewModel falls through
        // to the delegate passed in here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
