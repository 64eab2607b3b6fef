/*
 * Base dialog fragment that links ChatDocumentFragment to Hilt's fragment component. On either
 * onAttach overload it builds a context wrapper bound to the component. It then injects this
 * instance once, through ChatDocumentFragment_GeneratedInjector, using a component from a manager
 * that is created on first request. getContext, onGetLayoutInflater and the default ViewModel
 * factory reuse that wrapper or component. The concrete subclass has to be ChatDocumentFragment,
 * since the inject call casts this.
 */
package elravo.care.features.chat.view.document;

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

public abstract class Hilt_ChatDocumentFragment<VM extends ViewModel> extends BaseDialogFragment<VM> implements GeneratedComponentManager {
  /**
   * Stays null until the first attach or getContext call with a host context, then stays fixed.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards one-time injection. It is never reset, so a detached and reattached fragment keeps its
   * first set of dependencies.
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
    // Returns null while detached unless the fix flag was disabled. In that case the wrapper from
    // the earlier attach keeps being returned.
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
    // Allows a second attach only to the same activity that produced the cached wrapper.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    if (!injected) {
      injected = true;
      ((ChatDocumentFragment_GeneratedInjector) generatedComponent()).injectChatDocumentFragment((ChatDocumentFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    if (!injected) {
      injected = true;
      ((ChatDocumentFragment_GeneratedInjector) generatedComponent()).injectChatDocumentFragment((ChatDocumentFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the unlocked read skips the lock once the manager exists, and the
    // second read inside the lock stops two threads from both creating one.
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
