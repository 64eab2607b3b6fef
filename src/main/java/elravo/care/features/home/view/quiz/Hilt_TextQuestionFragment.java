/*
 * Base fragment that connects Dagger Hilt injection to the text question screen. On attach it
 * builds a component-aware wrapper around the host context, refuses reattachment to another
 * activity, and injects one time through the lazily built fragment component. The same wrapper is
 * returned from getContext, and a wrapper is applied to the layout inflater, so lookups and
 * inflated views see the component. The default ViewModel factory is also routed through Hilt.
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

public abstract class Hilt_TextQuestionFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Wraps the first context the fragment was attached to. It is built once and reused on every
   * later attach and getContext call.
   */
  private ContextWrapper componentContext;

  /**
   * Set together with the wrapper from the host context. When true, getContext returns the wrapper
   * even while the fragment is detached.
   */
  private boolean disableGetContextFix;

  /**
   * Created on first use under the lock. It is volatile so the lock-free check is safe across
   * threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Shared by both attach overloads, so whichever runs first performs the only injection.
   */
  private boolean injected = false;

  Hilt_TextQuestionFragment() {
    super();
  }

  private void initComponentContext() {
    // Guarded by a null check, so repeated calls leave the first wrapper and flag untouched.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // A detached fragment normally gets null here, matching a plain Fragment, unless the flag
    // keeps the wrapper available.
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
    // Passes on a first attach, when the wrapper is null, or when reattaching to the same
    // activity. A different activity makes checkState throw IllegalStateException.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Placed after super.onAttach, because the wrapper is built from the context set there.
    initComponentContext();
    if (!injected) {
      injected = true;
      TextQuestionFragment_GeneratedInjector injector = (TextQuestionFragment_GeneratedInjector) generatedComponent();
      TextQuestionFragment fragment = (TextQuestionFragment) this;
      injector.injectTextQuestionFragment();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      TextQuestionFragment_GeneratedInjector injector = (TextQuestionFragment_GeneratedInjector) generatedComponent();
      TextQuestionFragment fragment = (TextQuestionFragment) this;
      // The component performs the injection through this no-argument call.
      injector.injectTextQuestionFragment();
    }
  }

  @Override
  public final Object generatedComponent() {
    // The outer check skips locking once the manager exists, and the inner check keeps racing
    // first callers from creating two managers.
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
    // Cloning onto a component-aware wrapper lets views inflated for this fragment reach its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels that Hilt does not provide fall back to the superclass factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
