/*
 * Gives MDIActivity Hilt injection. A context-available listener set in the constructor triggers
 * injectMembers. That method fetches the activity component from a lazily created
 * ActivityComponentManager, casts it to MDIActivity_GeneratedInjector and injects this instance.
 */
package elravo.care.features.settings.view.detailed.medicine.detailed.mdi;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_MDIActivity<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManager {
  /**
   * At most one manager is created, under componentManagerLock; volatile lets the unsynchronized
   * first null check see a completed object.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_MDIActivity() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public final void onContextAvailable(Context context) {
            Hilt_MDIActivity.this.injectMembers();
          }
        });
  }

  /**
   * Injects dependencies into the activity, only once.
   */
  protected final void injectMembers() {
    // Set before injecting, so a second context-available callback or a direct call skips
    // injection.
    if (!injected) {
      injected = true;
      ((MDIActivity_GeneratedInjector) generatedComponent()).inject((MDIActivity) this);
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
    // View models requested without an explicit factory are built through Hilt, which falls back
    // to the base factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
