/*
 * Serves as the Hilt base of CareyInsightActivityFerrerAE. The constructor adds a
 * context-available listener that triggers inject, and generatedComponent lazily builds one
 * ActivityComponentManager that supplies the injector. The default ViewModel factory is wrapped so
 * that Hilt can build ViewModels. inject casts this to CareyInsightActivityFerrerAE, so only that
 * class can extend it without failing.
 */
package elravo.care.features.logging.insights;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_CareyInsightActivityFerrerAE<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManager {
  /**
   * Created on first use and then reused; volatile makes the fast-path read in generatedComponent
   * see a completely built instance.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a repeated context callback returns without injecting the fields a
   * second time.
   */
  private boolean injected = false;

  Hilt_CareyInsightActivityFerrerAE() {
    addOnContextAvailableListener(new Hilt_CareyInsightActivityFerrerAE$1(this));
  }

  /** Injects members once, when the activity's context becomes available. */
  protected final void inject() {
    if (!injected) {
      injected = true;
      CareyInsightActivityFerrerAE_GeneratedInjector injector = (CareyInsightActivityFerrerAE_GeneratedInjector) generatedComponent();
      injector.injectCareyInsightActivityFerrerAE((CareyInsightActivityFerrerAE) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // Locking only while the manager is still null keeps later calls free of synchronization,
      // and the inner recheck stops duplicate construction.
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
        this, super.getDefaultViewModelProviderFactory());
  }
}
