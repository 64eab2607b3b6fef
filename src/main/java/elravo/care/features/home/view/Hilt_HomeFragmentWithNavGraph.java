/*
 * Adds Hilt injection to a fragment built on BaseFragmentWithNavGraph. On the first attach it
 * wraps the host context through FragmentComponentManager and caches the wrapper. It then injects
 * the fragment once, using the HomeFragmentWithNavGraph_GeneratedInjector returned by
 * generatedComponent, which builds the component manager lazily. After that, getContext and the
 * layout inflater hand out wrapped contexts, and the default ViewModel factory is routed through
 * Hilt's DefaultViewModelFactories.
 */
package elravo.care.features.home.view;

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

public abstract class Hilt_HomeFragmentWithNavGraph<VM extends ViewModel> extends BaseFragmentWithNavGraph<VM> implements GeneratedComponentManager {
   /**
    * Wrapper around the host context, built once and then kept; later attaches compare its
    * activity against the new one.
    */
   private ContextWrapper componentContext;
   private volatile FragmentComponentManager componentManager;
   /**
    * Read from the base context only when componentContext is first built, so later changes to the
    * flag are not seen.
    */
   private boolean disableGetContextFix;
   private final Object componentManagerLock = new Object();
   /**
    * Shared by both onAttach overloads, so whichever runs first injects and the other skips
    * injection.
    */
   private boolean injected = false;

   private void initComponentContext() {
      // The null check makes this a one-time setup: later calls keep the first wrapper and the
      // first flag value.
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      // With no host context and the fix enabled, returns null rather than the cached wrapper, so
      // a detached fragment reports no context.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.initComponentContext();
      return this.componentContext;
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.componentContext;
      // A wrapper left from an earlier attach must belong to this same activity; otherwise
      // checkState throws IllegalStateException.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      if (!this.injected) {
         this.injected = true;
         ((HomeFragmentWithNavGraph_GeneratedInjector) this.generatedComponent()).injectHomeFragmentWithNavGraph((HomeFragmentWithNavGraph) this);
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initComponentContext();
      if (!this.injected) {
         this.injected = true;
         ((HomeFragmentWithNavGraph_GeneratedInjector) this.generatedComponent()).injectHomeFragmentWithNavGraph((HomeFragmentWithNavGraph) this);
      }
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked creation: the volatile read lets later calls skip the lock, and the locked
      // recheck stops two racing threads from each building a manager.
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
      // Clones the inflater with a wrapped context, so views inflated for this fragment see the
      // component context instead of the plain host context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Passes the superclass's default factory to DefaultViewModelFactories, and the factory it
      // returns becomes this fragment's default.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
