/*
 * Base for BloodPressureLoggingActivity that performs Hilt setup. The constructor adds a
 * context-available listener, the listener calls injectOnce, and injectOnce injects the activity
 * through the component that generatedComponent returns from a lazily built manager. It also
 * overrides the view-model factory so Hilt supplies view models.
 */
package elravo.care.features.logging.logs.bloodpressure;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_BloodPressureLoggingActivity<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_BloodPressureLoggingActivity() {
    // Hands addOnContextAvailableListener a listener whose onContextAvailable calls injectOnce().
    addOnContextAvailableListener(new Hilt_BloodPressureLoggingActivity$1(this));
  }

  protected final void injectOnce() {
    // Setting injected before calling the injector makes later listener calls no-ops, even when
    // the first injection throws.
    if (!injected) {
      injected = true;
      ((BloodPressureLoggingActivity_GeneratedInjector) generatedComponent()).injectBloodPressureActivity((BloodPressureLoggingActivity) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Lazy creation with a volatile field and a re-check under the lock, so concurrent callers end
    // up with a single ActivityComponentManager.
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
    // Hilt's activity factory wraps the superclass default rather than replacing it outright.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
