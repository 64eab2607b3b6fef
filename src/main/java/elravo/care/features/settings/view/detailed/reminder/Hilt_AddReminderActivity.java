/*
 * Base activity that performs Hilt field injection for AddReminderActivity. The constructor
 * registers a context-available listener, and that listener calls injectOnce. injectOnce takes the
 * lazily built component, casts it to the injector interface and injects the subclass. The default
 * view model factory is wrapped, so view models come from the same Hilt setup.
 */
package elravo.care.features.settings.view.detailed.reminder;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

/** Hilt base class that injects {@link AddReminderActivity} once a context is available. */
public abstract class Hilt_AddReminderActivity<VM extends ViewModel> extends BaseActivity<VM>
    implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_AddReminderActivity() {
    addOnContextAvailableListener(new Hilt_AddReminderActivity$1(this));
  }

  /**
   * Injects this activity, only on the first call.
   */
  protected final void injectOnce() {
    if (!injected) {
      // The flag is set before injecting, so a later context callback does nothing, even if the
      // first injection threw.
      injected = true;
      ((AddReminderActivity_GeneratedInjector) generatedComponent()).inject((AddReminderActivity) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // Double-checked locking. The volatile field makes a built manager visible to other threads,
      // and the recheck under the per-instance lock stops two threads from each creating one.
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
    // Hilt's activity factory wraps the superclass factory, so view models are still created
    // through the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
