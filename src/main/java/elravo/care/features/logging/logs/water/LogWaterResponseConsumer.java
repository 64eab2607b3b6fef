package elravo.care.features.logging.logs.water;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

import elravo.care.features.logging.data.LoggingItem;

public final class LogWaterResponseConsumer implements Consumer
{
    public final int type;
    public final LogWaterActivity activity;
    public final LoggingItem item;
    
    public LogWaterResponseConsumer(final LogWaterActivity activity, final LoggingItem item, final int type) {
        this.type = type;
        this.activity = activity;
        this.item = item;
    }
    
    @Override
    public final void accept(final Object o) {
        // Type 0 selects onLogSuccess and every other value selects onModifySuccess; both receive
        // the same bound item.
        switch (this.type) {
            case 0: {
                LogWaterActivity.onLogSuccess(this.activity, this.item, (Response)o);
                return;
            }
            default: {
                LogWaterActivity.onModifySuccess(this.activity, this.item, (Response)o);
                return;
            }
        }
    }
}
