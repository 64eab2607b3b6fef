/*
 * Base activity that adds Dagger Hilt injection to the activity extending it. Construction
 * registers a context-available callback; that callback calls injectIfNeeded, which reads the
 * component from an ActivityComponentManager built on first use and injects this object exactly
 * once. getDefaultViewModelProviderFactory wraps the inherited factory so Hilt can build
 * ViewModels.
 */
package elravo.care.features.settings.view.detailed.medication;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_MedicationActivityNonRemodulin<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManager {
   private final Object componentManagerLock;
   private volatile ActivityComponentManager componentManager;
   /**
    * Guards injectIfNeeded so injection happens only on the first call.
    */
   private boolean injected;

   Hilt_MedicationActivityNonRemodulin() {
      this.componentManagerLock = new Object();
      this.injected = false;
      this.addOnContextAvailableListener(new Hilt_MedicationActivityNonRemodulin$1(this));
   }

   /**
    * The cast needs this object to be the concrete subclass named in the injector, or it throws
    * ClassCastException.
    */
   protected final void injectIfNeeded() {
      if (!this.injected) {
         this.injected = true;
         ((MedicationActivityNonRemodulin_GeneratedInjector)this.generatedComponent()).inject((MedicationActivityNonRemodulin)this);
      }

   }

   @Override
   public final Object generatedComponent() {
      // The manager is created at most once; the lock and volatile field keep concurrent callers
      // from building two.
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
