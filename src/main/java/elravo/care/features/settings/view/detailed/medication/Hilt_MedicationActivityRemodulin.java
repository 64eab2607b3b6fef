/*
 * Base activity that gives its subclass Dagger Hilt injection. Its constructor registers a
 * context-available callback, and that callback calls injectIfNeeded, which obtains the component
 * from an ActivityComponentManager created lazily and injects the activity a single time. The
 * default ViewModel factory is routed through Hilt so injected ViewModels can be obtained.
 */
package elravo.care.features.settings.view.detailed.medication;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_MedicationActivityRemodulin<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManager {
   private final Object componentManagerLock;
   private volatile ActivityComponentManager componentManager;
   /**
    * Flipped to true before inject so later context callbacks skip injection.
    */
   private boolean injected;

   Hilt_MedicationActivityRemodulin() {
      this.componentManagerLock = new Object();
      this.injected = false;
      this.addOnContextAvailableListener(new Hilt_MedicationActivityRemodulin$1(this));
   }

   /**
    * Casting to the concrete subclass fails with ClassCastException if a different class extends
    * this base.
    */
   protected final void injectIfNeeded() {
      if (!this.injected) {
         this.injected = true;
         ((MedicationActivityRemodulin_GeneratedInjector)this.generatedComponent()).inject((MedicationActivityRemodulin)this);
      }

   }

   @Override
   public final Object generatedComponent() {
      // First check avoids locking once the manager exists; the second, under the lock, makes sure
      // only one manager is ever built.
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
