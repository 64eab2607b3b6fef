package elravo.care.broadcastReceiver;

import android.content.Context;
import android.content.IntentFilter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Registers its receiver when the lifecycle starts and unregisters it when the lifecycle stops.
 */
public final class BroadcastReceiver<T extends Context & LifecycleOwner> implements LifecycleObserver {
    @NotNull
    private List<Object> instructions;
    @NotNull
    private IntentFilter filter;

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void start() {
        // Registers on every ON_START; the matching ON_STOP unregisters it, so each start is
        // balanced by a stop.
        appContext.registerReceiver((android.content.BroadcastReceiver) broadcastReceiver, this.filter);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void stop() {
        // unregisterReceiver throws IllegalArgumentException if the receiver was not registered,
        // e.g. stop without a prior start.
        appContext.unregisterReceiver((android.content.BroadcastReceiver) broadcastReceiver);
    }

    @NotNull
    private BroadcastReceiver$broadcastReceiver$1 broadcastReceiver;
    private Context appContext;
}
