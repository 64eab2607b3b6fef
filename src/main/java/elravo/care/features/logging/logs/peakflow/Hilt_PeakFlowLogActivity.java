/*
 * Base class for the peak flow log screen that brings Hilt injection into BaseActivity. A listener
 * registered in the constructor runs injectOnce once a context exists. injectOnce injects through
 * the peak flow injector obtained from generatedComponent. The component manager is created lazily
 * under a lock and reused afterwards, and the view model factory combines Hilt's factory with the
 * inherited one.
 */
package elravo.care.features.logging.logs.peakflow;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_PeakFlowLogActivity<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManager {
   /**
    * Volatile so that the unsynchronized first null check sees a manager only after it is fully
    * constructed.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private boolean injected;

   Hilt_PeakFlowLogActivity() {
      this.injected = false;
      // Injection waits for the context-available callback instead of happening at construction.
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public final void onContextAvailable(Context context) {
            Hilt_PeakFlowLogActivity.this.injectOnce();
         }
      });
   }

   protected final void injectOnce() {
      // Prevents double injection on repeat calls. The object must be a PeakFlowLogActivity for
      // the cast that follows.
      if (!this.injected) {
         this.injected = true;
         ((PeakFlowLogActivity_GeneratedInjector)this.generatedComponent()).inject((PeakFlowLogActivity)this);
      }

   }

   @Override
   public final Object generatedComponent() {
      // Two null checks, one outside and one inside the lock, make sure exactly one manager is
      // created even when threads race.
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
      // The inherited factory is kept as the fallback beneath Hilt's factory.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
