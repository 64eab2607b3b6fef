/*
 * Ties WebviewActivity to Hilt. A context-available listener added in the constructor calls
 * injectIfNeeded, which casts the activity component to WebviewActivity_GeneratedInjector and
 * injects the activity through it. generatedComponent creates its ActivityComponentManager on
 * first use, guarded by double-checked locking. The default ViewModel factory is wrapped so view
 * models can come from Hilt.
 */
package elravo.care.features.chat.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

/**
 * Hilt base for WebviewActivity. Injection runs once, when the context becomes available.
 */
public abstract class Hilt_WebviewActivity<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManager {
  /**
   * Volatile, so a thread passing the first null check without the lock sees a completely built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_WebviewActivity() {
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
      // Flipped before injection starts, so a nested call cannot inject twice.
      injected = true;
      ((WebviewActivity_GeneratedInjector) generatedComponent()).injectWebviewActivity((WebviewActivity) this);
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
