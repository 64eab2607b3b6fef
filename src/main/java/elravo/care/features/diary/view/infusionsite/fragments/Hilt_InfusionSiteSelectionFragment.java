/*
 * Base class that connects InfusionSiteSelectionFragment to Hilt injection on top of BaseFragment.
 * On attach it wraps the host context once. It then casts the lazily built fragment component to
 * InfusionSiteSelectionFragment_GeneratedInjector and injects this instance, with the injected
 * flag guarding the call. getContext and the layout inflater both hand out wrappers bound to this
 * fragment, and view model creation is routed through Hilt.
 */
package elravo.care.features.diary.view.infusionsite.fragments;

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

public abstract class Hilt_InfusionSiteSelectionFragment<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManager {
   private ContextWrapper componentContext;
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   /**
    * Captured together with the wrapper; when true, getContext keeps returning the wrapper after
    * the host context has become null.
    */
   private boolean disableGetContextFix;
   private boolean injected = false;

   /**
    * The body runs only while no wrapper exists, so the wrapper and the flag come from the same
    * host context and are never replaced.
    */
   private void ensureComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Context getContext() {
      Context context;
      // Null while detached, unless the get-context fix is disabled
      if (super.getContext() == null && !this.disableGetContextFix) {
         context = null;
      } else {
         this.ensureComponentContext();
         context = this.componentContext;
      }

      return context;
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      // A fresh fragment has no wrapper yet and passes. A fragment reattached to a different
      // activity than the one its wrapper was built from fails the check below, which throws.
      if (this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      // The flag limits injection to one time, even if both onAttach overloads run or the fragment
      // attaches again.
      if (!this.injected) {
         this.injected = true;
         ((InfusionSiteSelectionFragment_GeneratedInjector)this.generatedComponent()).injectInfusionSiteSelectionFragment((InfusionSiteSelectionFragment)this);
      }
   }

   /**
    * Follows the same steps as the Activity overload, without the same-activity check.
    */
   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentContext();
      if (!this.injected) {
         this.injected = true;
         ((InfusionSiteSelectionFragment_GeneratedInjector)this.generatedComponent()).injectInfusionSiteSelectionFragment((InfusionSiteSelectionFragment)this);
      }
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking on the volatile field creates at most one manager; once it is set,
      // calls skip the lock.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The cloned inflater carries a wrapped context, so views it inflates can reach this
      // fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the base class's factory so view models are created through Hilt.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
