/*
 * RxJava error callback for lab report requests. It passes the activity and the received throwable
 * to the activity's add-error or modify-error handler, chosen by the kind fixed at construction.
 * Unlike the body measurement consumers, the throwable itself reaches the handler.
 */
package elravo.care.features.logging.logs.labreport.activities;

import io.reactivex.functions.Consumer;

/**
 * Consumer for handling errors in LabReport operations.
 */
public final class LogLabReportErrorConsumer implements Consumer {
    public final LogLabReportGenericActivity activity;
    public final int kind; // 0 for onAddLogError, otherwise onModifyLogError

    public LogLabReportErrorConsumer(LogLabReportGenericActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object throwableObj) {
        // Consumer is raw here, so this cast is checked only at run time. A non-Throwable argument
        // throws ClassCastException before any handler runs.
        Throwable throwable = (Throwable) throwableObj;
        // Kind 0 calls onAddLogError. Every other value, such as 1, calls onModifyLogError.
        switch (kind) {
            case 0:
                LogLabReportGenericActivity.onAddLogError(activity, throwable);
                break;
            default:
                LogLabReportGenericActivity.onModifyLogError(activity, throwable);
                break;
        }
    }
}
