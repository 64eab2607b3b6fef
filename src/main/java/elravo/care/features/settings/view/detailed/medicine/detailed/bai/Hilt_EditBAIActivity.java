/*
 * Base for EditBAIActivity that performs Hilt field injection and provides Hilt's view model
 * factory. A listener registered in the constructor calls injectIfNeeded once a context exists.
 * That call asks generatedComponent for the lazily created activity component and injects this
 * activity a single time. The default view model factory is wrapped so view models are built from
 * that same component.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.bai;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_EditBAIActivity<VM extends ViewModel> extends BaseActivity<VM>
    implements GeneratedComponentManager {
  /**
   * Volatile so that a non-null value read without the lock refers to a completely constructed
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  // Register the OnContextAvailableListener to make sure the activity is injected properly.
  Hilt_EditBAIActivity() {
    super();
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNeeded();
      }
    });
  }


  protected final void injectIfNeeded() {
    if (!injected) {
      // Marked before injecting, so repeated context callbacks or direct calls leave the first
      // injection as the only one.
      injected = true;
      ((EditBAIActivity_GeneratedInjector) generatedComponent()).injectEditBAIActivity((EditBAIActivity)this);
    }
  }
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Second null check inside the lock stops two racing threads from each creating their own
        // manager.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory stays as the delegate for view models that Hilt's factory does not
    // cover.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
