/*
 * Adds Hilt injection to aeFragmentMultipleOptionsQuestion over BaseFragment. Attaching wraps the
 * host context, builds a FragmentComponentManager once on demand, and passes the fragment to
 * injectMultipleOptionsQuestion a single time per instance. That wrapped context is what
 * getContext returns and what inflated views receive. ViewModels created without an explicit
 * factory go through Hilt's fragment factory.
 */
package elravo.care.features.settings.view.detailed.solmeLia.fragments;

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

public abstract class Hilt_aeFragmentMultipleOptionsQuestion<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Created lazily under componentManagerLock; volatile makes the unlocked null check in
   * generatedComponent see a fully built instance.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Runs on every attach and on every getContext call past the null check, but it builds the
   * wrapper and reads the fix flag only the first time.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
      public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
      public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Only the Activity overload makes this check. A null wrapper means this is the first attach,
    // so it always passes.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      ((aeFragmentMultipleOptionsQuestion_GeneratedInjector) generatedComponent()).injectMultipleOptionsQuestion((aeFragmentMultipleOptionsQuestion) this);
    }
  }

  @Override
      public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // Injection happens here on the first attach if the Activity overload has not already done it.
    if (!injected) {
      injected = true;
      ((aeFragmentMultipleOptionsQuestion_GeneratedInjector) generatedComponent()).injectMultipleOptionsQuestion((aeFragmentMultipleOptionsQuestion) this);
    }
  }

  @Override
      public final Object generatedComponent() {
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
    // The clone inflates with a context wrapper tied to this fragment instead of the plain host
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
      public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels requested without an explicit factory go through Hilt's factory, which falls back
    // to the base one.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
