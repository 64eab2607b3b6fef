/*
 * Hilt base for GoogleFitConnectionActivity, placed between it and BaseHealthConnectActivity. The
 * constructor registers a context listener. When that listener fires, injectIfNeeded asks
 * generatedComponent for the activity component, which is created on first use, casts it to the
 * generated injector interface and passes this instance cast to the concrete activity. The
 * injected flag limits this to one run per instance, and the ViewModel factory override sends view
 * model creation through Hilt.
 */
package elravo.care.features.settings.view.detailed.googlefit;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import elravo.care.base.BaseHealthConnectActivity;

// Hilt 生成的基类：为 GoogleFitConnectionActivity 提供依赖注入支持。
public abstract class Hilt_GoogleFitConnectionActivity<VM extends ViewModel> extends BaseHealthConnectActivity<VM> implements GeneratedComponentManager {
  // ActivityComponentManager 持有组件上下文，volatile 保证可见性。
  private volatile ActivityComponentManager componentManager;

  // 组件管理器锁对象，防止并发创建。
  private final Object componentManagerLock = new Object();

  // 标记是否已完成注入，避免重复注入。
  private boolean injected = false;

  Hilt_GoogleFitConnectionActivity() {
    // 注册上下文可用回调，上下文可用时触发注入。
    addOnContextAvailableListener(new Hilt_GoogleFitConnectionActivity$1(this));
  }

  protected final void injectIfNeeded() {
    if (injected) {
      return;
    }
    // The flag is set before the injector call, so a nested call made during injection returns
    // early.
    injected = true;
    // 通过 GeneratedInjector 触发字段注入。
    ((GoogleFitConnectionActivity_GeneratedInjector) generatedComponent()).injectGoogleFitConnectionActivity((GoogleFitConnectionActivity) Hilt_GoogleFitConnectionActivity.this);
  }

  @Override
  public final Object generatedComponent() {
    // 懒加载 ActivityComponentManager，复用组件上下文。
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again inside the lock so that two threads which both saw null build only one
        // manager.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // 用 Hilt 的工厂包装默认 ViewModel 工厂。
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
