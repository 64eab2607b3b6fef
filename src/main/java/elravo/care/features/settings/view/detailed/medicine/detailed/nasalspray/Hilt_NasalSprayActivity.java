/*
 * Connects NasalSprayActivity to Hilt. A listener added in the constructor calls injectMembers
 * once a Context is available. injectMembers casts the lazily created activity component to
 * NasalSprayActivity_GeneratedInjector and injects this activity, and the same setup supplies a
 * Hilt-wrapped default ViewModel factory.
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

public abstract class Hilt_NasalSprayActivity<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManager {
  /**
   * Null until generatedComponent first runs; the volatile write inside the synchronized block
   * makes the object visible to later unlocked reads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_NasalSprayActivity() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public final void onContextAvailable(Context context) {
            Hilt_NasalSprayActivity.this.injectMembers();
          }
        });
  }

  /**
   * Injects dependencies into the activity, only once.
   */
  protected final void injectMembers() {
    // The injected flag limits injection to one pass per activity instance.
    if (!injected) {
      injected = true;
      ((NasalSprayActivity_GeneratedInjector) generatedComponent()).inject((NasalSprayActivity) this);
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
    // View models obtained without an explicit factory come from Hilt, with the base factory as
    // fallback.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
