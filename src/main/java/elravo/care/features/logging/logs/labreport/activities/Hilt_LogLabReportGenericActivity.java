/*
 * Base activity that injects dependencies into the generic lab report activity through a Hilt
 * activity component that is created on first use. The constructor registers a context listener.
 * That listener calls injectMembers, which fetches the component via generatedComponent, casts it
 * to the injector interface and injects the subclass. The component manager is built once under a
 * lock and then shared by every caller. The default ViewModel factory is wrapped by Hilt's
 * activity factory helper.
 */
package elravo.care.features.logging.logs.labreport.activities;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_LogLabReportGenericActivity<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Limits injection to the first call of injectMembers.
   */
  private boolean injected = false;

  Hilt_LogLabReportGenericActivity() {
    super();
    // Members are injected as soon as a context is available.
    addOnContextAvailableListener(new Hilt_LogLabReportGenericActivity$1(this));
  }

  protected final void injectMembers() {
    if (!injected) {
      // The flag is set before inject, so a nested call made during injection is skipped. The cast
      // on the next line requires this object to be a LogLabReportGenericActivity.
      injected = true;
      ((LogLabReportGenericActivity_GeneratedInjector) generatedComponent()).inject((LogLabReportGenericActivity) this);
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
    // The superclass factory is passed in so that ViewModels outside Hilt are still built.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
