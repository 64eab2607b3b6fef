/*
 * Hilt base for DiaryMainFragment: it creates a FragmentComponentManager on demand, wraps the host
 * context for getContext() and layout inflation so both reach the fragment component, injects the
 * subclass on attach, and swaps in Hilt's default ViewModel factory. componentContext,
 * disableGetContextFix and injected are shared by the attach callbacks and getContext, and the
 * wrapper can only be built once super.onAttach has provided a host context.
 */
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
 * Base for DiaryMainFragment. Injection runs once, from whichever of onAttach(Activity) or onAttach(Context) runs first.
 */
public abstract class Hilt_DiaryMainFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManager {
  /**
   * Created on first use by generatedComponent(); volatile so the unlocked check in the
   * double-checked pattern is sound.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Null until the first ensureComponentContext call, then kept and reused for getContext and for
   * the same-activity check.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Shared by both onAttach overloads so the subclass is injected at most once even if both run.
   */
  private boolean injected = false;

  /**
   * The wrapper and disableGetContextFix are set together and only once, both from the same
   * super.getContext().
   */
  private void ensureComponentContext() {
    if(this.componentContext == null) {
      // Calls super.getContext() since the overriding getContext() calls this method and would
      // loop.
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // disableGetContextFix is only set alongside componentContext. So once it is true, the cached
    // wrapper is still returned after super.getContext() becomes null.
    if(super.getContext() == null && !this.disableGetContextFix) {
      // With no host yet and disableGetContextFix still false, callers get null and the wrapper is
      // not created.
      return null;
    }
    ensureComponentContext();
    return this.componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before ensureComponentContext: a first attach sees null and passes; a later attach must
    // match this activity through the cached wrapper or checkState throws IllegalStateException.
    ContextWrapper wrappedActivity = componentContext;
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    if(!injected) {
      // Flipped before the injector runs so a nested attach during injection will not inject a
      // second time.
      injected = true;
      ((DiaryMainFragment_GeneratedInjector) generatedComponent()).injectDiaryMainFragment((DiaryMainFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Same wrap-then-inject order as the Activity overload, without the same-activity check.
    ensureComponentContext();
    if(!injected) {
      injected = true;
      ((DiaryMainFragment_GeneratedInjector) generatedComponent()).injectDiaryMainFragment((DiaryMainFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: later callers avoid the lock, and the inner test keeps one manager
    // if two threads race.
    if(componentManager == null) {
      synchronized(componentManagerLock) {
        if(componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Returns a clone built from FragmentComponentManager.createContextWrapper and leaves the inflater from super.onGetLayoutInflater
    // unchanged.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes super's factory to Hilt as the delegate, so ViewModels obtained through this fragment
    // can be supplied by Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
