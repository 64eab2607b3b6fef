/*
 * Base class that connects InfusionSiteActivity to Hilt injection. The constructor registers a
 * context-available listener, so injection runs as soon as the activity has a context. inject()
 * casts the lazily built activity component to InfusionSiteActivity_GeneratedInjector and passes
 * it this instance.
 */
package elravo.care.features.diary.view.infusionsite;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_InfusionSiteActivity<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManager {
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   /**
    * Set before injecting, so a repeated context-available callback does not inject the fields a
    * second time.
    */
   private boolean injected = false;

   Hilt_InfusionSiteActivity() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public final void onContextAvailable(Context context) {
            Hilt_InfusionSiteActivity.this.inject();
         }
      });
   }

   protected final void inject() {
      if (!this.injected) {
         this.injected = true;
         ((InfusionSiteActivity_GeneratedInjector)this.generatedComponent()).injectInfusionSiteActivity((InfusionSiteActivity)this);
      }

   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking on the volatile field creates at most one manager, even under
      // concurrent calls; once it is set, calls skip the lock.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass factory so view models are created through Hilt.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
