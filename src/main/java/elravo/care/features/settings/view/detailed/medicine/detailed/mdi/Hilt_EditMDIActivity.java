/*
 * Adds Hilt injection to EditMDIActivity. The constructor registers a listener that calls
 * injectMembers once a Context exists. injectMembers takes the component from a lazily created
 * ActivityComponentManager and casts it to the generated injector interface, and Hilt's activity
 * factory wraps the default ViewModel factory.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.mdi;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_EditMDIActivity<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManager {
  /**
   * Volatile so the double-checked creation in generatedComponent publishes a fully built manager
   * to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_EditMDIActivity() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public final void onContextAvailable(Context context) {
            Hilt_EditMDIActivity.this.injectMembers();
          }
        });
  }

  /**
   * Injects dependencies into the activity, only once.
   */
  protected final void injectMembers() {
    // The flag is set before injecting, so repeat calls do nothing and injection happens at most
    // once per instance.
    if (!injected) {
      injected = true;
      ((EditMDIActivity_GeneratedInjector) generatedComponent()).inject((EditMDIActivity) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory gets the inherited factory as its fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
