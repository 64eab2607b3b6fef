/*
 * Hilt base for AddHospitalisationActivity over BaseActivity. A context listener added in the
 * constructor triggers injectIfNeeded. That method gets the activity component, built on first
 * use, casts it to the generated injector and injects this instance as the concrete activity. The
 * ViewModel factory is wrapped by Hilt.
 */
package elravo.care.features.settings.view.detailed.medicalhistory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_AddHospitalisationActivity<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards injectIfNeeded so that a repeated callback does not inject the same instance twice.
   */
  private boolean injected = false;

  Hilt_AddHospitalisationActivity() {
    addOnContextAvailableListener(new Hilt_AddHospitalisationActivity$1(this));
  }

  protected final void injectIfNeeded() {
    if (injected) {
      return;
    }
    // The cast that follows requires this instance to be an AddHospitalisationActivity; any other
    // subclass would throw ClassCastException.
    injected = true;
    ((AddHospitalisationActivity_GeneratedInjector) generatedComponent()).injectAddHospitalisationActivity((AddHospitalisationActivity) Hilt_AddHospitalisationActivity.this);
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
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
