/*
 * Sets up Hilt injection for AEMultipleOptionQuestionActivity and supplies its default view model
 * factory. Adding the context-available listener in the constructor makes inject run when the
 * context becomes available, inside super.onCreate. generatedComponent builds one
 * ActivityComponentManager on first use, and inject casts its component to
 * AEMultipleOptionQuestionActivity_GeneratedInjector to fill this activity.
 */
package elravo.care.features.settings.view.detailed.solmeLia;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_AEMultipleOptionQuestionActivity<VM extends ViewModel>
    extends BaseActivity<VM>
    implements GeneratedComponentManager<Object> {
  /**
   * Double-checked with componentManagerLock. volatile makes a manager created on one thread
   * visible to the others.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_AEMultipleOptionQuestionActivity() {
    super();
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  /**
   * The injected flag makes this a one-time step. The cast to AEMultipleOptionQuestionActivity
   * throws for any other subclass.
   */
  protected final void inject() {
    if (!injected) {
      injected = true;
      ((AEMultipleOptionQuestionActivity_GeneratedInjector) generatedComponent()).injectAEMultipleOptionQuestionActivity((AEMultipleOptionQuestionActivity) this);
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
    // Requests for the default factory get Hilt's activity factory, which is built around the
    // inherited one.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
