/*
 * Base activity that sets up dependency injection for PreviewActivityHorizontal and supplies a
 * view model factory built on the superclass default. The constructor registers a listener so
 * that, once a context is available, injectOnce casts the lazily built component to the injector
 * interface and injects the subclass. The component manager is created on first use under a lock,
 * so concurrent callers share one instance.
 */
package elravo.care.features.chat.view.preview;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_PreviewActivityHorizontal<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a repeated context callback skips the second injection.
   */
  private boolean injected = false;

  Hilt_PreviewActivityHorizontal() {
    // Injects once a context becomes available to the activity.
    addOnContextAvailableListener(new Hilt_PreviewActivityHorizontal$1(this));
  }

  // Lazily creates the component manager with double-checked locking.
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

  /**
   * The cast to PreviewActivityHorizontal throws ClassCastException if any other class extends
   * this one.
   */
  protected final void injectOnce() {
    if (!injected) {
      injected = true;
      ((PreviewActivityHorizontal_GeneratedInjector) generatedComponent()).inject((PreviewActivityHorizontal) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
