/*
 * Adds Hilt injection to an AppCompatActivity. The constructor registers a listener that calls
 * injectSplashLottieActivity once a context is available. That method checks the injected flag and
 * fetches the injector from generatedComponent, which builds the ActivityComponentManager lazily
 * under a lock. The default ViewModel factory is routed through Hilt's DefaultViewModelFactories.
 */
package elravo.care.features.home.view;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SplashLottieActivity extends AppCompatActivity implements GeneratedComponentManager {
    private final Object componentManagerLock;
    private volatile ActivityComponentManager componentManager;
    /**
     * Set before the injector is called, so a repeated context-available callback does not inject
     * again.
     */
    private boolean injected;

    Hilt_SplashLottieActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new Hilt_SplashLottieActivity$1(this));
    }

    protected final void injectSplashLottieActivity() {
        if (!this.injected) {
            this.injected = true;
            SplashLottieActivity_GeneratedInjector injector = (SplashLottieActivity_GeneratedInjector) generatedComponent();
            SplashLottieActivity activity = (SplashLottieActivity) this;
            injector.injectSplashLottieActivity();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read avoids locking once the manager exists, and the inner check keeps a
        // single manager when threads race.
        if (this.componentManager == null) {
            Object obj = this.componentManagerLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
