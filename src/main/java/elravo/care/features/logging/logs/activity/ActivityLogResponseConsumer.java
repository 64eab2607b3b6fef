/*
 * RxJava callback that casts its value to a Retrofit Response and hands it, with the stored
 * LoggingItem, to one of two static ActivityLogActivity handlers picked by kind.
 */
package elravo.care.features.logging.logs.activity;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

import elravo.care.features.logging.data.LoggingItem;

public final class ActivityLogResponseConsumer implements Consumer {
    public final int kind;
    public final ActivityLogActivity activity;
    public final LoggingItem item;

    public ActivityLogResponseConsumer(ActivityLogActivity activity, LoggingItem item, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void accept(Object value) {
        // A nonzero kind takes the log path and kind 0 the modify path, the reverse of how
        // ActivityLogErrorConsumer reads its kind.
        if (this.kind != 0) {
            Response resp = (Response) value;
            ActivityLogActivity.handleLogResponse(this.activity, this.item, resp);
            return;
        }
        Response resp2 = (Response) value;
        ActivityLogActivity.handleModifyResponse(this.activity, this.item, resp2);
    }
}
