/*
 * Base activity that joins ChatGroupListingActivity to Hilt's activity component. The constructor
 * registers a context-available listener that calls injectIfNeeded. That method gets the component
 * from a lazily created ActivityComponentManager and injects this instance once, cast to
 * ChatGroupListingActivity.
 */
package elravo.care.features.chat.view.chat;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_ChatGroupListingActivity<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ChatGroupListingActivity() {
    super();
    // Injection waits for this callback because no context exists during construction. Fields are
    // filled in while the activity is being created.
    addOnContextAvailableListener(new Hilt_ChatGroupListingActivity$1(this));
  }

  protected final void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so repeated context callbacks never inject a second
      // time.
      injected = true;
      ((ChatGroupListingActivity_GeneratedInjector) generatedComponent()).injectChatGroupListingActivity((ChatGroupListingActivity) this);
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
    // Lets Hilt-annotated ViewModels be built from the activity component, keeping the base
    // factory for the rest.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
