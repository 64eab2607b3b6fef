/*
 * On the first onReceive, looks up the Hilt component for the given context and calls inject on
 * it. A lock and a volatile flag limit this to once per receiver instance.
 */
package elravo.care.inAppNotifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class Hilt_ReminderActionBroadcastReceiver extends BroadcastReceiver {
  /**
   * volatile makes a true written inside the lock visible to the unlocked first check.
   */
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  private final boolean onReceiveBytecodeInjectionMarker;

  public Hilt_ReminderActionBroadcastReceiver() {
    onReceiveBytecodeInjectionMarker = false;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (!injected) {
      synchronized (injectedLock) {
        // The second check inside the lock prevents duplicate injection when deliveries race. The
        // flag is set after inject returns, so a failure leaves it false and a later onReceive
        // tries again.
        if (!injected) {
          ReminderActionBroadcastReceiver_GeneratedInjector injector = (ReminderActionBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context);
          ReminderActionBroadcastReceiver receiver = (ReminderActionBroadcastReceiver) this;
          injector.inject();
          injected = true;
        }
      }
    }
  }
}
