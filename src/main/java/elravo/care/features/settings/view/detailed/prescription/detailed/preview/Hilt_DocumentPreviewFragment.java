/*
 * Connects a fragment to Hilt injection: it wraps the host context in a Hilt context wrapper and
 * injects the fragment once, on its first attach. Both onAttach overloads build the wrapper, then
 * cast the lazily built fragment component to DocumentPreviewFragment_GeneratedInjector and inject
 * this object, which must be a DocumentPreviewFragment. getContext and the layout inflater hand
 * out the wrapped context. The view-model factory is wrapped so that injected view models can be
 * created.
 */
package elravo.care.features.settings.view.detailed.prescription.detailed.preview;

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

public abstract class Hilt_DocumentPreviewFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManager {
  /**
   * Built at most once, in initComponentContext, and reused afterwards, so it keeps wrapping the
   * first host context.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Volatile so that the double-checked creation in generatedComponent gives other threads a fully
   * built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before any attach there is no wrapper and the flag is false, so this returns null rather
    // than wrapping a missing context. If the flag was set on an earlier attach, a detached
    // fragment keeps returning its old wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A repeat attach must come from the activity the existing wrapper already belongs to;
    // otherwise the state check fails with this message.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    if (!injected) {
      injected = true;
      ((DocumentPreviewFragment_GeneratedInjector) generatedComponent()).inject((DocumentPreviewFragment) (this));
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ((DocumentPreviewFragment_GeneratedInjector) generatedComponent()).inject((DocumentPreviewFragment) (this));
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
