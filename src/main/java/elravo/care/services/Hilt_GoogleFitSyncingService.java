/*
 * Lifecycle service base that creates a Hilt ServiceComponentManager on first need and uses its
 * component to inject the concrete GoogleFitSyncingService in onCreate, before the superclass
 * runs.
 */
package elravo.care.services;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_GoogleFitSyncingService extends LifecycleService implements GeneratedComponentManager {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_GoogleFitSyncingService() {
}

  @Override
  public final Object generatedComponent() {
    // The volatile field lets later calls skip the lock, and the inner null check stops two
    // threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag limits injection to one time per instance.
    if (!injected) {
      injected = true;
      ((GoogleFitSyncingService_GeneratedInjector) generatedComponent()).inject(((GoogleFitSyncingService) this));
    }
    super.onCreate();
  }
}
