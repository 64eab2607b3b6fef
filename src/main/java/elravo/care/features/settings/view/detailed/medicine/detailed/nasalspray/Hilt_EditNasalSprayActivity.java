/*
 * Hooks EditNasalSprayActivity into Hilt. The constructor adds a context-available listener that
 * runs injectMembers, so fields are injected once a Context exists. Injection goes through a
 * component that an ActivityComponentManager builds on first request, and the default ViewModel
 * factory is routed through Hilt.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.nasalspray;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_EditNasalSprayActivity<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManager {
  /**
   * Volatile together with the lock makes lazy creation thread-safe, so every caller of
   * generatedComponent sees the same manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_EditNasalSprayActivity() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public final void onContextAvailable(Context context) {
            Hilt_EditNasalSprayActivity.this.injectMembers();
          }
        });
  }

  /**
   * Injects dependencies into the activity, only once.
   */
  protected final void injectMembers() {
    // Guards against injecting twice if the listener fires again or a subclass calls this method
    // directly.
    if (!injected) {
      injected = true;
      ((EditNasalSprayActivity_GeneratedInjector) generatedComponent()).inject((EditNasalSprayActivity) this);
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
    // Default view model creation is handed to Hilt, with the inherited factory as fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
