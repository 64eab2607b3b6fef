/*
 * Base for MainActivity that adds Dagger Hilt injection on top of SplashActivity. The constructor
 * registers a context-available listener that calls inject. inject fetches the lazily built
 * activity component, casts it to the main injector and injects the activity once. The default
 * ViewModel factory is routed through the same component.
 */
package elravo.care.features.home.view.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.features.onboarding.view.detailedView.splash.SplashActivity;

public abstract class Hilt_MainActivity extends SplashActivity implements GeneratedComponentManager<Object> {
  /**
   * Built lazily under the lock. It is volatile so a manager built on one thread is seen fully
   * built by the others.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so later calls to inject from the listener or from subclasses do
   * nothing.
   */
  private boolean injected = false;

  Hilt_MainActivity() {
    super();
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the check outside the lock avoids synchronizing once the manager
    // exists, and the check inside ensures that only one manager is ever created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  protected final void inject() {
    if (!injected) {
      injected = true;
      ((MainActivity_GeneratedInjector) generatedComponent()).injectActivity((MainActivity) this);
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt-provided ViewModels resolve through the component, and any other ViewModel falls back
    // to the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
