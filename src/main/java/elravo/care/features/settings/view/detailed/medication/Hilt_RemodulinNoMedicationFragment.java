/*
 * Base dialog fragment that wires Dagger Hilt injection into the fragment extending it. On attach
 * it builds a component-aware ContextWrapper around the host context, checks that the fragment is
 * not being attached to a different activity, and injects the fragment once through a lazily
 * created FragmentComponentManager. getContext and the layout inflater hand out wrapped contexts
 * so lookups and inflated views see the fragment's component, and the default ViewModel factory is
 * routed through Hilt.
 */
package elravo.care.features.settings.view.detailed.medication;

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

public abstract class Hilt_RemodulinNoMedicationFragment<VM extends ViewModel> extends BaseDialogFragment<VM> implements GeneratedComponentManager {
   /**
    * Wrapper around the host context, built on the first attach or getContext call and then kept;
    * it is never rebuilt for a new host.
    */
   private ContextWrapper componentContext;
   private final Object componentManagerLock;
   private volatile FragmentComponentManager componentManager;
   /**
    * Read from the host context when the wrapper is built; when true, getContext keeps returning
    * the cached wrapper even after the fragment has lost its host.
    */
   private boolean disableGetContextFix;
   private boolean injected;

   Hilt_RemodulinNoMedicationFragment() {
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   /**
    * Builds the wrapper and reads the fix flag only once, so later calls keep the first host's
    * wrapper.
    */
   private void ensureComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Context getContext() {
      // With the fix active, a fragment whose host context is gone reports null, as a plain
      // fragment would, rather than the cached wrapper.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.ensureComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper currentContext = this.componentContext;
      boolean sameActivity = true;
      // A wrapper left from an earlier attach must belong to this same activity; otherwise
      // checkState throws IllegalStateException, because the cached wrapper would point at the old
      // activity.
      if (currentContext != null && FragmentComponentManager.findActivity(currentContext) != activity) {
         sameActivity = false;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      // The flag keeps injection to one run even though both onAttach overloads can be called.
      if (!this.injected) {
         this.injected = true;
         ((RemodulinNoMedicationFragment_GeneratedInjector)this.generatedComponent()).inject((RemodulinNoMedicationFragment)this);
      }

   }

   /**
    * Context overload of attach; unlike the Activity overload it skips the same-activity check and
    * only ensures the wrapper and one-time injection.
    */
   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentContext();
      if (!this.injected) {
         this.injected = true;
         ((RemodulinNoMedicationFragment_GeneratedInjector)this.generatedComponent()).inject((RemodulinNoMedicationFragment)this);
      }

   }

   @Override
   public final Object generatedComponent() {
      // Lazily builds one FragmentComponentManager; the volatile field and the check under the
      // lock stop concurrent callers from creating two.
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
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
      // Clones the inflater with a context wrapped for this fragment so views inflated for it can
      // resolve the fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
