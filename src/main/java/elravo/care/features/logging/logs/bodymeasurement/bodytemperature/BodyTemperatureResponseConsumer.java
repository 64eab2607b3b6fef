/*
 * RxJava success callback for body temperature requests. It hands the Retrofit response, together
 * with the logging item captured at construction, to the activity's modify or create handler. The
 * kind value fixed at construction decides which handler is called, so one class serves both the
 * edit path and the new-entry path.
 */
package elravo.care.features.logging.logs.bodymeasurement.bodytemperature;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

import elravo.care.features.logging.data.LoggingItem;

/**
 * Consumer for handling body temperature response operations.
 */
public final class BodyTemperatureResponseConsumer implements Consumer {
    public final ActivityLogBodyTemperature activity;
    /**
     * The item that the request was made for, passed unchanged to whichever handler runs.
     */
    public final LoggingItem item;
    public final int kind; // 0 for modifyLog, otherwise addLog

    public BodyTemperatureResponseConsumer(ActivityLogBodyTemperature activity, 
        LoggingItem item, int kind) {
        this.activity = activity;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void accept(Object responseObj) {
        // This cast is checked at run time, so a value that is not a Retrofit Response throws
        // ClassCastException.
        Response response = (Response) responseObj;
        // Kind 0 calls onLogModified. Any other value, such as 1, calls onLogCreated with the same
        // item and response.
        switch (kind) {
            case 0:
                ActivityLogBodyTemperature.onLogModified(activity, item, response);
                break;
            default:
                ActivityLogBodyTemperature.onLogCreated(activity, item, response);
                break;
        }
    }
}
