/*
 * Hilt base for MedicalHistoryFragment over BaseDialogFragment. Each onAttach overload first
 * builds a component context wrapper around the host context. Then, once per instance, it casts
 * the fragment component, created on first use, to the generated injector and injects this
 * instance. getContext and onGetLayoutInflater expose that wrapper instead of the raw host
 * context, so views inflated here resolve through the fragment's component. The ViewModel factory
 * is wrapped by Hilt.
 */
package elravo.care.features.settings.view.detailed.medicalhistory;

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

public abstract class Hilt_MedicalHistoryFragment<VM extends ViewModel> extends BaseDialogFragment<VM> implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Context getContext() {
    // With no host context and the fix enabled, null is returned. Otherwise the wrapper from an
    // earlier attach, which is never cleared here, would be returned after detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      // Built only from the first host context; the flag is read at the same moment and is not
      // refreshed.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // On a repeat attach, the wrapper's activity must be the activity passed in now, or checkState
    // throws IllegalStateException with this message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    if (injected) {
      return;
    }
    injected = true;
    ((MedicalHistoryFragment_GeneratedInjector) generatedComponent()).injectMedicalHistoryFragment((MedicalHistoryFragment) Hilt_MedicalHistoryFragment.this);
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Unlike the Activity overload, this one does not check that a repeat attach uses the same
    // activity.
    ensureComponentContext();
    if (injected) {
      return;
    }
    injected = true;
    ((MedicalHistoryFragment_GeneratedInjector) generatedComponent()).injectMedicalHistoryFragment((MedicalHistoryFragment) Hilt_MedicalHistoryFragment.this);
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
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapper around its own context, so views inflated through it
    // see this fragment's component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory stays the fallback for view models that Hilt does not supply.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
