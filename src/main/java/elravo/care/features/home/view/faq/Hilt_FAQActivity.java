/*
 * Hilt injection layer for an FAQ activity on BaseActivity. A context-available listener added in
 * the constructor calls injectFAQActivity. That method injects through the
 * FAQActivity_GeneratedInjector obtained from generatedComponent, and only on its first call. The
 * component manager is built lazily with double-checked locking, and ViewModel creation falls back
 * to Hilt's wrapped default factory.
 */
package elravo.care.features.home.view.faq;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseActivity;

public abstract class Hilt_FAQActivity<VM extends ViewModel> extends BaseActivity<VM> implements GeneratedComponentManager {
    private final Object componentManagerLock;
    private volatile ActivityComponentManager componentManager;
    /**
     * Guards injection: true from the first injectFAQActivity call onward, so later calls do
     * nothing.
     */
    private boolean injected;

    Hilt_FAQActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new Hilt_FAQActivity$1(this));
    }

    protected final void injectFAQActivity() {
        if (!this.injected) {
            this.injected = true;
            ((FAQActivity_GeneratedInjector) generatedComponent()).injectFAQActivity((FAQActivity) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock and again inside it, so concurrent first calls still share
        // a single ActivityComponentManager.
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
