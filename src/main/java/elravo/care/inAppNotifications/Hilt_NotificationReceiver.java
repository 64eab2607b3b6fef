/*
 * On its first onReceive, fetches the Hilt component for the incoming context and calls inject2 on
 * it. A lock and a volatile flag keep this to one run per receiver instance.
 */
package elravo.care.inAppNotifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class Hilt_NotificationReceiver extends BroadcastReceiver {
  /**
   * volatile lets the unlocked check see a true written by another thread.
   */
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  private final boolean onReceiveBytecodeInjectionMarker;

  public Hilt_NotificationReceiver() {
    onReceiveBytecodeInjectionMarker = false;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (!injected) {
      synchronized (injectedLock) {
        // The re-check under the lock stops two concurrent deliveries from both injecting. The
        // flag is set only after inject2 returns, so a throw leaves it false and the next
        // onReceive retries.
        if (!injected) {
          NotificationReceiver_GeneratedInjector injector = (NotificationReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context);
          NotificationReceiver receiver = (NotificationReceiver) this;
          injector.inject2();
          injected = true;
        }
      }
    }
  }
}
