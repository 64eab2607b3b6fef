/*
 * Base activity that injects dependencies into the hip-to-waist ratio activity through a lazily
 * built Hilt activity component. The constructor registers a context listener. When that listener
 * fires, injectMembers asks generatedComponent for the component, casts it to the injector
 * interface and injects the concrete subclass. The component manager is built once and then shared
 * by injection and by any other caller of generatedComponent. The inherited default ViewModel
 * factory is wrapped by Hilt's activity factory helper.
 */
package elravo.care.features.logging.logs.bodymeasurement;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_ActivityLogHipToWaistRatio<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps injection to a single run even if injectMembers is reached more than once.
   */
  private boolean injected = false;

  Hilt_ActivityLogHipToWaistRatio() {
    super();
    // Members are injected as soon as a context is available.
    addOnContextAvailableListener(new Hilt_ActivityLogHipToWaistRatio$1(this));
  }

  protected final void injectMembers() {
    if (!injected) {
      // The flag is set before inject runs, so a nested call made during injection returns at
      // once. The cast on the next line requires this object to be an ActivityLogHipToWaistRatio.
      injected = true;
      ((ActivityLogHipToWaistRatio_GeneratedInjector) generatedComponent()).inject((ActivityLogHipToWaistRatio) this);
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
    // The inherited factory is passed in as the delegate, so ViewModels that Hilt does not provide
    // are still created the usual way.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
