/*
 * Base activity that injects dependencies into the lab report log activity through a Hilt activity
 * component that is built lazily. A context listener registered in the constructor calls
 * injectMembers. injectMembers obtains the component through generatedComponent, casts it to the
 * injector interface and injects the subclass. The component manager is created once and reused
 * afterwards. The inherited ViewModel factory is wrapped through Hilt's activity factory helper.
 */
package elravo.care.features.logging.logs.labreport;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_LabReportLogActivity<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Stops the component from injecting this activity a second time.
   */
  private boolean injected = false;

  Hilt_LabReportLogActivity() {
    super();
    // Members are injected as soon as a context is available.
    addOnContextAvailableListener(new Hilt_LabReportLogActivity$1(this));
  }

  protected final void injectMembers() {
    if (!injected) {
      // The flag is raised before inject runs, so a repeated call during injection returns without
      // effect. The cast on the next line requires this object to be a LabReportLogActivity.
      injected = true;
      ((LabReportLogActivity_GeneratedInjector) generatedComponent()).inject((LabReportLogActivity) this);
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
    // The inherited factory is kept as the delegate for ViewModels outside Hilt's control.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
