/*
 * Base class for the CBC lab report list screen that adds Hilt dependency injection to
 * BaseActivity. The constructor registers a context-available listener that calls injectOnce.
 * injectOnce gets an injector from the lazily built activity component and fills the activity's
 * fields one time. The same component manager backs generatedComponent, and the default view model
 * factory is wrapped so that Hilt can supply view models.
 */
package elravo.care.features.logging.logs.labreport.activities.cbc;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_LabReportCBCListActivity<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManager {
   /**
    * Built lazily by generatedComponent. It is volatile so that the unlocked null check in the
    * double-checked pattern sees a fully constructed manager.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private boolean injected;

   Hilt_LabReportCBCListActivity() {
      this.injected = false;
      // Registering in the constructor lets injection run as soon as the activity has a context,
      // before later lifecycle code reads injected fields.
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public final void onContextAvailable(Context context) {
            Hilt_LabReportCBCListActivity.this.injectOnce();
         }
      });
   }

   protected final void injectOnce() {
      // The flag turns repeat calls into no-ops, so a second callback never injects twice. The
      // concrete object must be a LabReportCBCListActivity, or the cast that follows throws
      // ClassCastException.
      if (!this.injected) {
         this.injected = true;
         ((LabReportCBCListActivity_GeneratedInjector)this.generatedComponent()).inject((LabReportCBCListActivity)this);
      }

   }

   @Override
   public final Object generatedComponent() {
      // The outer check skips the lock once a manager exists. The inner check stops two threads
      // that both saw null from each creating a manager.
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
      // Hilt's factory is layered over the superclass factory, which remains the fallback.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
