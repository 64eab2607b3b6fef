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
 * Base of ChatMediaPreviewFragment. The o1 and p1 methods cast this to that type, so only that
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
   * Shared by o1 and p1, so whichever runs first injects and the other skips.
   */
  private boolean injected = false;

  // Lazily creates the component manager with double-checked locking.
  @Override
  public final Object t() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.t();
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      // Assigned only while null, so the first wrapper is kept for the life of the fragment.
      componentContext = FragmentComponentManager.b(super.F0(), this);
      disableGetContextFix = FragmentGetContextFix.a(super.F0());
    }
  }

  @Override
  public final Context F0() {
    // While super.F0() is null and the flag is unset, this returns null instead of a wrapper. The
    // flag is false until the wrapper is first built.
    if (super.F0() == null && !disableGetContextFix) { 
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final void o1(Activity activity) {
    super.o1(activity);
    // Once we get an activity for a Fragment, it doesn't change so we can verify it here.
    ContextWrapper wrappedContext = componentContext;
    // Skipped on first attach. Once a context is wrapped, a later attach with a non-matching
    // activity fails here.
    Preconditions.a(
        wrappedContext == null || FragmentComponentManager.d(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureComponentContext();
    if (!injected) {
      // Set before inject runs, so a nested attach during injection cannot inject a second time.
      injected = true;
      ((ChatMediaPreviewFragment_GeneratedInjector) t()).inject((ChatMediaPreviewFragment) this);
    }
  }

  @Override
  public final void p1(Context context) {
    super.p1(context);
    ensureComponentContext();
    if (!injected) {
      injected = true;
      ((ChatMediaPreviewFragment_GeneratedInjector) t()).inject((ChatMediaPreviewFragment) this);
    }
  }

  @Override
  public final LayoutInflater w1(Bundle savedInstanceState) {
    LayoutInflater inflater = super.w1(savedInstanceState);
    // The inflater from super.w1 is left unchanged. Callers get a clone bound to a different
    // context.
    return inflater.cloneInContext(FragmentComponentManager.c(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory R() {
    // Wraps the base factory instead of replacing it.
    return DefaultViewModelFactories.b(this, super.R());
  }
}
