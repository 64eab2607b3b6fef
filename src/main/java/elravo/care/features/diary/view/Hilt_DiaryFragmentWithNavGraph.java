/*
 * Hilt base for DiaryFragmentWithNavGraph over BaseFragmentWithNavGraph: on attach it wraps the
 * host context, checks the fragment is not being attached to a different activity, and injects the
 * subclass once through the component from generatedComponent(). getContext() and
 * onGetLayoutInflater hand out wrapped contexts so lookups made through them reach the fragment
 * component, and the default ViewModel factory is routed through Hilt. Only componentManager
 * creation is guarded for concurrent callers; the other fields are plain instance state shared by
 * the attach callbacks and getContext.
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

import elravo.care.base.BaseFragmentWithNavGraph;

public abstract class Hilt_DiaryFragmentWithNavGraph<VM extends ViewModel> extends BaseFragmentWithNavGraph<VM> implements GeneratedComponentManager {
  /**
   * Built lazily by generatedComponent(); volatile so the read outside the lock never sees a
   * partly constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stays null until the first ensureComponentContext call, which needs super.getContext() to be
   * non-null to wrap anything useful.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Shared by both onAttach overloads so injection happens at most once for this instance.
   */
  private boolean injected = false;

  /**
   * componentContext and disableGetContextFix are set together and only once, both from the same
   * super.getContext(), and are never reset afterwards.
   */
  private void ensureComponentContext() {
    if(this.componentContext == null) {
      // Reads super.getContext() because this class's getContext() calls back into this method and
      // would otherwise recurse.
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // disableGetContextFix is only set alongside componentContext. So once it is true, the cached
    // wrapper is returned even after super.getContext() becomes null.
    if(super.getContext() == null && !this.disableGetContextFix) {
      // Before the first attach both conditions hold, so callers see null and no wrapper is
      // created early.
      return null;
    }
    ensureComponentContext();
    return this.componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before ensureComponentContext: null on a first attach, so the check passes; on a
    // later attach the old wrapper must lead back to this activity, otherwise checkState throws
    // IllegalStateException.
    ContextWrapper wrappedActivity = componentContext;
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    // injected flips before the call, so onAttach(Context) or a repeated onAttach(Activity) will not inject again.
    if(!injected) {
      injected = true;
      ((DiaryFragmentWithNavGraph_GeneratedInjector) generatedComponent()).injectDiaryFragmentWithNavGraph((DiaryFragmentWithNavGraph) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Builds the wrapper before injection, like the Activity overload, but skips the same-activity
    // check.
    ensureComponentContext();
    if(!injected) {
      injected = true;
      ((DiaryFragmentWithNavGraph_GeneratedInjector) generatedComponent()).injectDiaryFragmentWithNavGraph((DiaryFragmentWithNavGraph) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the first test keeps later calls lock-free, the second inside the
    // lock lets only one racing thread create the manager.
    if(componentManager == null) {
      synchronized(componentManagerLock) {
        if(componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    // The returned component is cast by both onAttach methods to
    // DiaryFragmentWithNavGraph_GeneratedInjector.
    return componentManager.generatedComponent();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // A cloned inflater is returned, so the one from super.onGetLayoutInflater is not altered.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands super's factory to Hilt as the delegate, so this fragment's default factory can
    // produce Hilt ViewModels.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
