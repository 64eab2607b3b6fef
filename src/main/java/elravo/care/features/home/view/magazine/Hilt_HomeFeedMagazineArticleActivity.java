/*
 * Base activity that connects Dagger Hilt injection to the magazine article screen. The
 * constructor registers a listener, so injection runs when the activity's context becomes
 * available during creation. inject casts the lazily built activity component to the article
 * injector and passes it the activity. The same component backs the default ViewModel factory, so
 * ViewModels requested through the default provider can be supplied by Hilt.
 */
package elravo.care.features.home.view.magazine;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_HomeFeedMagazineArticleActivity<VM extends ViewModel>
    extends BaseActivity<VM>
    implements GeneratedComponentManager<Object> {
  /**
   * Created on the first generatedComponent call and then reused. It is volatile so that the
   * double-checked locking below hands other threads a fully built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so the activity is injected at most once, even if the context-available callback
   * fires more than once.
   */
  private boolean injected = false;

  Hilt_HomeFeedMagazineArticleActivity() {
    super();
    // Registration has to happen in the constructor so the listener is in place before the
    // lifecycle makes the context available.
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
      ((HomeFeedMagazineArticleActivity_GeneratedInjector) generatedComponent())
          .injectActivity((HomeFeedMagazineArticleActivity) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // The first null check skips the lock once the manager exists. The second check, inside the
    // lock, stops two racing threads from each building a manager.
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
    // Wraps the framework's default factory so that Hilt-known ViewModels come from the component
    // and all others go to the delegate.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
