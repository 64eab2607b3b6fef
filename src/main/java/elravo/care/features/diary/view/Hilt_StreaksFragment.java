package elravo.care.features.diary.view;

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

/**
 * Base for StreaksFragment. Injection runs once, from whichever of o1 or p1 runs first.
 */
public abstract class Hilt_StreaksFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManager {
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  /**
   * The wrapper and disableGetContextFix are set together and only once, both from the same
   * super.F0().
   */
  private void ensureComponentContext() {
    if(this.componentContext == null) {
      this.componentContext = FragmentComponentManager.b(super.F0(), this);
      this.disableGetContextFix = FragmentGetContextFix.a(super.F0());
    }
  }

  @Override
  public final Context F0() {
    // disableGetContextFix is only set alongside componentContext. So once it is true, the cached
    // wrapper is still returned after super.F0() becomes null.
    if(super.F0() == null && !this.disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return this.componentContext;
  }

  @Override
  public final void o1(Activity activity) {
    super.o1(activity);
    // The wrapper is read before ensureComponentContext. A later attach is then checked against
    // the first one and fails with this message unless both map to the same activity.
    ContextWrapper wrappedActivity = componentContext;
    Preconditions.a(wrappedActivity == null || FragmentComponentManager.d(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    // The flag is set before injecting, so the other attach override cannot inject a second time.
    if(!injected) {
      injected = true;
      ((StreaksFragment_GeneratedInjector) t()).injectStreaksFragment((StreaksFragment) this);
    }
  }

  @Override
  public final void p1(Context context) {
    super.p1(context);
    ensureComponentContext();
    if(!injected) {
      injected = true;
      ((StreaksFragment_GeneratedInjector) t()).injectStreaksFragment((StreaksFragment) this);
    }
  }

  @Override
  public final Object t() {
    // The field is volatile, so the unlocked read sees a fully built manager. The second null
    // check inside the lock means only one manager is ever created.
    if(componentManager == null) {
      synchronized(componentManagerLock) {
        if(componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.t();
  }

  @Override
  public final LayoutInflater w1(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.w1(savedInstanceState);
    // Returns a clone built from FragmentComponentManager.c and leaves the inflater from super.w1
    // unchanged.
    return localInflater.cloneInContext(FragmentComponentManager.c(localInflater, this));
  }

  @Override
  public final ViewModelProvider.Factory R() {
    return DefaultViewModelFactories.b(this, super.R());
  }
}
