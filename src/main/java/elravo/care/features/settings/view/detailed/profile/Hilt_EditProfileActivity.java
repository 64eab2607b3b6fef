/*
 * Gives an EditProfileActivity Hilt injection. The constructor registers a context-available
 * listener, which calls injectIfNeeded once the activity's context exists. That call injects at
 * most once, through a lazily built ActivityComponentManager cast to
 * EditProfileActivity_GeneratedInjector. The default view-model factory is wrapped with Hilt's
 * activity factory, with the superclass factory as the fallback.
 */
package elravo.care.features.settings.view.detailed.profile;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_EditProfileActivity<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_EditProfileActivity() {
    addOnContextAvailableListener(new Hilt_EditProfileActivity$1(this));
  }

  /**
   * The cast requires this instance to be an EditProfileActivity. The flag makes repeated context
   * callbacks harmless.
   */
  protected final void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((EditProfileActivity_GeneratedInjector) generatedComponent()).inject((EditProfileActivity) (this));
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
