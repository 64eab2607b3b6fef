package elravo.care.features.onboarding_new.view.fragments;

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
 * Adds Hilt injection to a BaseFragment subclass. The first attach builds a ContextWrapper tied to
 * this fragment, then injects the concrete OnboardingActivationStepOneFragment through its
 * injector, once per instance. A lazily created FragmentComponentManager supplies the component
 * used for injection. The wrapper backs getContext and layout inflation, and Hilt's factory sits
 * in front of ViewModel creation. Only OnboardingActivationStepOneFragment or its subclasses may
 * extend this class, because injection casts this to that type.
 */
public abstract class Hilt_OnboardingActivationStepOneFragment<VM extends ViewModel>
        extends BaseFragment<VM> implements GeneratedComponentManager  {
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Never cleared, so a fragment that is attached again keeps its first injection and is not
     * injected twice.
     */
    private boolean injected = false;
    private boolean disableGetContextFix;
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // disableGetContextFix stays false until the wrapper is built, so before then a null base
        // context yields null. Once it is built with the flag true, the cached wrapper is still
        // returned after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }


    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A repeat attach must reach the same activity the stored wrapper was built from; a
        // different activity fails this check.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((OnboardingActivationStepOneFragment_GeneratedInjector) generatedComponent())
                    .inject((OnboardingActivationStepOneFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // This overload lacks the same-activity check of the Activity overload. The injected flag
        // still limits injection to one pass when both overloads run.
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((OnboardingActivationStepOneFragment_GeneratedInjector) generatedComponent())
                    .inject((OnboardingActivationStepOneFragment) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: the outer read skips the lock once the
        // manager exists, and the inner read stops two threads from each creating one.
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
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory keeps the base factory as the fallback for ViewModels it does not build
        // itself.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
