package elravo.care.features.logging.success;

import io.reactivex.functions.Consumer;

import retrofit2.Response;

import elravo.care.features.logging.data.LoggedLabReportsItem;

public final class LogSuccessLabReportConsumer implements Consumer {
    public final int type;
    public final LogSuccessActivity activity;
    public final LoggedLabReportsItem item;
    /**
     * The index is passed through unchanged; this class never checks it against any list.
     */
    public final int index;

    public LogSuccessLabReportConsumer(final LogSuccessActivity activity, final LoggedLabReportsItem item, final int index, final int type) {
        this.type = type;
        this.activity = activity;
        this.item = item;
        this.index = index;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.type) {
            case 0: {
                LogSuccessActivity.onLabSaved(this.activity, this.item, this.index, (Response)o);
                return;
            }
            case 1: {
                LogSuccessActivity.onLabRemoved(this.activity, this.item, this.index, (Response)o);
                return;
            }
            case 2: {
                LogSuccessActivity.onLabSynced(this.activity, this.item, this.index, (Response)o);
                return;
            }
            case 3: {
                LogSuccessActivity.onLabUnlinked(this.activity, this.item, this.index, (Response)o);
                return;
            }
            case 4: {
                LogSuccessActivity.onLabReset(this.activity, this.item, this.index, (Response)o);
                return;
            }
            case 5: {
                LogSuccessActivity.onLabHidden(this.activity, this.item, this.index, (Response)o);
                return;
            }
            case 6: {
                LogSuccessActivity.onLabCleared(this.activity, this.item, this.index, (Response)o);
                return;
            }
            case 7: {
                LogSuccessActivity.onLabMarked(this.activity, this.item, this.index, (Response)o);
                return;
            }
            // Type 8, or any value outside 0 to 7, ends up in onLabFailed, which still receives
            // the Response rather than a Throwable.
            default: {
                LogSuccessActivity.onLabFailed(this.activity, this.item, this.index, (Response)o);
                return;
            }
        }
    }
}
