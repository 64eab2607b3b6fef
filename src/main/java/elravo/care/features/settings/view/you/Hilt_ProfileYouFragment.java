/*
 * Connects a BaseFragment subclass to Hilt. The host context is wrapped on first attach, and a
 * FragmentComponentManager is created lazily. That manager's component is cast to the you-screen
 * injector and injects ProfileYouFragment once per instance. The context and layout inflater it
 * exposes are wrappers bound to this fragment. The default ViewModel factory is routed through
 * Hilt's fragment factory. A second attach to a different activity fails a state check.
 */
package elravo.care.features.settings.view.you;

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

public abstract class Hilt_ProfileYouFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Captured with the wrapper from FragmentGetContextFix; false means a detached fragment returns
   * a null context.
   */
  private boolean disableGetContextFix;

  /**
   * Only the first call builds a wrapper; later calls reuse it.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // After detach super.getContext is null, so the cached wrapper is withheld and null returned,
    // unless the flag disables this.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Allowed when no wrapper exists yet or its activity matches the one attaching; otherwise the
    // instance was carried over to another activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    // Shared by both onAttach overloads, so only the first attach injects.
    if (!injected) {
      injected = true;
      ((ProfileYouFragment_GeneratedInjector) generatedComponent()).inject((ProfileYouFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ((ProfileYouFragment_GeneratedInjector) generatedComponent()).inject((ProfileYouFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Volatile read avoids locking after creation; the re-check inside the lock prevents two
    // managers under a race.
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
    // Clones the inflater with a fragment-bound wrapper so inflated views resolve against this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the base one and keeps it as the delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
