/*
 * Fills ReminderNotificationReceiver's dependencies the first time a broadcast reaches it. The
 * injector comes from the Hilt component bound to the Context passed to onReceive.
 */
package elravo.care.features.reminders;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class Hilt_ReminderNotificationReceiver extends BroadcastReceiver {
    private volatile boolean injected = false;
    private final Object injectedLock = new Object();
    private final boolean onReceiveBytecodeInjectionMarker;

    public Hilt_ReminderNotificationReceiver() {
        onReceiveBytecodeInjectionMarker = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The unlocked read of the volatile flag keeps repeat broadcasts cheap. The second check
        // inside the lock makes injection happen once even when the first deliveries race.
        if (!injected) {
            synchronized (injectedLock) {
                if (!injected) {
                    ((ReminderNotificationReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject((ReminderNotificationReceiver) this);
                    // The flag is set only after inject returns, so an exception thrown by inject
                    // leaves the receiver eligible for another attempt.
                    injected = true;
                }
            }
        }
    }
}
