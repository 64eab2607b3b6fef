package elravo.care.features.chat.view.preview;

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

/**
 * Base of ChatMediaPreviewFragment. The onAttach(Activity) and onAttach(Context) methods cast this to that type, so only that
 * class may extend this one.
 */
public abstract class Hilt_ChatMediaPreviewFragment<VM extends ViewModel> extends BaseDialogFragment<VM> implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  /**
   * Volatile so that a thread which sees it non-null outside the lock also sees it fully built.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;

  /**
   * Shared by onAttach(Activity) and onAttach(Context), so whichever runs first injects and the other skips.
   */
  private boolean injected = false;

  // Lazily creates the component manager with double-checked locking.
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

  private void ensureComponentContext() {
    if (componentContext == null) {
      // Assigned only while null, so the first wrapper is kept for the life of the fragment.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // While super.getContext() is null and the flag is unset, this returns null instead of a wrapper. The
    // flag is false until the wrapper is first built.
    if (super.getContext() == null && !disableGetContextFix) { 
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Once we get an activity for a Fragment, it doesn't change so we can verify it here.
    ContextWrapper wrappedContext = componentContext;
    // Skipped on first attach. Once a context is wrapped, a later attach with a non-matching
    // activity fails here.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureComponentContext();
    if (!injected) {
      // Set before inject runs, so a nested attach during injection cannot inject a second time.
      injected = true;
      ((ChatMediaPreviewFragment_GeneratedInjector) generatedComponent()).inject((ChatMediaPreviewFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    if (!injected) {
      injected = true;
      ((ChatMediaPreviewFragment_GeneratedInjector) generatedComponent()).inject((ChatMediaPreviewFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater from super.onGetLayoutInflater is left unchanged. Callers get a clone bound to a different
    // context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base factory instead of replacing it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
