package elravo.care.features.logging.success;

import io.reactivex.functions.Consumer;

public final class LogSuccessErrorConsumer implements Consumer
{
    /**
     * Instances 0 to 5 match the switch cases in accept: save, delete, sync, unlink, reset and
     * fetch.
     */
    public static final LogSuccessErrorConsumer errorHandler0;
    public static final LogSuccessErrorConsumer errorHandler1;
    public static final LogSuccessErrorConsumer errorHandler2;
    public static final LogSuccessErrorConsumer errorHandler3;
    public static final LogSuccessErrorConsumer errorHandler4;
    public static final LogSuccessErrorConsumer errorHandler5;
    public final int type;
    
    static {
        errorHandler0 = new LogSuccessErrorConsumer(0);
        errorHandler1 = new LogSuccessErrorConsumer(1);
        errorHandler2 = new LogSuccessErrorConsumer(2);
        errorHandler3 = new LogSuccessErrorConsumer(3);
        errorHandler4 = new LogSuccessErrorConsumer(4);
        errorHandler5 = new LogSuccessErrorConsumer(5);
    }
    
    public LogSuccessErrorConsumer(final int type) {
        this.type = type;
    }
    
    @Override
    public final void accept(final Object o) {
        switch (this.type) {
            case 0: {
                LogSuccessActivity.onSaveError((Throwable)o);
                return;
            }
            case 1: {
                LogSuccessActivity.onDeleteError((Throwable)o);
                return;
            }
            case 2: {
                LogSuccessActivity.onSyncError((Throwable)o);
                return;
            }
            case 3: {
                LogSuccessActivity.onUnlinkError((Throwable)o);
                return;
            }
            case 4: {
                LogSuccessActivity.onResetError((Throwable)o);
                return;
            }
            // Type 5, and any type outside 0 to 4 (for example one built directly with 9), ends up
            // in onFetchError.
            default: {
                LogSuccessActivity.onFetchError((Throwable)o);
                return;
            }
        }
    }
}
