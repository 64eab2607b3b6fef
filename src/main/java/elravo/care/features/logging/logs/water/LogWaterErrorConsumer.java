package elravo.care.features.logging.logs.water;

import io.reactivex.functions.Consumer;

public final class LogWaterErrorConsumer implements Consumer {
    public final int type;
    public final LogWaterActivity activity;

    public LogWaterErrorConsumer(final LogWaterActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void accept(final Object o) {
        // Type 0 goes to onLogError; any other value, not only 1, goes to onModifyError. A
        // non-Throwable argument fails the cast with ClassCastException.
        switch (this.type) {
            case 0: {
                LogWaterActivity.onLogError(this.activity, (Throwable)o);
                return;
            }
            default: {
                LogWaterActivity.onModifyError(this.activity, (Throwable)o);
                return;
            }
        }
    }
}
