/*
 * Base fragment that connects VerificationPhoneNoFragment to Hilt. A lazily created
 * FragmentComponentManager supplies the component, and ensureComponentContext wraps the host
 * context a single time. Each onAttach overload calls inject, which casts the component to
 * VerificationPhoneNoFragment_GeneratedInjector and fills the fragment's fields. getContext,
 * layout inflation and the default ViewModel factory are routed through Hilt, and all overrides
 * are final.
 */
package elravo.care.features.settings.view.mchi.fragments;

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

public abstract class Hilt_VerificationPhoneNoFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;
    private final Object componentManagerLock = new Object();
    /**
     * Volatile, paired with the lock, so the manager is created once and every thread reading it
     * without the lock sees the finished object.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    private boolean injected = false;

    /**
     * Guarded by the injected flag so a second onAttach call does nothing. The cast only succeeds
     * when this object is a VerificationPhoneNoFragment.
     */
    private final void inject() {
        if (!this.injected) {
            this.injected = true;
            VerificationPhoneNoFragment verificationPhoneNoFragment = (VerificationPhoneNoFragment) this;
            ((VerificationPhoneNoFragment_GeneratedInjector) generatedComponent()).inject(verificationPhoneNoFragment);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Wrapper creation and the flag read happen together once, so disableGetContextFix can only be
     * true after componentContext is set.
     */
    private final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, with the fix active, null is returned rather than wrapping a null base.
        // When the fix is disabled, the earlier cached wrapper is returned even with no base
        // context.
        if (!(super.getContext() != null) && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // There is no wrapper on the first attach, so the check passes. On a repeat attach the
        // wrapper's activity must match the new one, or checkState fails.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            sameActivity = true;
        } else {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
