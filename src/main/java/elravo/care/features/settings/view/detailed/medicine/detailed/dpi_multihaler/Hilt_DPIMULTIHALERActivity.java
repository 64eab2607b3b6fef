/*
 * Base activity that injects the multihaler screen's dependencies through Hilt. The constructor
 * registers a context listener that calls injectIfNeeded, which runs only once and casts the
 * result of generatedComponent to DPIMULTIHALERActivity_GeneratedInjector. generatedComponent
 * builds its ActivityComponentManager lazily under double-checked locking. The default ViewModel
 * factory is wrapped so Hilt can supply view models.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.dpi_multihaler;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_DPIMULTIHALERActivity<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManager {
  /**
   * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_DPIMULTIHALERActivity() {
    super();
    addOnContextAvailableListener(new Hilt_DPIMULTIHALERActivity$1(this));
  }

  protected final void injectIfNeeded() {
    if (!injected) {
      // Set before inject, so a later context callback finds true and skips a second injection.
      injected = true;
      ((DPIMULTIHALERActivity_GeneratedInjector) this.generatedComponent()).inject(((DPIMULTIHALERActivity) this));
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
