package elravo.care.features.logging.success;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

public final class LogSuccessResultConsumer implements Consumer {
    public final int type;
    public final LogSuccessActivity activity;
    /**
     * This is a boxed Boolean, so it may be null; it is passed on as it is.
     */
    public final Boolean flag;
    public final String text;

    public LogSuccessResultConsumer(final LogSuccessActivity activity, final Boolean flag, final String text, final int type) {
        this.type = type;
        this.activity = activity;
        this.flag = flag;
        this.text = text;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.type) {
            case 0: {
                LogSuccessActivity.onResultSuccess(this.activity, this.flag, this.text, (Response)o);
                return;
            }
            default: {
                LogSuccessActivity.onResultError(this.activity, this.flag, this.text, (Throwable)o);
                return;
            }
        }
    }
}
