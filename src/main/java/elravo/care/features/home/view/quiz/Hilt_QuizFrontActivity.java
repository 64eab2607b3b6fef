/*
 * Base activity that connects Dagger Hilt injection to the quiz front screen. A
 * constructor-registered listener calls inject when the activity's context becomes available.
 * inject takes the lazily built activity component, casts it to the quiz front injector and calls
 * its inject method on this activity a single time. The default ViewModel factory is wrapped so
 * Hilt can provide this screen's ViewModels.
 */
package elravo.care.features.home.view.quiz;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_QuizFrontActivity<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManager<Object> {
  /**
   * Created on demand in generatedComponent. It is volatile so the double-checked read returns a
   * fully initialised manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes injection one-time: the flag is set before the injector runs and is never cleared.
   */
  private boolean injected = false;

  Hilt_QuizFrontActivity() {
    super();
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  protected final void inject() {
    if (!injected) {
      injected = true;
      ((QuizFrontActivity_GeneratedInjector) generatedComponent()).inject((QuizFrontActivity) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Checked without the lock first for speed, then again under the lock, so exactly one manager
    // is built even under a race.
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
    // Falls back to the superclass factory for ViewModels that Hilt does not provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
