/*
 * Performs Hilt member injection for RemodulinNoPumpFragment and routes its context, layout
 * inflater and ViewModel factory through Hilt. Both onAttach overloads build a component-aware
 * context wrapper once, via ensureComponentContext, and then inject once through the fragment
 * component from generatedComponent. getContext and onGetLayoutInflater hand out wrapped contexts,
 * so views and lookups made through them see the fragment's component. Reattaching to a different
 * activity fails a state check.
 */
package elravo.care.features.settings.view.detailed.pump;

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

/** Generated superclass for {@code RemodulinNoPumpFragment}. */
public abstract class Hilt_RemodulinNoPumpFragment<VM extends ViewModel> extends BaseFragment<VM>
    implements GeneratedComponentManager {
  /**
   * Wrapper around the first attached context; it is created once and then reused for the
   * fragment's lifetime.
   */
  private ContextWrapper componentContext;

  /**
   * Lazily created by generatedComponent; volatile so the double-checked lock publishes it safely.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Read from the context at the same time the wrapper is built; when true, getContext keeps
   * returning the wrapper after detach.
   */
  private boolean disableGetContextFix;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * With the fix enabled, a detached fragment (super context null) returns null instead of the
   * stale wrapper.
   */
  @Override
  public final Context getContext() {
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
    // An existing wrapper must belong to the same activity; attaching again to a different
    // activity fails with the shown message.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    // Shared flag with the other onAttach overload, so whichever runs first injects and the other
    // skips.
    if (!injected) {
      injected = true;
      ((RemodulinNoPumpFragment_GeneratedInjector) generatedComponent()).injectRemodulinNoPumpFragment((RemodulinNoPumpFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    if (!injected) {
      injected = true;
      ((RemodulinNoPumpFragment_GeneratedInjector) generatedComponent()).injectRemodulinNoPumpFragment((RemodulinNoPumpFragment) this);
    }
  }
  /**
   * Only the first call builds the wrapper; later calls keep the original even if the base context
   * has changed.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the inner check stops two threads from each creating a manager.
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
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a fragment-bound wrapper, so views inflated with it get this
    // fragment's component context.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory is passed to Hilt's fragment factory as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
