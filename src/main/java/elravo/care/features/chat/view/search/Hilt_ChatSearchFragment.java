/*
 * Adds Hilt dependency injection to a dialog fragment base. On attach it wraps the host context in
 * a component context, then injects the fragment once through the lazily created component.
 * getContext, the layout inflater and the default ViewModel factory all go through this wrapped
 * context or component, so views and ViewModels see the fragment's injected graph. The component
 * context is created once and reused for the fragment's lifetime.
 */
package elravo.care.features.chat.view.search;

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

public abstract class Hilt_ChatSearchFragment<VM extends ViewModel> extends BaseDialogFragment<VM>
    implements GeneratedComponentManager {
  /**
   * Created on first attach and then cached; later calls reuse it rather than rewrapping.
   */
  private ContextWrapper componentContext;

  /**
   * Read only after ensureComponentContext sets it; until then it stays false, so a detached
   * fragment reports a null context.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the double-checked creation in generatedComponent publishes a fully built manager
   * to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stops a second onAttach from injecting fields again.
   */
  private boolean injected = false;

  @Override
  public final Context getContext() {
    // When the fragment has no host context and the fix is not disabled, this mirrors a detached
    // fragment by returning null instead of the stale wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read in the same step as the wrapper is built, so both values describe the same host
      // context.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivityContext = componentContext;
    // A second attach is allowed only when it is to the same activity as the cached wrapper;
    // otherwise the wrapper would point at the wrong host.
    Preconditions.checkState(
        wrappedActivityContext == null || FragmentComponentManager.findActivity(wrappedActivityContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureComponentContext();
    // Injection runs after ensureComponentContext so the component can resolve against the wrapped
    // context.
    if (!injected) {
      injected = true;
      ((ChatSearchFragment_GeneratedInjector) this.generatedComponent()).inject((ChatSearchFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    if (!injected) {
      injected = true;
      ((ChatSearchFragment_GeneratedInjector) this.generatedComponent()).inject((ChatSearchFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the unlocked test skips the lock once the manager exists, and the
    // locked test stops two threads from each building one.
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
    // Clones the inflater so views inflated by this fragment get the component-aware context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt-annotated ViewModels be built with injected dependencies, falling back to the base
    // factory for others.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
