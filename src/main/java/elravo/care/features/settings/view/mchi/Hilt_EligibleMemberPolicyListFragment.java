/*
 * Base dialog fragment that wires Hilt into EligibleMemberPolicyListFragment. Attaching wraps the
 * host context and then injects this fragment once through the lazily created component, cast to
 * EligibleMemberPolicyListFragment_GeneratedInjector. getContext and onGetLayoutInflater return
 * wrapped contexts so inflated views and lookups reach the component.
 * getDefaultViewModelProviderFactory lets Hilt supply ViewModels.
 */
package elravo.care.features.settings.view.mchi;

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

import elravo.care.base.BaseDialogFragment;

public abstract class Hilt_EligibleMemberPolicyListFragment<VM extends ViewModel> extends BaseDialogFragment<VM> implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private boolean disableGetContextFix;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * The wrapper is created once; disableGetContextFix is taken from the raw context at the same
   * time and stays false before that first call.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With the fix active, a detached fragment reports null here rather than the earlier wrapper,
    // which stays cached after detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Throws when a cached wrapper belongs to another activity, since ensureComponentContext would
    // keep the old wrapper instead of building a new one.
    Preconditions.checkState(
            wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");
    ensureComponentContext();
    // The injected flag is shared with the Context overload, so running both overloads still
    // injects a single time.
    if (!injected) {
      injected = true;
      ((EligibleMemberPolicyListFragment_GeneratedInjector) generatedComponent()).inject((EligibleMemberPolicyListFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    if (!injected) {
      injected = true;
      ((EligibleMemberPolicyListFragment_GeneratedInjector) generatedComponent()).inject((EligibleMemberPolicyListFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // The unlocked null check avoids locking after the first build, and the locked recheck stops
    // two threads from each creating a manager.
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
    // Cloning the inflater onto a wrapper of itself gives views inflated here a context that
    // resolves through this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
