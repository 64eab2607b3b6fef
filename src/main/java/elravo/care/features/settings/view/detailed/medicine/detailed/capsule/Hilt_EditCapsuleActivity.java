/*
 * Base activity that runs Hilt member injection for EditCapsuleActivity. When a context becomes
 * available, the registered listener calls injectIfNeeded, which takes the lazily created activity
 * component, casts it to the generated injector and injects this instance a single time.
 * generatedComponent creates the ActivityComponentManager under double-checked locking on
 * componentManagerLock. getDefaultViewModelProviderFactory wraps the inherited factory so Hilt can
 * supply view models.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.capsule;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_EditCapsuleActivity<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManager {
  /**
   * Volatile so the first null test outside the lock sees a manager built by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_EditCapsuleActivity() {
    super();
    // Injection runs once a context is available.
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            injectIfNeeded();
          }
        }
    );
  }

  protected final void injectIfNeeded() {
    if (!injected) {
      // Flag is set before injection, so later calls return at once; the cast requires the
      // concrete subclass to be EditCapsuleActivity.
      injected = true;
      ((EditCapsuleActivity_GeneratedInjector) generatedComponent()).injectEditCapsuleActivity((EditCapsuleActivity) this);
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
