/*
 * Base for TabletActivity that wires dependency injection into the BaseActivity lifecycle. The
 * constructor registers a listener that calls injectIfNeeded once a context exists. That call gets
 * the component from generatedComponent, which builds one ActivityComponentManager on first use,
 * then casts the component to TabletActivity_GeneratedInjector to inject this instance.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.tablet;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_TabletActivity<VM extends ViewModel> extends
    BaseActivity<VM> implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a second or re-entrant call does nothing; if injection throws, the
   * flag still stays true.
   */
  private boolean injected = false;

  Hilt_TabletActivity() {
    // Injects once a context becomes available.
    addOnContextAvailableListener(new Hilt_TabletActivity$1(this));
  }

  protected final void injectIfNeeded() {
    if (!injected) {
      // The cast to TabletActivity throws ClassCastException for any other subclass.
      injected = true;
      ((TabletActivity_GeneratedInjector) generatedComponent()).injectTabletActivity((TabletActivity) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile read skips the lock once the manager is set, and the
    // check inside the lock stops two threads from each creating one.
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
    // Passes the superclass's default factory to DefaultViewModelFactories, so ViewModel creation
    // goes through the activity factory it returns.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
