package elravo.care.features.logging.logs.weight;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

import elravo.care.features.logging.data.LoggedWeightItem;

public final class LogWeightResponseConsumer implements Consumer
{
    public final int type;
    public final LogWeightActivity activity;
    public final LoggedWeightItem item;
    
    public LogWeightResponseConsumer(final LogWeightActivity activity, final LoggedWeightItem item, final int type) {
        this.type = type;
        this.activity = activity;
        this.item = item;
    }
    
    @Override
    public final void accept(final Object o) {
        // Type 0 is a new log (onLogResponse) and any other value is a modify; in the matching
        // error consumer, type 0 means modify instead.
        switch (this.type) {
            case 0: {
                LogWeightActivity.onLogResponse(this.activity, this.item, (Response)o);
                return;
            }
            default: {
                LogWeightActivity.onModifyResponse(this.activity, this.item, (Response)o);
                return;
            }
        }
    }
}
