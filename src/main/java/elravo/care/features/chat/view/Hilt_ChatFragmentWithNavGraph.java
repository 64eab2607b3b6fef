/*
 * Connects ChatFragmentWithNavGraph, built on BaseFragmentWithNavGraph, to its Hilt component.
 * Attach builds the wrapped context once and then injects the fragment a single time. The
 * component comes from a manager created on first demand under a lock. Context, layout inflation
 * and the default ViewModel factory all resolve through that component.
 */
package elravo.care.features.chat.view;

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

public abstract class Hilt_ChatFragmentWithNavGraph<VM extends ViewModel> extends BaseFragmentWithNavGraph<VM> implements GeneratedComponentManager {
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;

  private ContextWrapper componentContext;

  /**
   * Flipped before the inject call, so a second onAttach during the same attach does not inject
   * twice.
   */
  private boolean injected = false;

  /**
   * Builds the wrapper and reads the fix flag from the same context in one step; both stay fixed
   * after the first call, even across detach.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Not attached yet: no context unless the fix is disabled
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
    Preconditions.checkState(
        wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    // The component comes from generatedComponent, which creates the manager on first use, and is
    // cast to this fragment's injector interface.
    if (!injected) {
      injected = true;
      ((ChatFragmentWithNavGraph_GeneratedInjector) generatedComponent()).injectChatFragmentWithNavGraph(((ChatFragmentWithNavGraph) this));
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    if (!injected) {
      injected = true;
      ((ChatFragmentWithNavGraph_GeneratedInjector) generatedComponent()).injectChatFragmentWithNavGraph(((ChatFragmentWithNavGraph) this));
    }
  }

  @Override
  public final Object generatedComponent() {
    // The first check skips the lock once the manager exists; the second check inside the lock
    // stops two threads from both creating one.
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
    // Returns a clone rather than the inflater itself, bound to a wrapper that ties inflated views
    // to this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
