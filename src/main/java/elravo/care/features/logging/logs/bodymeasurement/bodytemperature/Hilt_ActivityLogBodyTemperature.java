/*
 * Base activity that injects dependencies into the body temperature activity through a Hilt
 * activity component that is built on first use. The constructor registers a context listener.
 * That listener calls injectMembers, which fetches the component from generatedComponent, casts it
 * to the injector interface and injects the concrete subclass. One component manager is created
 * and then reused by every later call. The default ViewModel factory is routed through Hilt's
 * activity factory helper.
 */
package elravo.care.features.logging.logs.bodymeasurement.bodytemperature;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_ActivityLogBodyTemperature<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Ensures the component's inject method runs at most once per activity instance.
   */
  private boolean injected = false;

  Hilt_ActivityLogBodyTemperature() {
    super();
    // Members are injected as soon as a context is available.
    addOnContextAvailableListener(new Hilt_ActivityLogBodyTemperature$1(this));
  }

  protected final void injectMembers() {
    if (!injected) {
      // Setting the flag before injecting makes a nested call during injection a no-op. The cast
      // on the next line requires this object to be an ActivityLogBodyTemperature.
      injected = true;
      ((ActivityLogBodyTemperature_GeneratedInjector) generatedComponent()).inject((ActivityLogBodyTemperature) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Lazily creates the component manager with double-checked locking.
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
    // The superclass factory is passed as the fallback for ViewModels that Hilt does not supply.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
