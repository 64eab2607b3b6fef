/*
 * Base for ActivityLogActivity that sets up Hilt injection. The constructor registers a
 * context-available listener that calls injectOnce. injectOnce gets the component from
 * generatedComponent, which builds its manager lazily, and injects the activity through it. The
 * view-model factory also comes from Hilt.
 */
package elravo.care.features.logging.logs.activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_ActivityLogActivity<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ActivityLogActivity() {
    // Hands addOnContextAvailableListener a listener whose onContextAvailable calls injectOnce().
    addOnContextAvailableListener(new Hilt_ActivityLogActivity$1(this));
  }

  protected final void injectOnce() {
    // The injected flag stops a second injection if the listener fires again. It is set before
    // injecting, so an injection that fails is not retried.
    if (!injected) {
      injected = true;
      ((ActivityLogActivity_GeneratedInjector) generatedComponent()).injectActivity((ActivityLogActivity) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: with the volatile field, only one ActivityComponentManager is
    // created even when threads race.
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
    // Wraps the inherited default factory so view models get Hilt's activity-scoped factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
