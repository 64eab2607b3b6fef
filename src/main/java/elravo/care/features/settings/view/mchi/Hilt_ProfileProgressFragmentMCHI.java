/*
 * Base fragment that wires Hilt injection into ProfileProgressFragmentMCHI. generatedComponent
 * lazily builds a FragmentComponentManager, and ensureComponentContext wraps the host context
 * once. The onAttach overloads use both to inject the fragment a single time. getContext, the
 * layout inflater and the default ViewModel factory are routed through Hilt's context wrapper and
 * factory, and every override is final so subclasses keep this order.
 */
package elravo.care.features.settings.view.mchi;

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

public abstract class Hilt_ProfileProgressFragmentMCHI<VM extends ViewModel> extends BaseFragment<VM> implements GeneratedComponentManager<Object> {
   private ContextWrapper componentContext;
   /**
    * Volatile so the unlocked null check in generatedComponent never sees a partly built manager
    * from another thread.
    */
   private volatile FragmentComponentManager componentManager;
   private boolean disableGetContextFix;
   private final Object componentManagerLock = new Object();
   /**
    * Keeps injection to one pass when both onAttach overloads run for the same attach.
    */
   private boolean injected = false;

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   /**
    * Creates the wrapper and reads the get-context flag in the same step, so disableGetContextFix
    * can be true only after componentContext is set.
    */
   private void ensureComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      boolean hasBaseContext;
      if (super.getContext() != null) {
         hasBaseContext = true;
      } else {
         hasBaseContext = false;
      }

      // With no base context and the fix active this returns null instead of wrapping a null base.
      // When the fix is disabled, the wrapper cached at an earlier attach is returned even after
      // the base context is gone.
      if (!hasBaseContext) {
         if (!this.disableGetContextFix) {
            return null;
         }
      }

      this.ensureComponentContext();
      return this.componentContext;
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper componentContext = this.componentContext;
      boolean sameActivity;
      // A null wrapper means this is the first attach and the check passes. A later attach passes
      // only if the wrapper's activity is the one now attaching; otherwise checkState fails.
      if (componentContext != null && FragmentComponentManager.findActivity(componentContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      if (!this.injected) {
         this.injected = true;
         ((ProfileProgressFragmentMCHI_GeneratedInjector)this.generatedComponent()).inject((ProfileProgressFragmentMCHI)this);
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentContext();
      if (!this.injected) {
         this.injected = true;
         ((ProfileProgressFragmentMCHI_GeneratedInjector)this.generatedComponent()).inject((ProfileProgressFragmentMCHI)this);
      }

   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
