/*
 * Adds dependency injection to the trending magazine fragment. It wraps the fragment's context in
 * a Hilt component context and injects the fragment once, the first time it is attached. Layout
 * inflation and default ViewModel creation are routed through that component. generatedComponent
 * builds one FragmentComponentManager lazily, using double-checked locking. Both onAttach
 * overloads share the injected flag, so injection happens at most once per instance. The injector
 * call casts this to MagazineTrendingFragment, so any other subclass would fail that cast when it
 * is attached.
 */
package elravo.care.features.magazine.view;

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

public abstract class Hilt_MagazineTrendingFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManager<Object> {
  /**
   * Built on the first initComponentContext call and then reused for the life of the fragment. It
   * is never rebuilt, even if the fragment is attached again.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the raw context when the wrapper is built. When true, getContext keeps returning the
   * wrapper even while super.getContext() is null.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so that a thread passing the unsynchronized null check in generatedComponent sees a
   * fully constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Only the first call creates the wrapper. Later calls keep the wrapper that was built from the
   * first context.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach or after detach, the raw context is null and this returns null. The one
    // exception is when the fix is disabled, in which case it falls through to the cached wrapper.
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
    // Because the wrapper is never rebuilt, re-attaching to an Activity other than the one the
    // wrapper was built from fails this check instead of silently using the old Activity's
    // component.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    // The flag is set before the injector runs. A later attach through either overload therefore
    // skips injection.
    if (!injected) {
      injected = true;
      ((MagazineTrendingFragment_GeneratedInjector) generatedComponent()).injectMagazineTrendingFragment((MagazineTrendingFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ((MagazineTrendingFragment_GeneratedInjector) generatedComponent()).injectMagazineTrendingFragment((MagazineTrendingFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the first null check avoids taking the lock once the manager exists.
    // The second check stops two racing threads from each creating a manager.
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
    // Views inflated through the returned inflater get the component-backed context, so injected
    // views can reach the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels requested without an explicit factory go through Hilt's factory. The superclass
    // factory is passed in as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
