/*
 * Shared Rx consumers that log or discard results; eight constants cover variants 0 to 7, and
 * accept picks the behaviour from the variant. Variant 0 logs the success of the priority mapping
 * call to analytics and Logcat, 1 logs that call's error message to both, and 5 writes any
 * throwable's message to Logcat. The other variants only cast the value and drop it.
 */
package app.home.callback;

import android.util.Log;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

import retrofit2.Response;

import elravo.care.analytics.ElravoAnalytics;

public final class PriorityLogConsumer implements Consumer {
    /**
     * The constants are created once at class load; each holds only its final variant, so one
     * instance can serve many subscriptions.
     */
    public static final PriorityLogConsumer ERROR_LOGGER = new PriorityLogConsumer(1);
    public static final PriorityLogConsumer IGNORE_ERROR_A = new PriorityLogConsumer(3);
    public static final PriorityLogConsumer IGNORE_ERROR_B = new PriorityLogConsumer(7);
    public static final PriorityLogConsumer IGNORE_RESPONSE_A = new PriorityLogConsumer(2);
    public static final PriorityLogConsumer IGNORE_RESPONSE_B = new PriorityLogConsumer(4);
    public static final PriorityLogConsumer IGNORE_RESPONSE_C = new PriorityLogConsumer(6);
    public static final PriorityLogConsumer MESSAGE_LOGGER = new PriorityLogConsumer(5);
    public static final PriorityLogConsumer SUCCESS_LOGGER = new PriorityLogConsumer(0);

    public final int variant;

    public PriorityLogConsumer(int i) {
        this.variant = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                Unit unit = (Unit) obj;
                new ElravoAnalytics().logDebugEvent("priority mapping API success");
                Log.e("PriorityConditions", "Success");
                return;
            case 1:
                Throwable th = (Throwable) obj;
                StringBuilder sb = new StringBuilder();
                sb.append("priority mapping API error:");
                sb.append(th.getMessage());
                new ElravoAnalytics().logDebugEvent(sb.toString());
                // Log.e is skipped when the message is null, while the analytics text above simply
                // ends in "null" in that case.
                String message = th.getMessage();
                if (message == null) {
                    return;
                }
                Log.e("PriorityConditions", message);
                return;
            case 2:
                // The cases that ignore their value still cast it, so a value of the wrong type
                // throws ClassCastException.
                Response response = (Response) obj;
                return;
            case 3:
                Throwable th2 = (Throwable) obj;
                return;
            case 4:
                Response response2 = (Response) obj;
                return;
            case 5:
                String message2 = ((Throwable) obj).getMessage();
                if (message2 == null) {
                    return;
                }
                Log.e("XXXX", message2);
                return;
            case 6:
                Response response3 = (Response) obj;
                return;
            default:
                Throwable th3 = (Throwable) obj;
                return;
        }
    }
}
