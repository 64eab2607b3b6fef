package elravo.care.features.logging.logs.weight;

import io.reactivex.functions.Consumer;

public final class LogWeightErrorConsumer implements Consumer {
    public final int type;
    public final LogWeightActivity activity;

    public LogWeightErrorConsumer(final LogWeightActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void accept(final Object o) {
        // This mapping is the reverse of the water error consumer: here type 0 means a modify
        // failure and any other type means a log failure.
        switch (this.type) {
            case 0: {
                LogWeightActivity.onModifyError(this.activity, (Throwable)o);
                return;
            }
            default: {
                LogWeightActivity.onLogError(this.activity, (Throwable)o);
                return;
            }
        }
    }
}
