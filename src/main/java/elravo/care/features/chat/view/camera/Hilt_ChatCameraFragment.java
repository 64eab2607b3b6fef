/*
 * Base dialog fragment that connects ChatCameraFragment to Hilt's fragment component. On attach it
 * builds a context wrapper tied to that component. It then gets the component from a lazily
 * created FragmentComponentManager, casts it to ChatCameraFragment_GeneratedInjector and injects
 * this instance once. getContext, the layout inflater and the default ViewModel factory all go
 * through that wrapper or component, so views and ViewModels made here can receive Hilt
 * dependencies. The concrete subclass must be ChatCameraFragment, because injection casts this to
 * that type.
 */
package elravo.care.features.chat.view.camera;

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

public abstract class Hilt_ChatCameraFragment<VM extends ViewModel> extends BaseDialogFragment<VM> implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  /**
   * Read from FragmentGetContextFix when the wrapper is first built. While it is false, getContext
   * returns null once the fragment has no host context.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so a thread that sees a non-null value after the unlocked check in generatedComponent
   * also sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the inject call, so a fragment attached more than once is injected only on its
   * first attach.
   */
  private boolean injected = false;

  private void ensureComponentContext() {
    if (this.componentContext == null) {
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before the first wrapper exists the flag is still false, so a fragment that was never
    // attached gets null here. With the flag set, the cached wrapper is returned even after
    // detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // A wrapper left from an earlier attach must belong to this same activity. Attaching to a
    // different one fails with IllegalStateException.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    if (!injected) {
      injected = true;
      ((ChatCameraFragment_GeneratedInjector) generatedComponent()).injectChatCameraFragment((ChatCameraFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    if (!injected) {
      injected = true;
      ((ChatCameraFragment_GeneratedInjector) generatedComponent()).injectChatCameraFragment((ChatCameraFragment) this);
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
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
