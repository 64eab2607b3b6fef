/*
 * Hilt base for InsightsDetailsActivity: injection runs from the context-available callback
 * registered in the constructor, and the activity component is built lazily the first time it is
 * requested. injectIfNeeded and generatedComponent share the injected flag and componentManager,
 * and the default ViewModel factory is wrapped by Hilt's activity factory.
 */
package elravo.care.features.diary.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_InsightsDetailsActivity<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManager {
  /**
   * Created on the first generatedComponent() call; volatile so the double-checked read outside
   * the lock is sound.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * The constructor hands addOnContextAvailableListener a listener whose onContextAvailable() calls injectIfNeeded, so injection is tied to
   * that callback rather than to any explicit call here.
   */
  Hilt_InsightsDetailsActivity() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_InsightsDetailsActivity.this.injectIfNeeded();
      }
    });
  }

  protected final void injectIfNeeded() {
    // Repeat calls return here, so the injector runs at most once per activity instance.
    if(injected) {
      return;
    }

    // Set before the injector runs, so a nested call during injection returns early instead of
    // injecting twice.
    injected = true;
    ((InsightsDetailsActivity_GeneratedInjector) generatedComponent()).injectInsightsDetailsActivity((InsightsDetailsActivity) this);
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: only callers that find no manager take the lock, and the inner check
    // keeps racing threads from building two.
    if(componentManager == null) {
      synchronized(componentManagerLock) {
        if(componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands super's factory to Hilt as the delegate so this activity's ViewModels can be supplied
    // by Hilt.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
