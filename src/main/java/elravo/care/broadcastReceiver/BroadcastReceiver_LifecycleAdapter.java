package elravo.care.broadcastReceiver;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

// Calls the receiver's start() on ON_START and stop() on ON_DESTROY.
public class BroadcastReceiver_LifecycleAdapter implements GeneratedAdapter {

    final BroadcastReceiver receiver;

    BroadcastReceiver_LifecycleAdapter(BroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = (logger != null);
        // onAny dispatches are ignored; only ON_START and ON_DESTROY act.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // Without a logger the method always runs. With one it runs only when logger.approveCall returns
            // true for the method name.
            if (!hasLogger || logger.approveCall("start", 1)) {
                receiver.start();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("stop", 1)) {
                receiver.stop();
            }
            return;
        }
    }
}
