/*
 * Base activity that sets up Hilt injection for MCHIMemberSummaryActivity. The constructor
 * registers a listener that triggers inject once a context is available during creation. inject
 * builds the activity component on first use, casts it to
 * MCHIMemberSummaryActivity_GeneratedInjector and hands this activity over.
 * getDefaultViewModelProviderFactory wraps the parent's factory so Hilt can provide ViewModels.
 */
package elravo.care.features.settings.view.mchi;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_MCHIMemberSummaryActivity<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_MCHIMemberSummaryActivity() {
    addOnContextAvailableListener(new Hilt_MCHIMemberSummaryActivity$1(this));
  }

  @Override
  public final Object generatedComponent() {
    // Checking the volatile field outside the lock avoids synchronizing after setup; the second
    // check inside keeps two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  protected final void inject() {
    if (!injected) {
      // Setting the flag before injecting makes any later call return at once; the cast requires
      // the concrete subclass to be MCHIMemberSummaryActivity.
      injected = true;
      ((MCHIMemberSummaryActivity_GeneratedInjector) generatedComponent()).inject((MCHIMemberSummaryActivity) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
