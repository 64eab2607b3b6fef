/*
 * Wires Hilt injection into a BaseFragment subclass. On attach it wraps the host context, builds a
 * FragmentComponentManager only when first needed, and injects OnboardingSummaryFragment once. The
 * wrapper serves getContext and layout inflation, and view models come from a Hilt-aware factory.
 */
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

public abstract class Hilt_OnboardingSummaryFragment<VM extends ViewModel> extends BaseFragment<VM>
    implements GeneratedComponentManager<Object> {
  /**
   * Host-context wrapper, made once on first need and returned by getContext afterwards.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so that the double-checked block in generatedComponent publishes the manager to other
   * threads fully initialised.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before inject so that whichever onAttach overload runs second skips injection.
   */
  private boolean injected = false;

  private boolean disableGetContextFix;

  private void ensureComponentContext() {
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Null is returned after detach while the fix is on. With the fix off, the cached wrapper is
    // returned regardless.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrappedContext = componentContext;
    // Throws if an earlier attach wrapped a different activity, which rules out reuse across
    // activities.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    if (!injected) {
      injected = true;
      ((OnboardingSummaryFragment_GeneratedInjector) generatedComponent()).inject((OnboardingSummaryFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    // Reached after super.onAttach(context), which may already have run the Activity overload and
    // injected.
    if (!injected) {
      injected = true;
      ((OnboardingSummaryFragment_GeneratedInjector) generatedComponent()).inject((OnboardingSummaryFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // Only the first caller constructs the manager, and the recheck under the lock stops a
      // duplicate.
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
    // Wraps the default factory, so Hilt view models receive dependencies and others use the
    // superclass factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
