/*
 * Base for EditInsulinActivity that ties Hilt injection to context availability. The constructor
 * registers a listener that calls inject. inject fetches the activity component from
 * generatedComponent and casts it to EditInsulinActivity_GeneratedInjector to inject this
 * activity. getDefaultViewModelProviderFactory routes view model creation through Hilt's activity
 * factory.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.insulin;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_EditInsulinActivity<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManager{

  /**
   * Volatile so the unlocked null check reads a manager fully built by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_EditInsulinActivity() {
    super();
    this.addOnContextAvailableListener(new Hilt_EditInsulinActivity$1(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking creates the manager once and skips the lock on later calls.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  // Injects the activity only once, when its context becomes available.
  protected final void inject() {
    if (!injected) {
      injected = true;
      ((EditInsulinActivity_GeneratedInjector) generatedComponent()).inject(((EditInsulinActivity) this));
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
