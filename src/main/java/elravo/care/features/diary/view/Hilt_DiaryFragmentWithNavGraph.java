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

import elravo.care.base.BaseFragmentWithNavGraph;

/**
 * Base for DiaryFragmentWithNavGraph. Injection runs at most once, from whichever attach override
 * runs first.
 */
public abstract class Hilt_DiaryFragmentWithNavGraph<VM extends ViewModel> extends BaseFragmentWithNavGraph<VM> implements GeneratedComponentManager {
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  /**
   * componentContext and disableGetContextFix are set together and only once, both from the same
   * super.F0(), and are never reset afterwards.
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
    // wrapper is returned even after super.F0() becomes null.
    if(super.F0() == null && !this.disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return this.componentContext;
  }

  @Override
  public final void o1(Activity activity) {
    super.o1(activity);
    // The wrapper is captured before ensureComponentContext. A repeated attach is then compared
    // with the first and fails with this message if it maps to a different activity.
    ContextWrapper wrappedActivity = componentContext;
    Preconditions.a(wrappedActivity == null || FragmentComponentManager.d(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    // injected flips before the call, so p1 or a repeated o1 will not inject again.
    if(!injected) {
      injected = true;
      ((DiaryFragmentWithNavGraph_GeneratedInjector) t()).injectDiaryFragmentWithNavGraph((DiaryFragmentWithNavGraph) this);
    }
  }

  @Override
  public final void p1(Context context) {
    super.p1(context);
    ensureComponentContext();
    if(!injected) {
      injected = true;
      ((DiaryFragmentWithNavGraph_GeneratedInjector) t()).injectDiaryFragmentWithNavGraph((DiaryFragmentWithNavGraph) this);
    }
  }

  @Override
  public final Object t() {
    // Double-checked locking. The volatile read avoids the lock once the manager exists, and only
    // one manager is ever created.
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
    // A cloned inflater is returned, so the one from super.w1 is not altered.
    return localInflater.cloneInContext(FragmentComponentManager.c(localInflater, this));
  }

  @Override
  public final ViewModelProvider.Factory R() {
    return DefaultViewModelFactories.b(this, super.R());
  }
}
