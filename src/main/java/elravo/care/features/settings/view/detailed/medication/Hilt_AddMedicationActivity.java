/*
 * Base activity that adds Dagger Hilt injection to AddMedicationActivity. The constructor
 * registers a context-available callback that calls injectIfNeeded, which takes the component from
 * a lazily built ActivityComponentManager and injects this instance. The default ViewModel factory
 * is wrapped so ViewModels can be created through Hilt.
 */
package elravo.care.features.settings.view.detailed.medication;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_AddMedicationActivity<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManager {
   private final Object componentManagerLock;
   private volatile ActivityComponentManager componentManager;
   /**
    * Set before inject runs so a second context callback does not inject twice.
    */
   private boolean injected;

   Hilt_AddMedicationActivity() {
      this.componentManagerLock = new Object();
      this.injected = false;
      this.addOnContextAvailableListener(new Hilt_AddMedicationActivity$1(this));
   }

   protected final void injectIfNeeded() {
      if (!this.injected) {
         this.injected = true;
         ((AddMedicationActivity_GeneratedInjector)this.generatedComponent()).inject((AddMedicationActivity)this);
      }

   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the volatile read skips the lock once the manager exists, and the
      // inner check stops two threads creating separate managers.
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
