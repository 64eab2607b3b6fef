/*
 * Gives a fragment built on BaseFragment Hilt dependency injection, for MagazineNewMainFragment.
 * When attached it wraps the host context, lazily creates the fragment's component and injects the
 * subclass once, guarded by the injected flag. getContext and onGetLayoutInflater return the
 * wrapper form so component lookups match. Hilt's ViewModel factory replaces the default. Every
 * instance must be a MagazineNewMainFragment, or the onAttach casts throw ClassCastException.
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

public abstract class Hilt_MagazineNewMainFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManager {
  /**
   * Built on the first attach and retained; onAttach(Activity) checks later activities against it.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Volatile so a manager published under the lock is visible to callers that take the unlocked
   * path.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the inject call, so when both onAttach overloads run in one attach only the first
   * injects.
   */
  private boolean injected = false;

  // Wraps the host context once so the fragment's Hilt component can be reached through it.
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Taken from the raw host context when the wrapper is made, so it stays fixed for later
      // getContext calls.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Hands out the wrapped context; null before attach unless the get-context fix is disabled.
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
    ContextWrapper wrappedActivity = componentContext;
    // If a wrapper exists and its activity differs from the attaching one, this throws
    // IllegalStateException.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      ((MagazineNewMainFragment_GeneratedInjector) generatedComponent()).injectMagazineNewMainFragment((MagazineNewMainFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ((MagazineNewMainFragment_GeneratedInjector) generatedComponent()).injectMagazineNewMainFragment((MagazineNewMainFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // The outer test skips locking once the manager exists; the inner one stops a racing thread
    // creating a second.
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
    // The inflater is cloned with a wrapper leading to this fragment, so inflated views find its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory delegates to the superclass default for any ViewModel it does not provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
