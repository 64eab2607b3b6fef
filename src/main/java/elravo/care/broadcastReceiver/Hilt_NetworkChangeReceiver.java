/*
 * Runs Hilt injection on the first onReceive, using double-checked locking so that concurrent
 * first broadcasts inject only once.
 */
package elravo.care.broadcastReceiver;

import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/**
 * Base class of {@link NetworkChangeReceiver} that runs injection once, on the first broadcast.
 */
public abstract class Hilt_NetworkChangeReceiver extends android.content.BroadcastReceiver {
  /**
   * Volatile, so the unlocked first check sees a true written under the lock by another thread.
   */
  private volatile boolean injected = false;
  private final Object injectedLock = new Object();
  private final boolean onReceiveBytecodeInjectionMarker;

  @Override
  public void onReceive(Context context, Intent intent) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          NetworkChangeReceiver_GeneratedInjector injector =
              (NetworkChangeReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context);
          NetworkChangeReceiver receiver = (NetworkChangeReceiver) this;
          injector.inject();
          // Set only after inject returns, so if inject throws, the next broadcast tries again.
          injected = true;
        }
      }
    }
  }

  public Hilt_NetworkChangeReceiver() {
    super();
    onReceiveBytecodeInjectionMarker = false;
  }
}
