/*
 * Base fragment that connects Dagger Hilt injection to the image question screen. On attach it
 * wraps the host context in a component-aware wrapper, rejects reattachment to a different
 * activity, and injects once through the lazily built fragment component. getContext and
 * onGetLayoutInflater both hand out component-aware contexts, so lookups and views inside the
 * fragment resolve against its component. The default ViewModel factory is also routed through
 * Hilt.
 */
package elravo.care.features.home.view.quiz;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ImageQuestionFragment extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Built once, on the first attach or getContext call that finds a context, and then reused. It
   * wraps the context the fragment was first attached to.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context when the wrapper is built. When true, getContext keeps returning
   * the wrapper even after the fragment loses its context.
   */
  private boolean disableGetContextFix;

  /**
   * Built lazily under componentManagerLock. It is volatile so the unlocked read in
   * generatedComponent sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Shared by both onAttach overloads, so whichever runs first injects and the other skips.
   */
  private boolean injected = false;

  Hilt_ImageQuestionFragment() {
    super();
  }

  private void initComponentContext() {
    // The null check makes this idempotent, so later calls keep the first wrapper and the flag
    // read alongside it.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Once detached, the fragment reports no context, as a plain Fragment would, unless the flag
    // disables that behaviour for this host.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // A second attach is accepted only to the same activity. Otherwise checkState throws
    // IllegalStateException, because the kept wrapper would still point at the old activity.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Must follow super.onAttach, which sets the context the wrapper is built from.
    initComponentContext();
    if (!injected) {
      injected = true;
      ImageQuestionFragment_GeneratedInjector injector = (ImageQuestionFragment_GeneratedInjector) generatedComponent();
      ImageQuestionFragment fragment = (ImageQuestionFragment) this;
      // The component performs the injection through the no-argument injectFragment call.
      injector.injectFragment();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ImageQuestionFragment_GeneratedInjector injector = (ImageQuestionFragment_GeneratedInjector) generatedComponent();
      ImageQuestionFragment fragment = (ImageQuestionFragment) this;
      injector.injectFragment();
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the outer check skips synchronization once built, and the inner
    // check stops a second manager from being created.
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
    // Clones the inflater onto a component-aware wrapper, so views inflated for this fragment can
    // reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels that Hilt knows come from the fragment component, and any others come from the
    // superclass factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
