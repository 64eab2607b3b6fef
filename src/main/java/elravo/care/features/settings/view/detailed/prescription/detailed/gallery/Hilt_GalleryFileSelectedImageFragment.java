/*
 * Wires a GalleryFileSelectedImageFragment into a Hilt fragment component, layered on
 * BaseFragment. On the first onAttach it builds a wrapped component context, gets the component
 * through generatedComponent and casts it to GalleryFileSelectedImageFragment_GeneratedInjector to
 * inject the subclass. getContext and onGetLayoutInflater provide component-backed contexts, so
 * lookups and inflated views can reach the component. getDefaultViewModelProviderFactory routes
 * view-model creation through Hilt's factory. Because every override is final, subclasses cannot
 * sidestep this wiring.
 */
package elravo.care.features.settings.view.detailed.prescription.detailed.gallery;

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

public abstract class Hilt_GalleryFileSelectedImageFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManager {
  // Context wrapped by the Hilt fragment component, created lazily on first access.
  private ContextWrapper componentContext;

  /**
   * Guards the one-time construction of componentManager in generatedComponent.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Volatile so the unlocked read in generatedComponent sees a fully constructed manager published
   * by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Set before injecting, so repeated onAttach calls through either overload inject only once.
   */
  private boolean injected = false;

  /**
   * Read from the base context when the wrapper is built; when true, getContext keeps returning
   * the wrapper after the base context becomes null.
   */
  private boolean disableGetContextFix;

  private void initComponentContext() {
    if (componentContext == null) {
      // Executes only while componentContext is null, so the wrapper and the flag stay bound to
      // the first attached context.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Returns null while detached unless the get-context fix is disabled.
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
    ContextWrapper wrapper = componentContext;
    // A reattach passes only if the existing wrapper resolves to the same activity; a different
    // activity makes checkState fail with the given message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      ((GalleryFileSelectedImageFragment_GeneratedInjector) generatedComponent()).inject((GalleryFileSelectedImageFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ((GalleryFileSelectedImageFragment_GeneratedInjector) generatedComponent()).inject((GalleryFileSelectedImageFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the outer check keeps later calls lock-free, and the inner check
    // keeps two racing threads from each creating a manager.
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
    // Clones the inflater with a component-backed context, letting views inflated for this
    // fragment reach the component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory becomes the fallback inside Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
