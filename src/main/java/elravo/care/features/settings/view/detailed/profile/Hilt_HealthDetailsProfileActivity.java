/*
 * Adds Hilt injection to a HealthDetailsProfileActivity built on BaseHealthConnectActivity.
 * Construction registers a listener, so injection waits until the activity's context is available.
 * injectIfNeeded then injects at most once, through an ActivityComponentManager that is created
 * lazily under a lock and cast to HealthDetailsProfileActivity_GeneratedInjector. View models from
 * the default factory go through Hilt's activity factory.
 */
package elravo.care.features.settings.view.detailed.profile;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseHealthConnectActivity;

public abstract class Hilt_HealthDetailsProfileActivity<VM extends ViewModel> extends BaseHealthConnectActivity<VM> implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_HealthDetailsProfileActivity() {
    addOnContextAvailableListener(new Hilt_HealthDetailsProfileActivity$1(this));
  }

  protected final void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((HealthDetailsProfileActivity_GeneratedInjector) generatedComponent()).inject((HealthDetailsProfileActivity) (this));
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked on a volatile field, so only one manager is ever created, even if threads
    // race here.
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
