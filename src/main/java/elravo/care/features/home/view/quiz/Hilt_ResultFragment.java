/*
 * Base fragment that connects Dagger Hilt injection to the quiz result screen. Attaching wraps the
 * host context with a component-aware wrapper, verifies that any earlier attach was to the same
 * activity, and injects once through the lazily created fragment component. getContext returns
 * that wrapper and onGetLayoutInflater clones the inflater onto one, so the fragment's lookups and
 * inflated views resolve through its component. ViewModel creation goes through a Hilt factory.
 */
package elravo.care.features.home.view.quiz;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ResultFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Created on the first attach or getContext call that has a context, and never replaced
   * afterwards.
   */
  private ContextWrapper componentContext;

  /**
   * Captured from the host context alongside the wrapper. When true, the wrapper is still returned
   * after detach.
   */
  private boolean disableGetContextFix;

  /**
   * Lazily created under componentManagerLock. The volatile write makes the finished manager
   * visible to the unlocked read.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Shared by both attach overloads, so only the first attach injects.
   */
  private boolean injected = false;

  Hilt_ResultFragment() {
    super();
  }

  private void initComponentContext() {
    // Idempotent: once the wrapper exists, neither it nor the flag is recomputed.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null when detached, as a plain Fragment does, unless the flag keeps the old wrapper
    // available.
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
    // Reattaching to a different activity makes checkState throw IllegalStateException, because
    // the wrapper would still refer to the first activity.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Runs after super.onAttach so that super.getContext already holds the new host context.
    initComponentContext();
    if (!injected) {
      injected = true;
      ResultFragment_GeneratedInjector injector = (ResultFragment_GeneratedInjector) generatedComponent();
      ResultFragment fragment = (ResultFragment) this;
      // The component performs the injection through this no-argument method.
      injector.injectResultFragment();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ResultFragment_GeneratedInjector injector = (ResultFragment_GeneratedInjector) generatedComponent();
      ResultFragment fragment = (ResultFragment) this;
      injector.injectResultFragment();
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking ensures at most one FragmentComponentManager per fragment, without
    // locking on later calls.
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
    // The clone carries a component-aware wrapper, so views inflated here can look up the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-provided ViewModels come from the fragment component, and all others come from the
    // superclass factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
