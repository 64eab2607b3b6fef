/*
 * Base for BAIActivity that handles Hilt field injection and supplies Hilt's view model factory.
 * When a context becomes available, the registered listener calls injectIfNeeded. That method
 * fetches the activity component, built lazily by generatedComponent, and injects this activity
 * once. getDefaultViewModelProviderFactory wraps the superclass factory so view models come from
 * the same component.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.bai;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_BAIActivity<VM extends ViewModel> extends BaseActivity<VM>
    implements GeneratedComponentManager {
  /**
   * Volatile so a thread that reads it as non-null also sees a fully built manager; it is written
   * only inside the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  // Register the OnContextAvailableListener to make sure the activity is injected properly.
  Hilt_BAIActivity() {
    super();
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }


  protected final void injectIfNeeded() {
    if (!injected) {
      // The flag is set before the inject call, so later context callbacks or direct calls do not
      // inject the same activity again.
      injected = true;
      ((BAIActivity_GeneratedInjector) generatedComponent()).injectBAIActivity((BAIActivity)this);
    }
  }
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock because another thread may have created the manager while
        // this one waited.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed as the fallback for view models that the Hilt factory does
    // not supply.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
