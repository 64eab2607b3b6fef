/*
 * Creates the app's singleton Dagger component through ApplicationComponentManager, which calls
 * the supplier below when the component is first requested. The base class then uses that
 * component to inject ElravoApp at the start of onCreate.
 */
package elravo.care;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base class of {@link ElravoApp} that builds the application component and injects the app.
 */
public abstract class Hilt_ElravoApp extends Application implements GeneratedComponentManager {
  /**
   * Set before inject runs, so a second onCreate call on the same app skips injection.
   */
  private boolean injected;

  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          DaggerElravoApp_HiltComponents_SingletonC$Builder builder =
              new DaggerElravoApp_HiltComponents_SingletonC$Builder();
          // The module receives this Application, so bindings of the application context resolve
          // to the app itself.
          builder.applicationContextModule(new ApplicationContextModule(Hilt_ElravoApp.this));
          return builder.build();
        }
      });


  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {

    // Injects the app once, before the rest of onCreate runs.
    if (!injected) {
      injected = true;
      ((ElravoApp_GeneratedInjector) generatedComponent()).inject((ElravoApp) this);
    }
    // Application.onCreate runs after injection, so a subclass that calls super.onCreate first
    // already sees its injected fields.
    super.onCreate();
  }


}
