/*
 * Performs Hilt member injection for SelectCurrentPumpActivity and supplies its default ViewModel
 * factory. The constructor registers a context-available listener that calls injectIfNeeded. That
 * method obtains the activity component through generatedComponent, casts it to the
 * SelectCurrentPumpActivity injector and injects this instance, so the concrete subclass must be
 * SelectCurrentPumpActivity. ViewModel creation is routed through Hilt's activity factory.
 */
package elravo.care.features.settings.view.detailed.pump;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

/** Generated superclass for {@code SelectCurrentPumpActivity}. */
public abstract class Hilt_SelectCurrentPumpActivity<VM extends ViewModel> extends BaseActivity<VM>
    implements GeneratedComponentManager {
  /**
   * Created on demand; volatile so the unlocked null check in generatedComponent sees a fully
   * built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the inject call, so repeated context callbacks inject nothing more.
   */
  private boolean injected = false;

  Hilt_SelectCurrentPumpActivity() {
    super();
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectIfNeeded();
          }
        });
  }

  protected final void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((SelectCurrentPumpActivity_GeneratedInjector) generatedComponent())
          .injectSelectCurrentPumpActivity((SelectCurrentPumpActivity) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Synchronizes only while the manager is missing; the re-check inside avoids building it
    // twice.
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
    // Hilt's factory keeps the inherited factory as its delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
