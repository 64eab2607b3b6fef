/*
 * Injects LessonAudioPortraitActivity through Hilt. The constructor registers a
 * LessonAudioPortraitActivityContextListener, which triggers injectIfNeeded when a context becomes
 * available. That method pulls the component from a lazily built ActivityComponentManager.
 */
package elravo.care.features.home.view.lessons;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

/**
 * Base class that injects {@link LessonAudioPortraitActivity} through Hilt as soon as a context is
 * available.
 */
public abstract class Hilt_LessonAudioPortraitActivity<VM extends ViewModel> extends BaseActivity<VM>
        implements GeneratedComponentManager {

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_LessonAudioPortraitActivity() {
    addOnContextAvailableListener(new  LessonAudioPortraitActivityContextListener(this));
  }

  /**
   * The injected flag flips before the injector call, so injection happens at most once per
   * activity instance.
   */
  protected final void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((LessonAudioPortraitActivity_GeneratedInjector) generatedComponent()).injectLessonAudioPortraitActivity((LessonAudioPortraitActivity) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field creates exactly one manager per activity.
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
    // Hilt's activity factory wraps the inherited default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
